/*
 * Maps one feed entry from JSON through Gson field names and formats its timestamp for display.
 */
package com.quaviza.activity.course.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.utils.TimeUtils;

public class DynamicEntity {

    @SerializedName("id")
    public String id;
    @SerializedName("catid")
    public String catid;
    @SerializedName("dateline")
    public long dateline;
    @SerializedName("hits")
    public int hits;
    @SerializedName("play_num")
    public int play_num;
    @SerializedName("level")
    public int level;
    @SerializedName("message")
    public String message;
    @SerializedName("point")
    public int point;
    @SerializedName("title")
    public String title;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("topicname")
    public String topicname;
    @SerializedName("topicid")
    public int topicid;
    @SerializedName("uid")
    public String uid;
    @SerializedName("username")
    public String username;
    @SerializedName("vid")
    public int vid;
    @SerializedName("type_flag")
    public String typeFlag;
    /**
     * Gson fills this field from either an icon key or a user_ico key.
     */
    @SerializedName(value = "icon", alternate = "user_ico")
    public String icon;

    public String getShowTime() {
        // dateline is treated as seconds and multiplied by 1000 in long arithmetic before
        // TimeUtils gets it, so 1500 becomes 1500000.
        return TimeUtils.getDisplayTime(dateline * 1000);
    }
}
