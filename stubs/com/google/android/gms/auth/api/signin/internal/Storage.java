// Stand-in for Google sign-in's internal Storage: the one store of the signed-in account, null
// until a sign-in service (a test, or whoever plays it) stores one.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Storage {
    private static final Storage store = new Storage();

    /**
     * Memory only; the library's store persists to SharedPreferences.
     */
    public GoogleSignInAccount account;

    public static Storage getInstance(Context context) {
        return store;
    }
}
