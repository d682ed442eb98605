/*
 * One follower entry: uid, icon, name, fan count, status and timestamp as private fields with
 * getters and setters, plus a public is_friend int.
 */
package com.quaviza.entity;

public  class FansEntity  extends BaseEntity{
    private  int uid;
    private  String  icon;
    private  String username;
    private  int fansnum;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFansnum(int fansnum) {
        this.fansnum = fansnum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getUid() {
        return uid;
    }

    public String getIcon() {
        return icon;
    }

    public String getUsername() {
        return username;
    }

    public int getFansnum() {
        return fansnum;
    }

    public int getStatus() {
        return status;
    }

    public long getDateline() {
        return dateline;
    }

    /**
     * Declared after their accessors, which Java permits.
     */
    private  int status;
    private  long  dateline;

    /**
     * Public and without accessors, unlike every other field here.
     */
    public int is_friend;
}
