// Stand-in for the Realtime Database client's ValueEventListener.
package a.f.d.i;

public interface p {
    /** The read failed. */
    void a(b_2 error);

    /** The data at the listened path. */
    void b(a_2 snapshot);
}
