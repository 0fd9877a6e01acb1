// Stand-in for the Realtime Database client's value mapper: a snapshot value as Long or String.
package a.f.d.i.t.v0.l;

import a.f.d.i.c_2;

public class a_2 {
    public static <T> T b(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == Long.class && value instanceof Number) {
            return type.cast(((Number) value).longValue());
        }
        if (type == String.class && value instanceof String) {
            return type.cast(value);
        }
        throw new c_2("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
    }
}
