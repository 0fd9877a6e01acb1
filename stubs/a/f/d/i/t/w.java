// Stand-in for the Realtime Database client's RepoManager: makes a database instance's repo.
package a.f.d.i.t;

import a.f.d.i.g_2;

public class w {
    public static n a(a.f.d.a_2 app, String root, g_2 instance) {
        return new n(root);
    }
}
