// Stand-in for the placeholder-view library's ExpandableViewBinder, the expandable view binder
// base: a view binder that is expanded or collapsed. This stand-in keeps no parent and child
// lists, so the constructor's last two flags are only accepted.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {
    private boolean expanded;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean isParent,
            boolean isSingleTop) {
        super(resolver, layoutId, nullable);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        bindExpand(getResolver());
    }

    public void collapse() {
        expanded = false;
        bindCollapse(getResolver());
    }

    public abstract void bindCollapse(T resolver);

    public abstract void bindToggle(T resolver, V view);

    public abstract void bindAnimation(int from, int frameCount, V view);

    public abstract void bindParentPosition(int position);

    public abstract void bindChildPosition(int position);

    public abstract void bindExpand(T resolver);
}
