/*
 * Gson-mapped entry of an exam result; PhoneticExamResult stores lists of these as JSON.
 */
package com.quaviza.phonetic.entity;

import com.google.gson.annotations.SerializedName;

public class ExamItem {
    @SerializedName("type")
    public int type;
    @SerializedName("point")
    public int point;
    @SerializedName("id")
    public int id;
}
