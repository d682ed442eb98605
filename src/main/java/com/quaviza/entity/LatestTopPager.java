/*
 * Reports TOP_IMAGE_PAGE by default, or whatever type its int constructor received, with no range
 * check.
 */
package com.quaviza.entity;

public class LatestTopPager implements LatestEntity {


    private int latestType = TOP_IMAGE_PAGE;

    public LatestTopPager(int type) {
        latestType = type;
    }

    public LatestTopPager() {
    }

    @Override
    public int getLatestType() {
        return latestType;
    }
}
