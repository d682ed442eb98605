package com.quaviza.activity.articles.entity;

/**
 * The counts of a collected video topic as last seen (greenDAO entity of VideoTopFollowNumEntityDao): id of
 * the topic, v_num its number of videos, hits its learners. The collected list shows these instead of the
 * counts stored with the topic.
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

    public VideoTopFollowNumEntity() {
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
