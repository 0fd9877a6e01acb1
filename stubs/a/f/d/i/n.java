// Stand-in for the Realtime Database client's Query: a repo, a path and the query parameters.
package a.f.d.i;

import a.f.d.i.t.l;
import java.util.Collections;
import java.util.Map;

public class n {
    public final a.f.d.i.t.n a;
    public final l b;
    /** The query parameters; none are set here. */
    public final Map<String, Object> c = Collections.emptyMap();

    public n(a.f.d.i.t.n repo, l path) {
        this.a = repo;
        this.b = path;
    }
}
