package com.quaviza.entity;

/**
 * Answer to posting a topic reply: the new reply's pid and the url of its uploaded voice.
 */
public class ResTopicComment extends BaseEntity {
    private int pid;
    private String url;

    public int getPid() {
        return pid;
    }

    public String getUrl() {
        return url;
    }
}
