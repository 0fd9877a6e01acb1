// Stand-in for Google sign-in's GoogleSignInClient: signInImplementation() is the sign-in
// implementation number (1 fallback, 2 the usual one, 3 none), signOut() forgets the stored
// account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.Storage;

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

    public int signInImplementation() {
        return 2;
    }

    /**
     * Only clears the stored account; the library's signOut returns a Task<Void> and completes
     * asynchronously.
     */
    public void signOut() {
        Storage store = Storage.getInstance(context);
        synchronized (store) {
            store.account = null;
        }
    }
}
