/*
 * Plain data holder for a user's task completion, each field filled by Gson from the JSON key of
 * the same name.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 任务完成情况
 */
public class UserDoTask {
    @SerializedName("uid")
    public String uid;
    @SerializedName("num")
    public int num;
    @SerializedName("point")
    public int point;
    @SerializedName("date")
    public int date;
    @SerializedName("count")
    public int count;
    @SerializedName("allpoint")
    public int allpoint;
}
