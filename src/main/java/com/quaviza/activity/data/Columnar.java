/*
 * Holds one bar of a study chart: the Gson-mapped fields come from JSON, and ColumnarAdapter reads
 * the unmapped title, studyTimeShow and value as the label, number and height fraction.
 */
package com.quaviza.activity.data;

import com.google.gson.annotations.SerializedName;

public class Columnar {
    @SerializedName("num")
    public int num;
    @SerializedName("wdate")
    public String wdate;
    @SerializedName("day")
    public String day;
    @SerializedName("month")
    public String month;
    @SerializedName("week")
    public String week;
    @SerializedName("study_time")
    public int studyTime;
    @SerializedName("word_num")
    public int word_num;
    public int studyTimeShow;
    public String title;
    public float value;
}
