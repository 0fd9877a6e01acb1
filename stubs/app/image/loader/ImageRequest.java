// Stand-in for an image loader's request of a URL, to be typed and sent by TypedImageRequest.
package app.image.loader;

import android.graphics.Bitmap;

public class ImageRequest {
    public final ImageRequestManager loader;
    public final String url;
    public final Class<Bitmap> resourceType = Bitmap.class;
    public final ImageRequestManager.Options options = new ImageRequestManager.Options();

    public ImageRequest(ImageRequestManager loader, String url) {
        this.loader = loader;
        this.url = url;
    }
}
