// Stand-in for the Realtime Database client's DatabaseException.
package a.f.d.i;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
