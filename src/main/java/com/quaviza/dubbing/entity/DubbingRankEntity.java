package com.quaviza.dubbing.entity;

/**
 * One dubbing work in a video's dubbing ranking: who made it, its score and praises. isPraise (1 = praised)
 * is filled from the local praise store.
 */
public class DubbingRankEntity {

    private String id;
    private long user_id;
    private String user_name;
    private String icon;
    private int point;
    private String dateline;
    private int praise_num;
    private int isPraise;

    public String getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getIcon() {
        return icon;
    }

    public int getPoint() {
        return point;
    }

    public String getDateline() {
        return dateline;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
