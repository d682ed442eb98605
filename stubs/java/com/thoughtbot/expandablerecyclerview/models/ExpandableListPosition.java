// Stand-in for expandablerecyclerview (com.thoughtbot) on androidx RecyclerView; the served 1.0 is
// built on the support library.
package com.thoughtbot.expandablerecyclerview.models;

/**
 * Where a flat list row falls: a group header (type GROUP, childPos -1) or a child of groupPos.
 */
public class ExpandableListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    public int childPos;
    public int flatListPos;
    public int type;

    public ExpandableListPosition(int type, int groupPos, int childPos, int flatListPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.flatListPos = flatListPos;
    }
}
