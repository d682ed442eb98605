/*
 * Gson model of one student in a class. uid is numeric, while student_id and class_num are
 * strings.
 */
package com.quaviza.activity.classroom.entity;

import com.google.gson.annotations.SerializedName;

public class StudentInfo {

    @SerializedName("class_num")
    public String classNum;
    @SerializedName("student_id")
    public String studentId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("ico")
    public String ico;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("uid")
    public int uid;
}
