package com.quaviza.message;

/**
 * EventBus message: the user picked another difficulty level for the video lists (-1 = all levels).
 */
public class VideoLevelUpdate {

    public final int videoLevel;

    public VideoLevelUpdate(int videoLevel) {
        this.videoLevel = videoLevel;
    }
}
