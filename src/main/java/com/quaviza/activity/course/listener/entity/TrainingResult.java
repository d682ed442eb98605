/*
 * Holds one lesson's training outcome for JSON through Gson: the ids, score, time used, a
 * timestamp and the list of answered TrainingEntity items. Fields marked @Expose are included when
 * Gson is built to require that annotation. isSync and hid carry no @Expose and are left out of
 * such JSON.
 */
package com.quaviza.activity.course.listener.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrainingResult {

    @Expose
    public int category_id;

    @Expose
    public int news_id;

    @Expose
    public int term;

    @Expose
    public int unitid;

    @Expose
    public int lessonid;


    @Expose
    public int point;

    @Expose
    public int used_time;

    /**
     * The serialized name equals the field name, so the JSON key is test_result either way.
     */
    @SerializedName("test_result")
    @Expose
    public ArrayList<TrainingEntity> test_result;

    public int isSync;
    @Expose
    public long time;

    /**
     * This defaults to an empty string rather than null, unlike the nullable HID column in
     * TrainingEntityDao.
     */
    public String hid = "";


    public TrainingResult() {
    }

    /**
     * category_id and news_id are not parameters here and stay 0 unless they are set directly.
     */
    public TrainingResult(int term, int unitid, int lessonid, String hid, long time, int point, int used_time, int isSync, ArrayList<TrainingEntity> test_result) {
        this.term = term;
        this.unitid = unitid;
        this.lessonid = lessonid;
        this.hid = hid;
        this.time = time;
        this.point = point;
        this.used_time = used_time;
        this.isSync = isSync;
        this.test_result = test_result;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public ArrayList<TrainingEntity> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<TrainingEntity> test_result) {
        this.test_result = test_result;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
