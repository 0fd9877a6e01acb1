// Stand-in for the Realtime Database client's task that serves a value registration: on the repo's
// thread it reads the reference's path over the database REST API (GET <root><path>.json), then
// hands the snapshot, or the failure, to the registration's listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.snapshot.IndexedNode;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONException;
import org.json.JSONTokener;

public class RestGetTask implements Runnable {
    private final Query reference;
    private final ValueEventRegistration registration;

    public RestGetTask(Query reference, ValueEventRegistration registration) {
        this.reference = reference;
        this.registration = registration;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        // One GET and one callback: Firebase keeps a realtime connection and calls onDataChange
        // again on every later change until the listener is removed.
        String url = reference.repo.root + reference.path + ".json";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP status " + status + " from " + url);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, count);
                }
                DataSnapshot snapshot = new DataSnapshot(new IndexedNode(new JSONTokener(body.toString("UTF-8")).nextValue()));
                main.post(() -> registration.eventListener.onDataChange(snapshot));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            DatabaseError error = new DatabaseError(e.toString());
            main.post(() -> registration.eventListener.onCancelled(error));
        }
    }
}
