/*
 * Holds study-time figures that Gson reads from a JSON reply. SerializedName maps the snake_case
 * keys, while ktoken and week_report_url are matched by their field names.
 */
package com.quaviza.activity.data.entity;

import com.google.gson.annotations.SerializedName;

public class UseTimeEntity {
    @SerializedName("total_time")
    public int totalTime;
    @SerializedName("today_time")
    public int todayTime;
    @SerializedName("today_tingli_time")
    public int todayTingliTime;
    @SerializedName("today_kouyu_time")
    public int todayKouyuTime;
    @SerializedName("today_word_time")
    public int todayWordTime;
    public String ktoken;
    @SerializedName("sgin_num")
    public int sginNum;//签到次数
    public String week_report_url;
}
