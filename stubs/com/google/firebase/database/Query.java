// Stand-in for the Realtime Database client's Query: a repo, a path and the query parameters.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import java.util.Collections;
import java.util.Map;

/**
 * Lacks Firebase Query's ordering, limit and listener methods.
 */
public class Query {
    public final Repo repo;
    public final Path path;
    /** The query parameters; none are set here. */
    public final Map<String, Object> params = Collections.emptyMap();

    public Query(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
