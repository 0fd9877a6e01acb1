// Stand-in for an image loader's target of a fixed size that receives the loaded resource.
package app.image.loader.request.target;

import app.image.loader.request.transition.Transition;

public abstract class SizedTarget<T> {
    public final int width;
    public final int height;

    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void onResourceReady(Object resource, Transition transition);
}
