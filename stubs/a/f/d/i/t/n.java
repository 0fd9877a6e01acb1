// Stand-in for the Realtime Database client's Repo: the database at one root URL and its own
// worker thread.
package a.f.d.i.t;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class n {
    public final String root;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "database-repo");
        thread.setDaemon(true);
        return thread;
    });

    public n(String root) {
        this.root = root;
    }

    /** Runs the task on the repo's thread. */
    public void l(Runnable task) {
        worker.execute(task);
    }
}
