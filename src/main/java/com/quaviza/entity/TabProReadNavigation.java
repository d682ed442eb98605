/*
 * One tab in a reading navigation bar, identified by catid.
 */
package com.quaviza.entity;

public class TabProReadNavigation {
    // 导航栏标签id
    public String catid;
    // 导航栏标签名称
    public String catname;
    //栏目标签排序
    public String recommend;
    /**
     * Stays 3 whenever a constructor does not pass a count.
     */
    public int pushCount = 3;

    public TabProReadNavigation(String catid, String catname, String recommend) {
        this.catid = catid;
        this.catname = catname;
        this.recommend = recommend;
    }

    public TabProReadNavigation(String catid, String catname, String recommend, int pushCount) {
        this.catid = catid;
        this.catname = catname;
        this.recommend = recommend;
        this.pushCount = pushCount;
    }

    /**
     * Uses empty strings instead of null, so equals and hashCode work on a default instance.
     */
    public TabProReadNavigation() {
        this.catid = "";
        this.catname = "";
        this.recommend = "";
        this.pushCount = 3;
    }

    /**
     * Two tabs are equal when their catid strings match, whatever their names or counts. hashCode
     * hashes the same field, so tabs work as set or map keys by id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        TabProReadNavigation entity = (TabProReadNavigation) obj;
        return this.catid.equals(entity.catid);
    }

    @Override
    public int hashCode() {
        return catid == null ? 0 : catid.hashCode();
    }
}
