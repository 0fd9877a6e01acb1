// Stand-in for the Realtime Database client's ParsedUrl: the root URL and the path after the host.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public class ParsedUrl {
    /** The root URL, scheme://host[:port]. */
    public final String root;
    public final Path path;

    public ParsedUrl(String root, Path path) {
        this.root = root;
        this.path = path;
    }
}
