// Stand-in for the Realtime Database client's Repo: the database at one root URL and its own
// worker thread.
package com.google.firebase.database.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Repo {
    public final String root;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "database-repo");
        thread.setDaemon(true);
        return thread;
    });

    public Repo(String root) {
        this.root = root;
    }

    /** Runs the task on the repo's thread. */
    public void scheduleNow(Runnable task) {
        worker.execute(task);
    }
}
