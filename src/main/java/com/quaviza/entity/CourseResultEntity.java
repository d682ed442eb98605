/*
 * Gson target for one course item: lesson ids, titles, picture and thumbnail URLs, audio size and
 * length data, counters and the list of sentence contents, each mapped by an explicit JSON key.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseResultEntity {

    @SerializedName("dateline")
    public int dateline;

    @SerializedName("catname")
    public String catname;

    @SerializedName("type")
    public int type;

    @SerializedName("operation_type")
    public int operation_type;

    @SerializedName("lmpic")
    public String lmpic;

    @SerializedName("catid")
    public int catid;

    /**
     * newsid (an int) and news_id (a String) come from two different JSON keys and are filled
     * independently.
     */
    @SerializedName("newsid")
    public int newsid;

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("point")
    public int point;

    /**
     * The JSON key "switch" is a Java keyword, so the field carries another name and
     * SerializedName maps it.
     */
    @SerializedName("switch")
    public int switchX;

    /**
     * Filled from the key sentenceinfoes. When the key is absent the list stays null, not empty.
     */
    @SerializedName("sentenceinfoes")
    public List<Content> contents;

    @SerializedName("hits")
    public int hits;

    @SerializedName("mp3byte")
    public String mp3byte;

    @SerializedName("updatetime")
    public String updatetime;

    @SerializedName("news_id")
    public String news_id;

    @SerializedName("mp3len")
    public int mp3len;

    @SerializedName("title")
    public String title;

    @SerializedName("mp3size")
    public double mp3size;

    @SerializedName("id")
    public String id;

    @SerializedName("shareurl")
    public String shareurl;

    @SerializedName("download")
    public String download;

    @SerializedName("seconds")
    public int seconds;
}
