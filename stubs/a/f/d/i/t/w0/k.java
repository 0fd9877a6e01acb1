// Stand-in for the Realtime Database client's QuerySpec: a path and its query parameters.
package a.f.d.i.t.w0;

import a.f.d.i.t.l;
import java.util.Collections;
import java.util.Map;

public class k {
    public final l a_5;
    private final Map<String, Object> params;

    public k(l path, Map<String, Object> params) {
        this.a_5 = path;
        this.params = params;
    }

    /** The default spec of a path: no parameters. */
    public static k a(l path) {
        return new k(path, Collections.emptyMap());
    }

    public boolean b() {
        return params.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && ((k) o).a_5.equals(a_5) && ((k) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return a_5.hashCode() * 31 + params.hashCode();
    }
}
