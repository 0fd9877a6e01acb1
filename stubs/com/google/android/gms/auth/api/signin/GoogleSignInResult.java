// Stand-in for Google sign-in's GoogleSignInResult: the signed-in account (null on failure)
// and status.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/**
 * The library's class also answers isSuccess() from its status.
 */
public class GoogleSignInResult {
    private final GoogleSignInAccount account;
    public final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public Status getStatus() {
        return status;
    }
}
