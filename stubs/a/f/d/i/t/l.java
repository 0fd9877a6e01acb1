// Stand-in for the Realtime Database client's Path: slash-separated keys below the root.
package a.f.d.i.t;

public class l {
    /** The root (empty) path. */
    public static final l b = new l("");
    private final String path;

    public l(String path) {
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
        return o instanceof l && ((l) o).path.equals(path);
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
