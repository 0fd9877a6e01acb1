// Stand-in for the Realtime Database client's DataSnapshot: the JSON read at a path.
package a.f.d.i;

import a.f.d.i.v.i;
import org.json.JSONObject;

public class a_2 {
    public final i a_5;

    public a_2(i node) {
        this.a_5 = node;
    }

    /** The snapshot of a child key (its value is null when there is no such child). */
    public a_2 a(String child) {
        Object value = a_5.c.getValue();
        return new a_2(new i(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null));
    }
}
