// Stand-in for Google sign-in's GoogleSignInOptions (R8-renamed members): the set of scopes
// a sign-in asks for. b is the default sign-in, d the e-mail scope.
package com.google.android.gms.auth.api.signin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final String d = "email";
    public static final GoogleSignInOptions b = new GoogleSignInOptions(new HashSet<>(Arrays.asList("openid", "profile")));

    public final Set<String> scopes;

    public GoogleSignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static class Builder {
        public final Set<String> a;

        public Builder(GoogleSignInOptions options) {
            a = new HashSet<>(options.scopes);
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(new HashSet<>(a));
        }
    }
}
