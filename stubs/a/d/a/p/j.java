// Stand-in for Glide's renamed RequestManagerRetriever: b.b(activity) gives the activity's request
// manager.
package a.d.a.p;

import android.app.Activity;

import a.d.a.k;

public class j {
    public static final j b = new j();

    public k b(Activity activity) {
        return new k(activity);
    }
}
