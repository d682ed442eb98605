/*
 * Picks entries out of a SyncTestEntity list: each child node's firstPosition indexes into the
 * given list.
 */
package com.quaviza.activity.articles.exam.entity;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    public int firstPosition;
    public long firstId;
    public List<TreeNode> childList;

    public TreeNode(int firstPosition, long firstId) {
        this.firstPosition = firstPosition;
        this.firstId = firstId;
    }

    /**
     * Returns null without children; otherwise one entry per child, in child order. For example,
     * children at positions 2 and 0 give [list[2], list[0]].
     */
    public ArrayList<SyncTestEntity> getListByChildList(ArrayList<SyncTestEntity> trainingEntity) {
        if (null == childList || childList.size() == 0) {
            return null;
        }
        ArrayList<SyncTestEntity> testResultEntitiesList = new ArrayList<>();

        for (TreeNode treeNode : childList) {
            testResultEntitiesList.add(trainingEntity.get(treeNode.firstPosition));
        }
        return testResultEntitiesList;
    }
}
