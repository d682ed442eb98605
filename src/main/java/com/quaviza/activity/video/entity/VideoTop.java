/*
 * Carries the id, catname and icon values that Gson reads from the matching JSON keys.
 */
package com.quaviza.activity.video.entity;

import com.google.gson.annotations.SerializedName;

public class VideoTop {

    @SerializedName("id")
    public int id;
    @SerializedName("catname")
    public String catname;
    @SerializedName("icon")
    public String icon;
}
