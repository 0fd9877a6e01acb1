// Stand-in for an image loader's typed request: loads the URL as resourceType at the target's size
// through the served Glide 4 and hands the result to the target.
package app.image.loader;

import android.graphics.drawable.Drawable;

import app.image.loader.request.target.SizedTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

public class TypedImageRequest<T> extends ImageRequestBuilder {
    private final ImageRequest request;
    private final ImageRequestManager loader;
    private final Class<T> resourceType;

    public TypedImageRequest(ImageRequest request, ImageRequestManager loader, Class<T> resourceType,
            ImageRequestManager.Options options) {
        this.request = request;
        this.loader = loader;
        this.resourceType = resourceType;
    }

    @Override
    public void into(SizedTarget<?> target) {
        Glide.with(loader.context).as(resourceType).load(request.url).placeholder(placeholderId)
                .into(new CustomTarget<T>(target.width, target.height) {
                    @Override
                    public void onResourceReady(T resource,
                            com.bumptech.glide.request.transition.Transition<? super T> transition) {
                        // No transition is handed on: the target shows the resource at once.
                        target.onResourceReady(resource, null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }
}
