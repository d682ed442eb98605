/*
 * Pairs a video id with a record id in a single event object.
 */
package com.quaviza.dubbing.entity;

public class CommitEvent {
    public String recordId;
    public int vid;

    public CommitEvent(int vid, String recordId) {
        this.vid = vid;
        this.recordId = recordId;
    }
}
