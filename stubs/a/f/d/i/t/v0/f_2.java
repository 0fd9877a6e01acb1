// Stand-in for the Realtime Database client's ParsedUrl: the root URL and the path after the host.
package a.f.d.i.t.v0;

import a.f.d.i.t.l;

public class f_2 {
    /** The root URL, scheme://host[:port]. */
    public final String a;
    public final l b;

    public f_2(String root, l path) {
        this.a = root;
        this.b = path;
    }
}
