/*
 * BaseEntity subclass carrying a long count named latestdynamicnum and two GroupEntity lists,
 * myteamlist and hotgrouplist, each behind a getter and setter.
 */
package com.quaviza.entity;

import java.util.List;

public class MyGroupEntity extends BaseEntity {
    private long latestdynamicnum;
    private List<GroupEntity> myteamlist;
    private List<GroupEntity> hotgrouplist;

    public long getLatestdynamicnum() {
        return latestdynamicnum;
    }

    public void setLatestdynamicnum(long latestdynamicnum) {
        this.latestdynamicnum = latestdynamicnum;
    }

    public List<GroupEntity> getMyteamlist() {
        return myteamlist;
    }

    public void setMyteamlist(List<GroupEntity> myteamlist) {
        this.myteamlist = myteamlist;
    }

    public List<GroupEntity> getHotgrouplist() {
        return hotgrouplist;
    }

    public void setHotgrouplist(List<GroupEntity> hotgrouplist) {
        this.hotgrouplist = hotgrouplist;
    }
}
