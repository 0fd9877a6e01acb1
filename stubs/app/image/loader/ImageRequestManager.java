// Stand-in for an image loader's request manager: starts requests for one context.
package app.image.loader;

import android.content.Context;

public class ImageRequestManager {
    public final Context context;

    public ImageRequestManager(Context context) {
        this.context = context;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }

    /** Request options; the requests here take none beyond the builder's own fields. */
    public static class Options {
    }
}
