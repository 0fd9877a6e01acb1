// Stand-in for the placeholder-view library's SwipePlaceHolderView, the swipe deck: shows the first
// displayViewCount binders of swipeViewBinderList as stacked cards, child 0 on top, and replaces
// each card swiped away with the next binder not shown yet.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SwipePlaceHolderView extends FrameLayout {
    public final SwipeOption swipeOption;
    public final LayoutInflater layoutInflater;
    public int displayViewCount = 3;
    public final SwipePlaceHolderView swipeCallback = this;
    public SwipeDecor swipeDecor = new SwipeDecor();
    public final List<SwipeViewBinder> swipeViewBinderList = new ArrayList<>();
    public ItemRemovedListener itemRemovedListener;
    protected int swipeHorizontalThreshold;
    protected int swipeVerticalThreshold;
    private float widthSwipeDistFactor = 4;
    private float heightSwipeDistFactor = 4;

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, new SwipeOption());
    }

    protected SwipePlaceHolderView(Context context, AttributeSet attrs, SwipeOption options) {
        super(context, attrs);
        swipeOption = options;
        layoutInflater = LayoutInflater.from(context);
        // Child 0 is the top card: it is drawn last and gets touches first.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return childCount - 1 - drawingPosition;
    }

    /** A builder for this deck, typed as the deck's own class S. */
    @SuppressWarnings("unchecked")
    public <S extends SwipePlaceHolderView> SwipeViewBuilder<S> getBuilder() {
        return new SwipeViewBuilder<>((S) this);
    }

    public void setDisplayViewCount(int count) {
        displayViewCount = count;
    }

    // There is no undo here (nothing asks for one), so the flag is only accepted.
    public void setIsUndoEnabled(boolean enabled) {
    }

    public void setWidthSwipeDistFactor(float factor) {
        widthSwipeDistFactor = factor;
    }

    public void setHeightSwipeDistFactor(float factor) {
        heightSwipeDistFactor = factor;
    }

    public void setSwipeDecor(SwipeDecor decor) {
        swipeDecor = decor;
    }

    public LayoutParams getLayoutParamsWithSwipeDecor(int position, SwipeDecor decor) {
        return new LayoutParams(decor.viewWidth, decor.viewHeight, decor.viewGravity);
    }

    /** Adds the hidden swipe-in and swipe-out message views to a card's frame. */
    public void attachSwipeInfoViews(FrameView frame, SwipeViewBinder binder, SwipeDecor decor) {
        frame.in = message(frame, decor.swipeInMsgLayoutId);
        frame.out = message(frame, decor.swipeOutMsgLayoutId);
    }

    private View message(FrameView frame, int layoutId) {
        if (layoutId == 0) return null;
        View view = layoutInflater.inflate(layoutId, frame, false);
        view.setVisibility(GONE);
        frame.addView(view);
        return view;
    }

    /** Sets a card lower and smaller the further it is from the top. */
    public void setRelativeScale(FrameView frame, int position, SwipeDecor decor) {
        frame.setTranslationX(0);
        frame.setTranslationY(position * decor.paddingTop);
        frame.setScaleX(1 - position * decor.relativeScale);
        frame.setScaleY(1 - position * decor.relativeScale);
    }

    /** Swipes the top card away without a drag: to the right when in, else to the left. */
    public void swipe(boolean in) {
        if (!swipeViewBinderList.isEmpty() && swipeViewBinderList.get(0).frame != null) {
            swiped(swipeViewBinderList.get(0), in ? SwipeDirection.RIGHT : SwipeDirection.LEFT);
        }
    }

    /**
     * The direction of a drag by (dx, dy): null under the swipe threshold and, on release, under
     * the card's width or height divided by its dist factor.
     */
    SwipeDirection direction(float dx, float dy, boolean release) {
        boolean across = Math.abs(dx) >= Math.abs(dy);
        float distance = Math.abs(across ? dx : dy);
        if (distance <= (across ? swipeHorizontalThreshold : swipeVerticalThreshold)
                || release && distance < (across ? swipeDecor.viewWidth / widthSwipeDistFactor
                        : swipeDecor.viewHeight / heightSwipeDistFactor)) {
            return null;
        }
        return across ? (dx > 0 ? SwipeDirection.RIGHT : SwipeDirection.LEFT)
                : (dy > 0 ? SwipeDirection.DOWN : SwipeDirection.UP);
    }

    /**
     * Drops the top card's binder and shows the next ones, as many as displayViewCount, the new
     * top draggable.
     */
    void swiped(SwipeViewBinder binder, SwipeDirection direction) {
        binder.left(direction);
        removeView(binder.frame);
        binder.unbind();
        swipeViewBinderList.remove(binder);
        for (int position = 0; position < swipeViewBinderList.size() && position < displayViewCount;
                position++) {
            SwipeViewBinder next = swipeViewBinderList.get(position);
            if (next.frame == null) {
                FrameView frame = new FrameView(getContext());
                frame.setLayoutParams(getLayoutParamsWithSwipeDecor(position, swipeDecor));
                layoutInflater.inflate(next.getLayoutId(), frame, true);
                attachSwipeInfoViews(frame, next, swipeDecor);
                addView(frame);
                setRelativeScale(frame, position, swipeDecor);
                next.bindView(frame, position, swipeCallback, swipeDecor, swipeOption, this);
            } else {
                next.frame.setLayoutParams(getLayoutParamsWithSwipeDecor(position, swipeDecor));
                setRelativeScale(next.frame, position, swipeDecor);
            }
        }
        if (!swipeViewBinderList.isEmpty()) {
            swipeViewBinderList.get(0).setOnTouch();
        }
    }

    /** A card's frame: takes a drag over from its children once it moves past the touch slop. */
    public static class FrameView extends FrameLayout {
        View in;
        View out;
        float x;
        float y;

        public FrameView(Context context) {
            super(context);
        }

        void show(boolean in, boolean out) {
            if (this.in != null) this.in.setVisibility(in ? VISIBLE : GONE);
            if (this.out != null) this.out.setVisibility(out ? VISIBLE : GONE);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                x = event.getRawX();
                y = event.getRawY();
            }
            return event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.hypot(event.getRawX() - x, event.getRawY() - y) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
    }

    /**
     * Options: isPutBackActive, a card let go short of the swipe distance goes back;
     * isMsgHiddenOnCancel, its message hides.
     */
    public static class SwipeOption {
        public final AtomicBoolean isPutBackActive = new AtomicBoolean();
        public final AtomicBoolean isMsgHiddenOnCancel = new AtomicBoolean();
    }
}
