// Stand-in for the Realtime Database client's app component: one database instance per root URL.
package a.f.d.i;

import java.util.HashMap;
import java.util.Map;

public class h {
    private final a.f.d.a_2 app;
    private final Map<String, g_2> instances = new HashMap<>();

    public h(a.f.d.a_2 app) {
        this.app = app;
    }

    public synchronized g_2 a(String root) {
        g_2 instance = instances.get(root);
        if (instance == null) {
            instance = new g_2(app, root);
            instances.put(root, instance);
        }
        return instance;
    }
}
