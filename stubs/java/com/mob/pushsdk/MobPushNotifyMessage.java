// Stand-in for MobTech MobPush (com.mob.pushsdk), which no registry serves.
package com.mob.pushsdk;

import java.util.HashMap;

/**
 * One push notification as delivered to the app.
 */
public class MobPushNotifyMessage {
    private String title;
    private String content;
    private String imagePath;
    private long timestamp;
    private HashMap<String, String> extrasMap = new HashMap<>();

    public MobPushNotifyMessage(String title, String content, String imagePath, long timestamp, HashMap<String, String> extrasMap) {
        this.title = title;
        this.content = content;
        this.imagePath = imagePath;
        this.timestamp = timestamp;
        if (extrasMap != null) this.extrasMap = extrasMap;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }
}
