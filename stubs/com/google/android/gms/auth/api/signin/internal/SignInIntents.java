// Stand-in for Google sign-in's internal helper that builds the sign-in Intent
// (signInIntent(Context, options)) and holds the sign-in logger. No sign-in service handles the
// intent here; whoever plays the service answers the activity result with extras
// googleSignInAccount / googleSignInStatus.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

public class SignInIntents {
    public static final SignInLogger logger = new SignInLogger();

    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putStringArrayListExtra("scopes", new ArrayList<>(options.scopes));
    }

    public static class SignInLogger {
        public void debug(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
