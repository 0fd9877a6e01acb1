// Stand-in for the placeholder-view library's swipe view binder base (R8-renamed a.h.a.h): binds
// one card of a swipe deck (g_2) and, once it is the top card, lets it be dragged away.
package a.h.a;

import android.view.MotionEvent;
import android.view.View;

public abstract class h<T, V extends g_2.b_2, O extends g_2.c_2, D extends c_2> extends j<T, V> {
    V frame;
    private g_2 deck;
    private O options;
    private d_2 state;

    public h(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    /**
     * Binds the card in frame at this position of deck f, which swipes are reported to; view is
     * the deck view the frame is in (the same deck here).
     */
    public void bindView(V frame, int position, g_2 f, D decor, O options, g_2 view) {
        this.frame = frame;
        this.deck = f;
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
                        d_2 direction = deck.direction(dx, dy, true);
                        if (direction != null) {
                            deck.swiped(h.this, direction);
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
    void moved(float xStart, float yStart, float xCurrent, float yCurrent, d_2 direction) {
        frame.show(direction == d_2.RIGHT, direction != null && direction != d_2.RIGHT);
        if (direction != state && direction != null) {
            if (direction == d_2.RIGHT) {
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
    void left(d_2 direction) {
        if (direction == d_2.RIGHT) {
            bindSwipeIn(getResolver());
        } else {
            bindSwipeOut(getResolver());
        }
    }

    private void cancel() {
        if (options.f.get()) {
            frame.setTranslationX(0);
            frame.setTranslationY(0);
        }
        if (options.g.get()) {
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
