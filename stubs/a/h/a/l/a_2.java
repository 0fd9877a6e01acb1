// Stand-in for the placeholder-view library's R8-renamed a.h.a.l.a_2: the type of the deck's
// field m, an empty interface (ItemViewsHolder implements it).
package a.h.a.l;

public interface a_2 {
}
