// Stand-in for the Realtime Database client's Path: slash-separated keys below the root.
package com.google.firebase.database.core;

public class Path {
    /** The root (empty) path. */
    public static final Path EMPTY_PATH = new Path("");
    private final String path;

    public Path(String path) {
        StringBuilder keys = new StringBuilder();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.append('/').append(key);
            }
        }
        this.path = keys.length() == 0 ? "/" : keys.toString();
    }

    public boolean isEmpty() {
        return path.equals("/");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /** "/" for the root, else "/key/key". */
    @Override
    public String toString() {
        return path;
    }
}
