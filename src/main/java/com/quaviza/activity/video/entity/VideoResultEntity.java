/*
 * Carries one video result record between the app and JSON through Gson: ids, scores, timing, a
 * rank, a sync flag and two result payloads. The two payload fields go through TestResultAdapter.
 * It reads a one-element JSON array into a plain string and writes the stored string back as raw
 * JSON. Every other field uses Gson's reflective mapping under the key named in @SerializedName,
 * or under the field name where there is none.
 */
package com.quaviza.activity.video.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class VideoResultEntity {
    /**
     * Sets every field except rank, which stays 0 until Gson or a caller assigns it.
     */
    public VideoResultEntity(long video_id, int catId, int test_score, int dictate_score, int point, long time, int used_time, int repeat_num, boolean isSync, String test_result, String dictate_result) {
        this.video_id = video_id;
        this.catId = catId;
        this.test_score = test_score;
        this.dictate_score = dictate_score;
        this.point = point;
        this.time = time;
        this.used_time = used_time;
        this.repeat_num = repeat_num;
        this.isSync = isSync;
        this.test_result = test_result;
        this.dictate_result = dictate_result;
    }

    public VideoResultEntity() {
    }

    @SerializedName(value = "video_id")
    private long video_id;
    /**
     * Named catId in Java but read and written under the JSON key "catid".
     */
    @SerializedName(value = "catid")
    private int catId;
    @SerializedName(value = "test_score")
    private int test_score;
    @SerializedName(value = "dictate_score")
    private int dictate_score;
    @SerializedName(value = "point")
    private int point;
    @SerializedName(value = "time")
    private long time;
    @SerializedName(value = "used_time")
    private int used_time;
    @SerializedName(value = "repeat_num")
    private int repeat_num;
    @SerializedName(value = "rank")
    public int rank;
    @Expose
    private boolean isSync;
    /**
     * Both payload fields use TestResultAdapter instead of Gson's String handling, so their JSON
     * form differs from that of an ordinary string field.
     */
    @SerializedName(value = "test_result")
    @JsonAdapter(TestResultAdapter.class)
    private String test_result;
    @SerializedName(value = "dictate_result")
    @JsonAdapter(TestResultAdapter.class)
    private String dictate_result;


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

    public int getTest_score() {
        return test_score;
    }

    public void setTest_score(int test_score) {
        this.test_score = test_score;
    }

    public int getDictate_score() {
        return dictate_score;
    }

    public void setDictate_score(int dictate_score) {
        this.dictate_score = dictate_score;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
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

    public int getRepeat_num() {
        return repeat_num;
    }

    public void setRepeat_num(int repeat_num) {
        this.repeat_num = repeat_num;
    }

    public String getTest_result() {
        return test_result;
    }

    public void setTest_result(String test_result) {
        this.test_result = test_result;
    }

    public String getDictate_result() {
        return dictate_result;
    }

    public void setDictate_result(String dictate_result) {
        this.dictate_result = dictate_result;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    private static class TestResultAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.jsonValue(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            in.beginArray();
            String value = in.nextString();
            in.endArray();
            return value;
        }
    }
}
