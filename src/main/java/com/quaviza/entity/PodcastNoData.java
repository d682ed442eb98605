package com.quaviza.entity;

/**
 * Placeholder row of the podcast list shown when a filter finds nothing; msg is its text.
 */
public class PodcastNoData {
    public String msg;

    public PodcastNoData(String msg) {
        this.msg = msg;
    }
}
