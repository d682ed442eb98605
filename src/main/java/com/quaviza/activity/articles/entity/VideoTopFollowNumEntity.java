package com.quaviza.activity.articles.entity;

/**
 * Follow count (v_num) and hits of a top-list video, cached locally (row of
 * VIDEO_TOP_FOLLOW_NUM_ENTITY) so the lists can show the latest numbers.
 */
public class VideoTopFollowNumEntity {
    public int id;
    public int v_num;
    public int hits;

    public VideoTopFollowNumEntity(int id, int v_num, int hits) {
        this.id = id;
        this.v_num = v_num;
        this.hits = hits;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getV_num() {
        return this.v_num;
    }

    public void setV_num(int v_num) {
        this.v_num = v_num;
    }

    public int getHits() {
        return this.hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }
}
