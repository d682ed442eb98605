/*
 * Gson model of one homework assignment; OperationAdapter reads its counts, title, type, class
 * name and end time to draw a row.
 */
package com.quaviza.activity.classroom.entity;

import com.google.gson.annotations.SerializedName;

public class OperationEntity {

    @SerializedName("homework_id")
    public String homeworkId;
    @SerializedName("class_num")
    public String classNum;
    @SerializedName("finish_count")
    public int finishCount;
    @SerializedName("begin_time")
    public int beginTime;
    /**
     * OperationAdapter multiplies this by 1000 before formatting, treating it as seconds.
     */
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("question_count")
    public int questionCount;
    @SerializedName("title")
    public String title;
    @SerializedName("models_str")
    public String modelsStr;
    @SerializedName("class_name")
    public String className;
    @SerializedName("status")
    public int status;
    @SerializedName("dateline")
    public long dateline;
    public boolean isNewOperation;
}
