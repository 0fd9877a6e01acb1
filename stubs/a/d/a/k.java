// Stand-in for Glide's renamed RequestManager: starts requests (d_2) for one context.
package a.d.a;

import android.content.Context;

public class k {
    public final Context a_5;

    public k(Context context) {
        a_5 = context;
    }

    /** A request for a URL. */
    public d_2 a(String url) {
        d_2 request = new d_2(this);
        request.i_3 = url;
        request.k = true;
        return request;
    }

    /** A request whose model, of the given class, the caller sets. */
    public d_2 b(Class<?> modelClass) {
        return new d_2(this);
    }
}
