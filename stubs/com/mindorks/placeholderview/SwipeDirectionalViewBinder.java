// Stand-in for the placeholder-view library's SwipeDirectionalViewBinder, the directional swipe
// view binder base: a swipe binder that is also told the direction of each drag and swipe.
package com.mindorks.placeholderview;

public abstract class SwipeDirectionalViewBinder<T, V extends SwipePlaceHolderView.FrameView,
        O extends SwipePlaceHolderView.SwipeOption, D extends SwipeDecor>
        extends SwipeViewBinder<T, V, O, D> {

    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    @Override
    void moved(float xStart, float yStart, float xCurrent, float yCurrent, SwipeDirection direction) {
        super.moved(xStart, yStart, xCurrent, yCurrent, direction);
        if (direction != null) {
            bindSwipingDirection(direction);
        }
        bindSwipeTouch(xStart, yStart, xCurrent, yCurrent);
    }

    @Override
    void left(SwipeDirection direction) {
        super.left(direction);
        if (direction == SwipeDirection.RIGHT) {
            bindSwipeInDirectional(direction);
        } else {
            bindSwipeOutDirectional(direction);
        }
    }

    public abstract void bindSwipingDirection(SwipeDirection direction);

    public abstract void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent);

    public abstract void bindSwipeInDirectional(SwipeDirection direction);

    public abstract void bindSwipeOutDirectional(SwipeDirection direction);
}
