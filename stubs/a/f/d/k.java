// Stand-in for the Firebase app's component registry: the app's components by class.
package a.f.d;

import java.util.HashMap;
import java.util.Map;

public class k {
    final Map<Class<?>, Object> components = new HashMap<>();

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
