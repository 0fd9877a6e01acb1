// Stand-in for the Realtime Database client's ValueEventListener.
package com.google.firebase.database;

public interface ValueEventListener {
    /** The read failed. */
    void onCancelled(DatabaseError error);

    /** The data at the listened path. */
    void onDataChange(DataSnapshot snapshot);
}
