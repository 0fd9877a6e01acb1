// Stand-in for the placeholder-view library's SwipeDirection; getDirection() gives the direction's
// code.
package com.mindorks.placeholderview;

public enum SwipeDirection {
    LEFT(0), RIGHT(2), UP(4), DOWN(6);

    private final int direction;

    SwipeDirection(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }
}
