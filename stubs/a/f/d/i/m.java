// Stand-in for the Realtime Database client's task that serves a value registration: on the repo's
// thread it reads the reference's path over the database REST API (GET <root><path>.json), then
// hands the snapshot, or the failure, to the registration's listener on the main thread.
package a.f.d.i;

import a.f.d.i.t.o0;
import a.f.d.i.v.i;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONException;
import org.json.JSONTokener;

public class m implements Runnable {
    private final n reference;
    private final o0 registration;

    public m(n reference, o0 registration) {
        this.reference = reference;
        this.registration = registration;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        String url = reference.a.root + reference.b + ".json";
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
                a_2 snapshot = new a_2(new i(new JSONTokener(body.toString("UTF-8")).nextValue()));
                main.post(() -> registration.e.b(snapshot));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            b_2 error = new b_2(e.toString());
            main.post(() -> registration.e.a(error));
        }
    }
}
