// Stand-in for Google sign-in's R8-renamed switch map: sign-in implementation number
// (1-based, GoogleSignInClient.c()) to the branch of GLoginActivity's sign-in switch.
package a.f.b.a.a.b.d;

public class c_2 {
    public static final int[] a = {1, 2, 3};
}
