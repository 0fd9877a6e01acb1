// Stand-in for the placeholder-view library's ItemRemovedListener: the type of the deck's
// itemRemovedListener, an empty interface here (ItemViewsHolder implements it).
package com.mindorks.placeholderview.listeners;

public interface ItemRemovedListener {
}
