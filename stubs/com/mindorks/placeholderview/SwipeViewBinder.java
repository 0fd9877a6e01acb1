// Stand-in for the placeholder-view library's SwipeViewBinder, the swipe view binder base: binds
// one card of a swipe deck (SwipePlaceHolderView) and, once it is the top card, lets it be dragged
// away.
package com.mindorks.placeholderview;

import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeViewBinder<T, V extends SwipePlaceHolderView.FrameView,
        O extends SwipePlaceHolderView.SwipeOption, D extends SwipeDecor> extends ViewBinder<T, V> {
    V frame;
    private SwipePlaceHolderView deck;
    private O options;
    private SwipeDirection state;

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    /**
     * Binds the card in frame at this position of the deck callback, which swipes are reported to;
     * view is the deck view the frame is in (the same deck here).
     */
    public void bindView(V frame, int position, SwipePlaceHolderView callback, D decor, O options,
            SwipePlaceHolderView view) {
        this.frame = frame;
        this.deck = callback;
        this.options = options;
        T resolver = getResolver();
        bindViews(resolver, frame);
        bindClick(resolver, frame);
        bindSwipeView(frame);
        bindViewPosition(resolver, position);
        resolveView(resolver);
    }

    /**
     * Makes this card, now the top one, follow a drag: released past the deck's swipe distance it
     * leaves, otherwise it goes back.
     */
    public void setOnTouch() {
        bindSwipeHead(getResolver());
        frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                float dx = event.getRawX() - frame.x;
                float dy = event.getRawY() - frame.y;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        frame.setTranslationX(dx);
                        frame.setTranslationY(dy);
                        moved(frame.x, frame.y, event.getRawX(), event.getRawY(), deck.direction(dx, dy, false));
                        break;
                    case MotionEvent.ACTION_UP:
                        SwipeDirection direction = deck.direction(dx, dy, true);
                        if (direction != null) {
                            deck.swiped(SwipeViewBinder.this, direction);
                        } else {
                            cancel();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cancel();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Called on each move of a drag; direction is null while the drag is under the threshold.
     */
    void moved(float xStart, float yStart, float xCurrent, float yCurrent, SwipeDirection direction) {
        frame.show(direction == SwipeDirection.RIGHT,
                direction != null && direction != SwipeDirection.RIGHT);
        if (direction != state && direction != null) {
            if (direction == SwipeDirection.RIGHT) {
                bindSwipeInState();
            } else {
                bindSwipeOutState();
            }
        }
        state = direction;
    }

    /**
     * Called when the card leaves in this direction, before the deck drops it.
     */
    void left(SwipeDirection direction) {
        if (direction == SwipeDirection.RIGHT) {
            bindSwipeIn(getResolver());
        } else {
            bindSwipeOut(getResolver());
        }
    }

    private void cancel() {
        if (options.isPutBackActive.get()) {
            frame.setTranslationX(0);
            frame.setTranslationY(0);
        }
        if (options.isMsgHiddenOnCancel.get()) {
            frame.show(false, false);
        }
        state = null;
        bindSwipeCancelState();
    }

    public abstract void bindSwipeOutState();

    public abstract void bindSwipeOut(T resolver);

    public abstract void bindSwipeCancelState();

    public abstract void bindSwipeInState();

    public abstract void bindSwipeView(V swipeView);

    public abstract void bindSwipeHead(T resolver);

    public abstract void bindSwipeIn(T resolver);
}
