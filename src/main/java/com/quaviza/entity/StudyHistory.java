/*
 * Gson target for a study history response. It holds totals for minutes, levels and articles, the
 * per-day entries in list, and today's entry as a separate StudySortEntity.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudyHistory {

    @SerializedName("all_minutes")
    public int allMinutes;

    @SerializedName("list")
    public ArrayList<StudySortEntity> list;

    @SerializedName("level_count")
    public int levelCount;

    @SerializedName("minute_count")
    public int minuteCount;

    @SerializedName("news_count")
    public int newsCount;
    @SerializedName("all_news_count")
    public int allNewsCount;
    @SerializedName("month_news_count")
    public int monthNewsCount;
    @SerializedName("today")
    public StudySortEntity today;

}
