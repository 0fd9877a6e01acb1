// Stand-in for Google sign-in's GoogleSignInClient (R8-renamed members): c() is the sign-in
// implementation number (1-based index into a.f.b.a.a.b.d.c_2.a), b() signs out by
// forgetting the stored account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.zzq;

public class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity.getApplicationContext();
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public int c() {
        return 2;
    }

    public void b() {
        zzq store = zzq.b(context);
        synchronized (store) {
            store.c = null;
        }
    }
}
