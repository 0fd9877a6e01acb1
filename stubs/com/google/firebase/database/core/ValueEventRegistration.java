// Stand-in for the Realtime Database client's ValueEventRegistration: a value listener on a query
// spec of a repo; equal when repo, listener and spec are.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;
import java.util.Objects;

public class ValueEventRegistration extends EventRegistration {
    public final Repo repo;
    public final ValueEventListener eventListener;
    public final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.eventListener = listener;
        this.spec = spec;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueEventRegistration && ((ValueEventRegistration) o).repo == repo && ((ValueEventRegistration) o).eventListener.equals(eventListener) && ((ValueEventRegistration) o).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventListener, spec);
    }
}
