/*
 * A LatestOutList whose constructor sets two titles, a background resource, a color and an item
 * type.
 */
package com.quaviza.entity;

public class HomeWidthItem extends LatestOutList {
    public HomeWidthItem(String title, String title2,int bgRes, int color, int itemType) {
        this.title = title;
        this.title2 = title2;
        this.bgRes = bgRes;
        this.color = color;
        this.itemType = itemType;
    }
    public String title;
    public String title2;
    /**
     * Hides LatestOutList.type, so writeToParcel and any LatestOutList reference see the inherited
     * type, not 60.
     */
    public int type=60;
    public int bgRes;
    public int color;
    public int itemType;
}
