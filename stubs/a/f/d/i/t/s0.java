// Stand-in for the Realtime Database client's registration registry: registrations by registration.
package a.f.d.i.t;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class s0 {
    public static final s0 a = new s0();
    public final Map<j, List<j>> b = new HashMap<>();
}
