// Stand-in for an image loader's entry point (with(context)), handing on to the served Glide 4.
package app.image.loader;

import android.content.Context;

public class ImageLoader {
    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(context);
    }
}
