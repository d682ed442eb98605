package com.quaviza.entity;

/**
 * A program (column) a user follows: id, name, picture, article count, followers, when it was
 * followed, and how it opens (type, dir_type, skip_type, VIP flags).
 */
public class UserProgramsEntity extends BaseEntity {
    private int catid;
    private String catname;
    private String lmpic;
    private int articlecount;
    private int num;
    private long dateline;
    public int type;
    public int dir_type;
    public int skip_type;
    public int vip_type;
    public int vip_free;

    public int getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public String getLmpic() {
        return lmpic;
    }

    public int getArticlecount() {
        return articlecount;
    }

    public int getNum() {
        return num;
    }

    public long getDateline() {
        return dateline;
    }
}
