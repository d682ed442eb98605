/*
 * Holds one entry of a user's listening history as private fields behind plain getters and
 * setters, with the rest inherited from BaseEntity.
 */
package com.quaviza.entity;

/**
 * Serves as the list element of UserHomePageDataEntity.HistoryEntity.
 */
public class UserHistoryEntity extends BaseEntity {
    private int news_id;
    private String title;
    private String time;
    /**
     * time is kept as text while updatetime is a number; nothing here converts one to the other.
     */
    private long updatetime;
    private String download;
    private int type;
    private String thumb;
    private int catid;
    private int playcost;     //听了多少分钟

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public void setPlaycost(int playcost) {
        this.playcost = playcost;
    }

    public int getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public String getDownload() {
        return download;
    }

    public int getType() {
        return type;
    }

    public String getThumb() {
        return thumb;
    }

    public int getCatid() {
        return catid;
    }

    public int getPlaycost() {
        return playcost;
    }
}
