/*
 * Gson model pairing a class record with a status code.
 */
package com.quaviza.activity.classroom.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.ClassEntity;

public class ClassInfo {

    @SerializedName("class_msg")
    public ClassEntity classMsg;


    @SerializedName("status")
    public int status;

}
