/*
 * One node links to its children, and each node's firstPosition indexes a flat list of
 * TrainingEntity items.
 */
package com.quaviza.activity.course.listener.entity;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    public int firstPosition;
    public int firstId;
    public List<TreeNode> childList;

    public TreeNode(int firstPosition, int firstId) {
        this.firstPosition = firstPosition;
        this.firstId = firstId;
    }

    /**
     * Returns the items at each child's firstPosition, in child order. Returns null when there are
     * no children, and an out-of-range position throws from originList.get.
     */
    public ArrayList<TrainingEntity> getListByChildList(ArrayList<TrainingEntity> originList) {
        if (childList == null || childList.size() == 0)
            return null;
        ArrayList<TrainingEntity> templist = new ArrayList<>();
        for (TreeNode node : childList) {
            templist.add(originList.get(node.firstPosition));
        }
        return templist;
    }
}
