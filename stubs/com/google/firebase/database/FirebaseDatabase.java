// Stand-in for the Realtime Database client's FirebaseDatabase: the database at one root URL.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

/**
 * No getInstance or getReference here; callers build references themselves.
 */
public class FirebaseDatabase {
    /** The root URL (scheme://host[:port]). */
    public final String root;
    public final FirebaseApp app;
    /** The repo, made once by the caller. */
    public Repo repo;

    public FirebaseDatabase(FirebaseApp app, String root) {
        this.app = app;
        this.root = root;
    }
}
