// Stand-in for the placeholder-view library's directional swipe view binder base (R8-renamed
// a.h.a.e_2): a swipe binder that is also told the direction of each drag and swipe.
package a.h.a;

public abstract class e_2<T, V extends g_2.b_2, O extends g_2.c_2, D extends c_2> extends h<T, V, O, D> {

    public e_2(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    @Override
    void moved(float xStart, float yStart, float xCurrent, float yCurrent, d_2 direction) {
        super.moved(xStart, yStart, xCurrent, yCurrent, direction);
        if (direction != null) {
            bindSwipingDirection(direction);
        }
        bindSwipeTouch(xStart, yStart, xCurrent, yCurrent);
    }

    @Override
    void left(d_2 direction) {
        super.left(direction);
        if (direction == d_2.RIGHT) {
            bindSwipeInDirectional(direction);
        } else {
            bindSwipeOutDirectional(direction);
        }
    }

    public abstract void bindSwipingDirection(d_2 direction);

    public abstract void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent);

    public abstract void bindSwipeInDirectional(d_2 direction);

    public abstract void bindSwipeOutDirectional(d_2 direction);
}
