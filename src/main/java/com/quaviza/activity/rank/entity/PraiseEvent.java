/*
 * Holds a single public fromId string, set through the constructor.
 */
package com.quaviza.activity.rank.entity;

public class PraiseEvent {

    public String fromId;

    public PraiseEvent(String fromId) {
        this.fromId = fromId;
    }
}
