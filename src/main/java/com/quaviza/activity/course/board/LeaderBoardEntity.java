/*
 * Gson model of one leaderboard row, used by AllLeaderBoardAdapter and AllLeaderBoardFragment. The
 * numeric dateline is turned into a formatted date string while the JSON is read.
 */
package com.quaviza.activity.course.board;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.quaviza.utils.DateTools;

import java.io.IOException;

public class LeaderBoardEntity {

    @SerializedName("uid")
    public int uid;
    @SerializedName("username")
    public String username;
    @SerializedName("icon")
    public String icon;
    @SerializedName("point")
    public int point;
    @SerializedName("level")
    public int level;

    @SerializedName("start_count")
    public int startCount;
    @SerializedName("is_praised")
    public boolean isPraised;
    @SerializedName("study_count")
    public int studyCount;
    @SerializedName("praise_count")
    public int praiseCount;
    /**
     * The string holds the date already formatted by DataLineAdapter, not the raw number.
     */
    @JsonAdapter(DataLineAdapter.class)
    @SerializedName("dateline")
    public String dataFormat;

    /**
     * Reads the numeric "dateline" value and converts it to a display date string.
     */
    public static class DataLineAdapter extends TypeAdapter<String> {

        /**
         * The value is read as an int and passed to DateTools.getNewsDetailsDate. An IOException
         * gives null.
         */
        @Override
        public String read(JsonReader reader) {
            try {
                int line = reader.nextInt();
                return DateTools.getNewsDetailsDate(line);
            } catch (IOException e) {
            }
            return null;
        }

        @Override
        public void write(JsonWriter out, String data) {

        }
    }
}
