/*
 * One dated row of study statistics read by Gson: credits, praise count, word, article and level
 * counts, and minutes.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

public class StudySortEntity {

    @SerializedName("date")
    public String date;

    @SerializedName("credits")
    public int credits;

    @SerializedName("day")
    public int day;

    @SerializedName("praisecount")
    public int praisecount;

    @SerializedName("word_count")
    public int wordCount;

    @SerializedName("news_count")
    public int newsCount;

    @SerializedName("minutes")
    public int minutes;

    @SerializedName("level_count")
    public int levelCount;

    /**
     * Stored as an int, unlike the long dateline fields elsewhere in this package.
     */
    @SerializedName("dateline")
    public int dateline;
}
