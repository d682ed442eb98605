/*
 * Models one day of a check-in calendar: a sign flag, the date, and statistics for reading,
 * listening, dictation and word reciting. Gson reads each activity's statistics into an InnerData.
 * secondsJsonAdapter turns the seconds JSON value into whole minutes on read and back into seconds
 * on write.
 */
package com.quaviza.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SignCalendar {

    public boolean is_sign;
    //读
    @SerializedName("read")
    public InnerData read;
    //听
    @SerializedName("listen")
    public InnerData listen;
    @SerializedName("dictation")
    public InnerData dictation;
    //单词
    @SerializedName("recite_words")
    public InnerData reciteWords;

    public String date;

    public int day;
    public int again;

    /**
     * Builds a cell that carries only its day number, with all statistics null or zero.
     */
    public SignCalendar(int day) {
        this.day = day;
    }

    public SignCalendar() {
    }

    public static class InnerData {

        @SerializedName("type")
        public int type;

        @SerializedName("word_count")
        public int wordCount;

        @SerializedName("news_count")
        public int newsCount;
        @SerializedName("listen_count")
        public int listenCount;

        @SerializedName("level_count")
        public int levelCount;
        @SerializedName("right_count")
        public int rightCount;

        /**
         * 分钟
         */
        @JsonAdapter(secondsJsonAdapter.class)
        @SerializedName("seconds")
        public int minutes;

        /**
         * 天数
         */
        @SerializedName("day_num")
        public int dayNum;

        /**
         * 时间
         */
        @SerializedName("time")
        public long time;
        /**
         * 积分
         */
        @SerializedName("credit")
        public int credit;

    }

    /**
     * 秒与分钟互相转换，读取时向上取整
     */
    public static class secondsJsonAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Converts minutes back to seconds, so 2 becomes 120. A null value is written as JSON
            // null.
            out.value(value * 60);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            int t = in.nextInt();
            // Rounds up to whole minutes: 61 seconds gives (61 + 59) / 60 = 2, 60 gives 1, and 0
            // stays 0. A round trip of 61 seconds therefore writes back 120.
            return (t + 59) / 60;
        }
    }

}
