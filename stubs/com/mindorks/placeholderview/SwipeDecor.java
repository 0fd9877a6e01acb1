// Stand-in for the placeholder-view library's SwipeDecor: how the deck lays out its cards and
// which message layouts a dragged card shows.
package com.mindorks.placeholderview;

public class SwipeDecor {
    // card width
    public int viewWidth;
    // card height
    public int viewHeight;
    // how much lower each card sits than the one above it
    public int paddingTop;
    // how much smaller each card is than the one above it
    public float relativeScale;
    // layout shown while a card is dragged for a swipe in (right), 0 for none
    public int swipeInMsgLayoutId;
    // layout shown while a card is dragged for a swipe out, 0 for none
    public int swipeOutMsgLayoutId;
    // gravity of the cards in the deck
    public int viewGravity;
    // swipe animation time in ms; cards here leave at once, so it is only kept
    public int swipeAnimTime;
}
