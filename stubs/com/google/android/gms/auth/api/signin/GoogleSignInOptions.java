// Stand-in for Google sign-in's GoogleSignInOptions: the set of scopes a sign-in asks for.
// DEFAULT_SIGN_IN asks for the basic profile; SCOPE_EMAIL is the e-mail scope.
package com.google.android.gms.auth.api.signin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final String SCOPE_EMAIL = "email";
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<>(Arrays.asList("openid", "profile")));

    public final Set<String> scopes;

    public GoogleSignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    /**
     * Has no requestEmail-style methods of the library's Builder; callers add scopes to the set
     * directly.
     */
    public static class Builder {
        public final Set<String> scopes;

        public Builder(GoogleSignInOptions options) {
            scopes = new HashSet<>(options.scopes);
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new HashSet<>(scopes));
        }
    }
}
