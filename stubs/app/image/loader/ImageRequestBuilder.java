// Stand-in for an image loader's request builder: placeholder and load mode, then into(target).
package app.image.loader;

import app.image.loader.request.target.SizedTarget;

public abstract class ImageRequestBuilder {
    public int placeholderId;
    public int loadMode;

    public abstract void into(SizedTarget<?> target);
}
