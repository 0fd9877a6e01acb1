// Stand-in for the Realtime Database client's QuerySpec: a path and its query parameters.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;
import java.util.Collections;
import java.util.Map;

public class QuerySpec {
    public final Path path;
    private final Map<String, Object> params;

    public QuerySpec(Path path, Map<String, Object> params) {
        this.path = path;
        this.params = params;
    }

    /** The default spec of a path: no parameters. */
    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, Collections.emptyMap());
    }

    public boolean isDefault() {
        return params.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && ((QuerySpec) o).path.equals(path) && ((QuerySpec) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + params.hashCode();
    }
}
