// Stand-in for the Realtime Database client's single-value listener wrapper: passes on the first
// event only.
package a.f.d.i;

public class k implements p {
    public final n reference;
    private final p listener;
    private boolean done;

    public k(n reference, p listener) {
        this.reference = reference;
        this.listener = listener;
    }

    @Override
    public void a(b_2 error) {
        if (!done) {
            done = true;
            listener.a(error);
        }
    }

    @Override
    public void b(a_2 snapshot) {
        if (!done) {
            done = true;
            listener.b(snapshot);
        }
    }
}
