// Stand-in for the placeholder-view library's SwipeDirectionalView: the swipe deck (a.h.a.g_2)
// with swipe thresholds, whose binders are the generated <resolver class>$DirectionalViewBinder.
package com.mindorks.placeholderview;

import a.h.a.e_2;
import a.h.a.g_2;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeDirectionalView extends g_2 {

    public SwipeDirectionalView(Context context, AttributeSet attrs) {
        super(context, attrs, new a_2());
    }

    public void setSwipeHorizontalThreshold(int threshold) {
        swipeHorizontalThreshold = threshold;
    }

    public void setSwipeVerticalThreshold(int threshold) {
        swipeVerticalThreshold = threshold;
    }

    /** The generated directional binder for resolver, found by its class name. */
    public e_2 h(Object resolver) {
        try {
            return (e_2) Class.forName(resolver.getClass().getName() + "$DirectionalViewBinder")
                    .getConstructor(resolver.getClass()).newInstance(resolver);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("No directional binder for " + resolver.getClass(), ex);
        }
    }

    /** The directional deck's options. */
    public static class a_2 extends g_2.c_2 {
    }
}
