/*
 * Describes one reading session in the server's JSON names; @SerializedName maps catid, news_id
 * and word_count onto Java-style fields, and isSync defaults to true.
 */
package com.quaviza.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 阅读历史表
 */
public class ReadRecordInfo {
    @SerializedName("catid")
    public String articleCatId;//栏目ID
    @SerializedName("news_id")
    public String articleId;// 新闻ID
    @SerializedName("seconds")
    public int seconds;
    @SerializedName("timestamp")
    public int timestamp;//开始阅读的时间
    @SerializedName("word_count")
    public int wordCount;//文章单词量

    @Expose
    public boolean isSync = true;//是否同步
}
