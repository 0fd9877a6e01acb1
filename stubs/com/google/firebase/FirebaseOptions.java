// Stand-in for the Firebase app's options (FirebaseOptions): the database URL and project id.
package com.google.firebase;

public class FirebaseOptions {
    /** The database URL, e.g. http://localhost:9000. */
    public String databaseUrl;
    /** The project id. */
    public String projectId;
}
