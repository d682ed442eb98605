package com.quaviza.entity;

/**
 * A user listed among the weibo masters: id, name, avatar, level, post count and whether the
 * viewer follows them (attentionflag).
 */
public class WeiboMaterEntity extends BaseEntity {
    private long uid;
    private String username;
    private String icon;
    private int doingcount;
    private int attentionflag;
    public int level;

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getIcon() {
        return icon;
    }

    public int getDoingcount() {
        return doingcount;
    }

    public int getAttentionflag() {
        return attentionflag;
    }

    public void setAttentionflag(int attentionflag) {
        this.attentionflag = attentionflag;
    }
}
