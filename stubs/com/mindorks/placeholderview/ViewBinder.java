// Stand-in for the placeholder-view library's ViewBinder, the view binder base: holds the
// resolver (the object a generated binder binds to its layout), the layout id and whether unbind
// may let go of the resolver.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ViewBinder<T, V extends View> {
    private T resolver;
    private T animationResolver;
    private final int layoutId;
    private final boolean nullable;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    public T getResolver() {
        return resolver;
    }

    public void setResolver(T resolver) {
        this.resolver = resolver;
    }

    public void setAnimationResolver(T animationResolver) {
        this.animationResolver = animationResolver;
    }

    public boolean isNullable() {
        return nullable;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public abstract void bindViewPosition(T resolver, int position);

    public abstract void bindLongClick(T resolver, V view);

    public abstract void bindClick(T resolver, V view);

    public abstract void bindViews(T resolver, V view);

    public abstract void unbind();

    public abstract void resolveView(T resolver);

    public abstract void recycleView();
}
