// Stand-in for the Realtime Database client's utilities: URL parsing and hard asserts.
package a.f.d.i.t.v0;

import a.f.d.i.c_2;
import a.f.d.i.t.l;
import java.net.URI;
import java.net.URISyntaxException;

public class j {
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("hardAssert failed: " + message);
        }
    }

    public static f_2 c(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() != null && uri.getHost() != null) {
                return new f_2(uri.getScheme() + "://" + uri.getRawAuthority(), new l(uri.getRawPath() == null ? "" : uri.getRawPath()));
            }
        } catch (URISyntaxException e) {
            // reported below
        }
        throw new c_2("Invalid Firebase Database url specified: " + url);
    }
}
