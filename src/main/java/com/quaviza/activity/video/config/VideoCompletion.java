package com.quaviza.activity.video.config;

/**
 * Id of a video whose exam the user has completed (greenDAO entity, table "VIDEO_COMPLETION").
 */
public class VideoCompletion {

    private int id;

    public VideoCompletion(int id) {
        this.id = id;
    }

    public VideoCompletion() {
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
