// Stand-in for the placeholder-view library's swipe direction (R8-renamed a.h.a.d_2); k is the
// direction's code.
package a.h.a;

public enum d_2 {
    LEFT(0), RIGHT(2), UP(4), DOWN(6);

    public final int k;

    d_2(int k) {
        this.k = k;
    }
}
