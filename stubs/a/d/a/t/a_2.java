// Stand-in for Glide's renamed ApplicationVersionSignature: its map of package name to version key.
package a.d.a.t;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class a_2 {
    public static final ConcurrentMap<String, a.d.a.o.c_2> a = new ConcurrentHashMap<>();
}
