// Stand-in for Glide's renamed entry point (Glide.with): hands on to the served Glide 4.
package a.d.a;

import android.content.Context;

public class g_2 {
    public static k f(Context context) {
        return new k(context);
    }
}
