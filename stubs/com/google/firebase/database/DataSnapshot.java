// Stand-in for the Realtime Database client's DataSnapshot: the JSON read at a path.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;
import org.json.JSONObject;

public class DataSnapshot {
    public final IndexedNode node;

    public DataSnapshot(IndexedNode node) {
        this.node = node;
    }

    /** The snapshot of a child key (its value is null when there is no such child). */
    public DataSnapshot child(String child) {
        // One key only; Firebase's child accepts slash-separated paths.
        Object value = node.node.getValue();
        return new DataSnapshot(new IndexedNode(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null));
    }
}
