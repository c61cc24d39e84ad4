// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): the item-removed callback.
package com.mindorks.placeholderview.listeners;

public interface ItemRemovedListener {
    /** @param count the number of cards left in the stack */
    void onItemRemoved(int count);
}
