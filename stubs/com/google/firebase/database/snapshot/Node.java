// Stand-in for the Realtime Database client's Node: one value parsed from the server's JSON.
package com.google.firebase.database.snapshot;

import org.json.JSONObject;

public class Node {
    private final Object value;

    public Node(Object json) {
        this.value = json == JSONObject.NULL ? null : json;
    }

    /** The value: null, a Boolean, a Number, a String, or a JSONObject / JSONArray. */
    public Object getValue() {
        return value;
    }
}
