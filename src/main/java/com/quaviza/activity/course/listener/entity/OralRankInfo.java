/*
 * Gson model of a ranking reply: the caller's own entry under my_sort, plus the ranked list.
 */
package com.quaviza.activity.course.listener.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OralRankInfo {
    @SerializedName("my_sort")
    public UserEntity mySort;

    @SerializedName("list")
    public ArrayList<UserEntity> list;

}
