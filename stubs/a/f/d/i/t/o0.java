// Stand-in for the Realtime Database client's ValueEventRegistration: a value listener on a query
// spec of a repo; equal when repo, listener and spec are.
package a.f.d.i.t;

import a.f.d.i.p;
import a.f.d.i.t.w0.k;
import java.util.Objects;

public class o0 extends j {
    public final n d;
    public final p e;
    public final k f;

    public o0(n repo, p listener, k spec) {
        this.d = repo;
        this.e = listener;
        this.f = spec;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof o0 && ((o0) o).d == d && ((o0) o).e.equals(e) && ((o0) o).f.equals(f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(e, f);
    }
}
