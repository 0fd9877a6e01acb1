// Stand-in for the placeholder-view library's SwipeDirectionalView: the swipe deck
// (SwipePlaceHolderView) with swipe thresholds, whose binders are the generated
// <resolver class>$DirectionalViewBinder.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeDirectionalView extends SwipePlaceHolderView {

    public SwipeDirectionalView(Context context, AttributeSet attrs) {
        super(context, attrs, new SwipeDirectionalOption());
    }

    public void setSwipeHorizontalThreshold(int threshold) {
        swipeHorizontalThreshold = threshold;
    }

    public void setSwipeVerticalThreshold(int threshold) {
        swipeVerticalThreshold = threshold;
    }

    /** The generated directional binder for resolver, found by its class name. */
    public SwipeDirectionalViewBinder getViewBinder(Object resolver) {
        try {
            return (SwipeDirectionalViewBinder) Class
                    .forName(resolver.getClass().getName() + "$DirectionalViewBinder")
                    .getConstructor(resolver.getClass()).newInstance(resolver);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("No directional binder for " + resolver.getClass(), ex);
        }
    }

    /** The directional deck's options. */
    public static class SwipeDirectionalOption extends SwipeOption {
    }
}
