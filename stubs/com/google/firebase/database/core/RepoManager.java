// Stand-in for the Realtime Database client's RepoManager: makes a database instance's repo.
package com.google.firebase.database.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

public class RepoManager {
    public static Repo createRepo(FirebaseApp app, String root, FirebaseDatabase instance) {
        return new Repo(root);
    }
}
