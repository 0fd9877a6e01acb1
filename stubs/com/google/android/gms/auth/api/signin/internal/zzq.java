// Stand-in for Google sign-in's internal zzq: the one store of the signed-in account c, null
// until a sign-in service (a test, or whoever plays it) stores one.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class zzq {
    private static final zzq store = new zzq();

    public GoogleSignInAccount c;

    public static zzq b(Context context) {
        return store;
    }
}
