/*
 * Gson model for one leaderboard entry built on UserEntity. It adds rank, score, a praise flag, a
 * practice count and a duration, which the nested Second2Minute adapter turns from seconds into an
 * HH:mm:ss string while parsing.
 */
package com.quaviza.activity.rank;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.quaviza.entity.UserEntity;

import java.io.IOException;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

public class RankEntity extends UserEntity {
    /**
     * Has no JSON name mapping here and is -1 by default, which RankAdapter.bindSelf shows as not
     * on the list.
     */
    @Expose
    public int position = -1;

    @SerializedName("is_praise")
    public int isPraise;//1:已点赞
    @SerializedName("rank")
    public int rank;

    @SerializedName("time")
    public String time;

    @SerializedName("point")
    public int point;

    @JsonAdapter(Second2Minute.class)
    @SerializedName("used_time")
    public String usedTime;

    @SerializedName("practice_num")
    public int practice_num;

    private static class Second2Minute extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) {
        }

        /**
         * A JSON null stays null. Otherwise the integer is taken as seconds, turned into
         * milliseconds and formatted in UTC so no local offset shifts the clock; for example, 3725
         * becomes "01:02:05".
         */
        @Override
        public String read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int time = in.nextInt();
            FastDateFormat inst = FastDateFormat.getInstance("HH:mm:ss", TimeZone.getTimeZone("UTC"));
            return inst.format(time * 1000);
        }
    }
}
