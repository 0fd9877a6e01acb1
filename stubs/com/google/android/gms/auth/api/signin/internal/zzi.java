// Stand-in for Google sign-in's internal zzi: a the sign-in logger, a(Context, options) the
// sign-in Intent. No sign-in service handles it here; whoever plays the service answers the
// activity result with extras googleSignInAccount / googleSignInStatus.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

public class zzi {
    public static final SignInLogger a = new SignInLogger();

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putStringArrayListExtra("scopes", new ArrayList<>(options.scopes));
    }

    public static class SignInLogger {
        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
