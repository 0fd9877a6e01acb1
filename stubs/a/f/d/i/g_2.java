// Stand-in for the Realtime Database client's FirebaseDatabase: the database at one root URL.
package a.f.d.i;

public class g_2 {
    /** The root URL (scheme://host[:port]). */
    public final String a;
    public final a.f.d.a_2 b;
    /** The repo, made once by the caller. */
    public a.f.d.i.t.n c;

    public g_2(a.f.d.a_2 app, String root) {
        this.b = app;
        this.a = root;
    }
}
