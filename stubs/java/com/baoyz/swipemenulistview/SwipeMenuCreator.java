// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves.
package com.baoyz.swipemenulistview;

/**
 * Fills the menu shown behind each row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
