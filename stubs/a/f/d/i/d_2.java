// Stand-in for the Realtime Database client's DatabaseReference: a query with no parameters.
package a.f.d.i;

import a.f.d.i.t.l;

public class d_2 extends n {
    public d_2(a.f.d.i.t.n repo, l path) {
        super(repo, path);
    }
}
