// Stand-in for the placeholder-view library's SwipeViewBuilder: holds the deck view it sets up.
package com.mindorks.placeholderview;

public class SwipeViewBuilder<S extends SwipePlaceHolderView> {
    public final S swipePlaceHolderView;

    public SwipeViewBuilder(S swipePlaceHolderView) {
        this.swipePlaceHolderView = swipePlaceHolderView;
    }
}
