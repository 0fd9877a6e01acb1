// Stand-in for the Realtime Database client's single-value listener wrapper: passes on the first
// event only.
package com.google.firebase.database;

public class SingleValueEventListener implements ValueEventListener {
    public final Query reference;
    private final ValueEventListener listener;
    private boolean done;

    public SingleValueEventListener(Query reference, ValueEventListener listener) {
        this.reference = reference;
        this.listener = listener;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        if (!done) {
            done = true;
            listener.onCancelled(error);
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!done) {
            done = true;
            listener.onDataChange(snapshot);
        }
    }
}
