// Stand-in for the Realtime Database client's Utilities: URL parsing and hard asserts.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * hardAssert throws IllegalStateException in this stub, unlike the Realtime Database client, which
 * throws AssertionError.
 */
public class Utilities {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("hardAssert failed: " + message);
        }
    }

    public static ParsedUrl parseUrl(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() != null && uri.getHost() != null) {
                return new ParsedUrl(uri.getScheme() + "://" + uri.getRawAuthority(), new Path(uri.getRawPath() == null ? "" : uri.getRawPath()));
            }
        } catch (URISyntaxException e) {
            // reported below
        }
        throw new DatabaseException("Invalid Firebase Database url specified: " + url);
    }
}
