// Stand-in for Google sign-in's GoogleSignInResult: the account c (null on failure) and status.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    public final GoogleSignInAccount c;
    public final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.c = account;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
