// Stand-in for the placeholder-view library's swipe decor (R8-renamed a.h.a.c_2): how the deck
// lays out its cards and which message layouts a dragged card shows.
package a.h.a;

public class c_2 {
    public int a;   // card width
    public int b;   // card height
    public int c;   // how much lower each card sits than the one above it
    public float d; // how much smaller each card is than the one above it
    public int e;   // layout shown while a card is dragged for a swipe in (right), 0 for none
    public int f;   // layout shown while a card is dragged for a swipe out, 0 for none
    public int g;   // gravity of the cards in the deck
    public int h;   // swipe animation time in ms; cards here leave at once, so it is only kept
}
