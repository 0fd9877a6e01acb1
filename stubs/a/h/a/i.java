// Stand-in for the placeholder-view library's deck builder (R8-renamed a.h.a.i): a holds the
// deck view it sets up.
package a.h.a;

public class i {
    public final g_2 a;

    public i(g_2 a) {
        this.a = a;
    }
}
