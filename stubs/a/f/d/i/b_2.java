// Stand-in for the Realtime Database client's DatabaseError: why a read failed.
package a.f.d.i;

public class b_2 {
    public final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
