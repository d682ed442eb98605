/*
 * Holds one video's result values (id, category, average point, complate and total counts, time,
 * used time, sync flag and a test_result string) with a getter and setter for each. Gson maps the
 * annotated fields from JSON, and VideoSpeechResultEntityDao reads and writes them through the
 * constructor, getters and setters.
 */
package com.quaviza.activity.video.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoSpeechResultEntity {
    /**
     * The JSON key is videoid, while the field and its table column use video_id.
     */
    @SerializedName("videoid")
    private long video_id;
    @SerializedName("catid")
    private int catId;

    @SerializedName("ave_point")
    private int ave_point;

    /**
     * Filled from the JSON key complate, spelled as it stands.
     */
    @SerializedName("complate")
    private int complate;

    @SerializedName("total")
    private int total;

    @SerializedName("time")
    private long time;

    @SerializedName("used_time")
    private int used_time;
    @Expose
    private boolean isSync;
    /**
     * No annotation, so Gson uses the field name test_result as the key.
     */
    private String test_result;

    /**
     * Argument order matches the column order the DAO reads, so readEntity can pass cursor values
     * straight in.
     */
    public VideoSpeechResultEntity(long video_id, int catId, int ave_point, int complate, int total, long time, int used_time, boolean is_sync, String test_result) {
        this.video_id = video_id;
        this.catId = catId;
        this.ave_point = ave_point;
        this.complate = complate;
        this.total = total;
        this.time = time;
        this.used_time = used_time;
        this.isSync = is_sync;
        this.test_result = test_result;
    }

    /**
     * Allows an empty instance that is then filled through the setters.
     */
    public VideoSpeechResultEntity() {
    }

    public long getVideo_id() {
        return video_id;
    }

    public void setVideo_id(long video_id) {
        this.video_id = video_id;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getAve_point() {
        return ave_point;
    }

    public void setAve_point(int ave_point) {
        this.ave_point = ave_point;
    }

    public int getComplate() {
        return complate;
    }

    public void setComplate(int complate) {
        this.complate = complate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean is_sync) {
        this.isSync = is_sync;
    }

    public String getTest_result() {
        return test_result;
    }

    public void setTest_result(String test_result) {
        this.test_result = test_result;
    }
}
