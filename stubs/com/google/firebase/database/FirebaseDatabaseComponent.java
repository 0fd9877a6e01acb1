// Stand-in for the Realtime Database client's app component: one database instance per root URL.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabaseComponent {
    private final FirebaseApp app;
    private final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    public synchronized FirebaseDatabase get(String root) {
        FirebaseDatabase instance = instances.get(root);
        if (instance == null) {
            instance = new FirebaseDatabase(app, root);
            instances.put(root, instance);
        }
        return instance;
    }
}
