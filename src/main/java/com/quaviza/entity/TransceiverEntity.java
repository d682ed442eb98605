package com.quaviza.entity;

/**
 * A radio station: id, name, logo, stream url and description; isCollect marks the stations the
 * user saved (kept in the local radio table).
 */
public class TransceiverEntity extends BaseEntity {
    public String id;
    public String title;
    public String thumb;
    public String url;
    public String description;
    public boolean isCollect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
