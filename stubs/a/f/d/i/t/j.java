// Stand-in for the Realtime Database client's EventRegistration: a listener registration.
package a.f.d.i.t;

public abstract class j {
    /** The registry it joined. */
    public s0 b;
    /** Set once the registration is indexed. */
    public boolean c;

    /** Whether it has already joined a registry. */
    public boolean g() {
        return b != null;
    }
}
