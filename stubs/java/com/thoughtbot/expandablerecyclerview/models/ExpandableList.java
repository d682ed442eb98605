// Stand-in for expandablerecyclerview (com.thoughtbot) on androidx RecyclerView; the served 1.0 is
// built on the support library.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * The groups and which of them are expanded (one flag per group, same order), flattened into the
 * rows a RecyclerView shows: each group header, then its children when expanded.
 */
public class ExpandableList {
    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        expandedGroupIndexes = new boolean[groups.size()];
    }

    private int rowsOf(int group) {
        boolean expanded = group < expandedGroupIndexes.length && expandedGroupIndexes[group];
        return expanded ? 1 + groups.get(group).getItemCount() : 1;
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) count += rowsOf(i);
        return count;
    }

    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int start = 0;
        for (int i = 0; i < groups.size(); i++) {
            int rows = rowsOf(i);
            if (flatPos == start) {
                return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1, flatPos);
            }
            if (flatPos < start + rows) {
                return new ExpandableListPosition(ExpandableListPosition.CHILD, i, flatPos - start - 1, flatPos);
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos + " of " + start);
    }

    /**
     * The flat row of a group's header.
     */
    public int getFlattenedGroupIndex(int groupIndex) {
        int start = 0;
        for (int i = 0; i < groupIndex; i++) start += rowsOf(i);
        return start;
    }

    public ExpandableGroup getExpandableGroup(ExpandableListPosition listPosition) {
        return groups.get(listPosition.groupPos);
    }
}
