/*
 * Plain public fields that Gson reads from or writes to a JSON result record for a video, under
 * the snake-case keys named in each @SerializedName. A key missing from the JSON leaves its field
 * at the Java default, 0 or null. The nested Bean classes receive the elements of the two result
 * arrays.
 */
package com.quaviza.activity.video.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResultJsonEntity {

    @SerializedName("video_id")
    public int videoId;
    @SerializedName("catid")
    public int catid;
    @SerializedName("test_score")
    public int testScore;
    @SerializedName("dictate_score")
    public int dictateScore;
    @SerializedName("point")
    public int point;
    @SerializedName("time")
    public long time;
    @SerializedName("used_time")
    public int usedTime;
    @SerializedName("repeat_num")
    public int repeatNum;
    /**
     * A JSON array of objects, each read into a TestResultBean; if the key is absent the list
     * stays null.
     */
    @SerializedName("test_result")
    public List<TestResultBean> testResult;
    @SerializedName("dictate_result")
    public List<DictateResultBean> dictateResult;

    public static class TestResultBean {

        @SerializedName("id")
        public String id;
        @SerializedName("choose")
        public String choose;
        @SerializedName("point")
        public int point;
    }

    public static class DictateResultBean {

        @SerializedName("id")
        public int id;
        @SerializedName("point")
        public int point;
        /**
         * Nested array inside each dictate entry, with one ResultBean per element.
         */
        @SerializedName("result")
        public List<ResultBean> result;

        public static class ResultBean {

            @SerializedName("en")
            public String en;
            @SerializedName("value")
            public String value;
            @SerializedName("score")
            public int score;
            @SerializedName("start")
            public int start;
            @SerializedName("end")
            public int end;
        }
    }
}
