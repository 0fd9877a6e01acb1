// Stand-in for the Realtime Database client's IndexedNode: holds the node of a snapshot.
package com.google.firebase.database.snapshot;

public class IndexedNode {
    public final Node node;

    public IndexedNode(Object json) {
        this.node = new Node(json);
    }
}
