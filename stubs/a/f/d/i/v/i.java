// Stand-in for the Realtime Database client's IndexedNode: holds the node of a snapshot.
package a.f.d.i.v;

public class i {
    public final n c;

    public i(Object json) {
        this.c = new n(json);
    }
}
