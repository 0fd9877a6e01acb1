// Stand-in for the placeholder-view library's swipe deck view (R8-renamed a.h.a.g_2): shows the
// first e binders of i as stacked cards, child 0 on top, and replaces each card swiped away with
// the next binder not shown yet.
package a.h.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class g_2 extends FrameLayout {
    public final c_2 b;
    public final LayoutInflater d;
    public int e = 3;
    public final g_2 f = this;
    public a.h.a.c_2 h = new a.h.a.c_2();
    public final List<h> i = new ArrayList<>();
    public a.h.a.l.a_2 m;
    protected int swipeHorizontalThreshold;
    protected int swipeVerticalThreshold;
    private float widthSwipeDistFactor = 4;
    private float heightSwipeDistFactor = 4;

    public g_2(Context context, AttributeSet attrs) {
        this(context, attrs, new c_2());
    }

    protected g_2(Context context, AttributeSet attrs, c_2 options) {
        super(context, attrs);
        b = options;
        d = LayoutInflater.from(context);
        // Child 0 is the top card: it is drawn last and gets touches first.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return childCount - 1 - drawingPosition;
    }

    public i getBuilder() {
        return new i(this);
    }

    public void setDisplayViewCount(int count) {
        e = count;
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

    public void setSwipeDecor(a.h.a.c_2 decor) {
        h = decor;
    }

    public LayoutParams c(int position, a.h.a.c_2 decor) {
        return new LayoutParams(decor.a, decor.b, decor.g);
    }

    /** Adds the hidden swipe-in and swipe-out message views to a card's frame. */
    public void a(b_2 frame, h binder, a.h.a.c_2 decor) {
        frame.in = message(frame, decor.e);
        frame.out = message(frame, decor.f);
    }

    private View message(b_2 frame, int layoutId) {
        if (layoutId == 0) return null;
        View view = d.inflate(layoutId, frame, false);
        view.setVisibility(GONE);
        frame.addView(view);
        return view;
    }

    /** Sets a card lower and smaller the further it is from the top. */
    public void f(b_2 frame, int position, a.h.a.c_2 decor) {
        frame.setTranslationX(0);
        frame.setTranslationY(position * decor.c);
        frame.setScaleX(1 - position * decor.d);
        frame.setScaleY(1 - position * decor.d);
    }

    /** Swipes the top card away without a drag: to the right when in, else to the left. */
    public void swipe(boolean in) {
        if (!i.isEmpty() && i.get(0).frame != null) {
            swiped(i.get(0), in ? d_2.RIGHT : d_2.LEFT);
        }
    }

    public void b(boolean in) {
        swipe(in);
    }

    /**
     * The direction of a drag by (dx, dy): null under the swipe threshold and, on release, under
     * the card's width or height divided by its dist factor.
     */
    d_2 direction(float dx, float dy, boolean release) {
        boolean across = Math.abs(dx) >= Math.abs(dy);
        float distance = Math.abs(across ? dx : dy);
        if (distance <= (across ? swipeHorizontalThreshold : swipeVerticalThreshold)
                || release && distance < (across ? h.a / widthSwipeDistFactor : h.b / heightSwipeDistFactor)) {
            return null;
        }
        return across ? (dx > 0 ? d_2.RIGHT : d_2.LEFT) : (dy > 0 ? d_2.DOWN : d_2.UP);
    }

    /** Drops the top card's binder and shows the next ones, as many as e, the new top draggable. */
    void swiped(h binder, d_2 direction) {
        binder.left(direction);
        removeView(binder.frame);
        binder.unbind();
        i.remove(binder);
        for (int position = 0; position < i.size() && position < e; position++) {
            h next = i.get(position);
            if (next.frame == null) {
                b_2 frame = new b_2(getContext());
                frame.setLayoutParams(c(position, h));
                d.inflate(next.getLayoutId(), frame, true);
                a(frame, next, h);
                addView(frame);
                f(frame, position, h);
                next.bindView(frame, position, f, h, b, this);
            } else {
                next.frame.setLayoutParams(c(position, h));
                f(next.frame, position, h);
            }
        }
        if (!i.isEmpty()) {
            i.get(0).setOnTouch();
        }
    }

    /** A card's frame: takes a drag over from its children once it moves past the touch slop. */
    public static class b_2 extends FrameLayout {
        View in;
        View out;
        float x;
        float y;

        public b_2(Context context) {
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

    /** Options: f, a card let go short of the swipe distance goes back; g, its message hides. */
    public static class c_2 {
        public final AtomicBoolean f = new AtomicBoolean();
        public final AtomicBoolean g = new AtomicBoolean();
    }
}
