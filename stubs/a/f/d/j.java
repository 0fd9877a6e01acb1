// Stand-in for the Firebase app's options (R8-renamed FirebaseOptions): the database URL and project id.
package a.f.d;

public class j {
    /** The database URL, e.g. http://localhost:9000. */
    public String c;
    /** The project id. */
    public String g;
}
