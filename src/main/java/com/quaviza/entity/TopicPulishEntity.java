package com.quaviza.entity;

/**
 * Answer to publishing a topic: the new topic's tid.
 */
public class TopicPulishEntity extends BaseEntity {
    private int tid;

    public int getTid() {
        return tid;
    }
}
