/*
 * Holds one user's record, which Gson fills from JSON by serialized name and which Android
 * components pass between them as a Parcelable. A custom adapter turns the used_time seconds into
 * display text during parsing. The Parcel constructor and writeToParcel copy the same fields in
 * the same order.
 */
package com.quaviza.activity.course.listener.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.quaviza.utils.TimeUtils;

import java.io.IOException;

public class UserEntity implements Parcelable {
    /**
     * No serialized name is given, so this maps to a key named position; the -1 default stays when
     * that key is absent and the no-argument constructor is used.
     */
    @Expose
    public int position = -1;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("point")
    public int point;
    @SerializedName("user_id")
    public int userId;
    /**
     * Either log_id or id in the JSON fills this field; the praise count below accepts two key
     * names in the same way.
     */
    @SerializedName(value = "log_id", alternate = "id")
    public String logId;
    /**
     * Arrives as an integer number of seconds and is stored already formatted by
     * TimeUtils.getFormatTime2, so the numeric value is not kept.
     */
    @SerializedName("used_time")
    @JsonAdapter(Second2Minute.class)
    public String usedTime;
    @SerializedName("level")
    public int level;
    @SerializedName("icon")
    public String icon;
    @SerializedName("time")
    public String time;
    @SerializedName(value = "praise_count", alternate = "praise_num")
    public int praiseCount;

    @SerializedName("is_praise")
    public int isPraise;
    @SerializedName("flag")
    public int flag;

    @SerializedName("dateline")
    public String dateline;

    @SerializedName("record_id")
    public int record_id;

    @SerializedName("rank")
    public int rank;

    public UserEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * in one method must change the same way in the other, or every later value lands in the wrong
     * field.
     */
    protected UserEntity(Parcel in) {
        position = in.readInt();
        userName = in.readString();
        point = in.readInt();
        userId = in.readInt();
        logId = in.readString();
        usedTime = in.readString();
        level = in.readInt();
        icon = in.readString();
        time = in.readString();
        praiseCount = in.readInt();
        isPraise = in.readInt();
        flag = in.readInt();
        dateline = in.readString();
        record_id = in.readInt();
        rank = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(userName);
        dest.writeInt(point);
        dest.writeInt(userId);
        dest.writeString(logId);
        dest.writeString(usedTime);
        dest.writeInt(level);
        dest.writeString(icon);
        dest.writeString(time);
        dest.writeInt(praiseCount);
        dest.writeInt(isPraise);
        dest.writeInt(flag);
        dest.writeString(dateline);
        dest.writeInt(record_id);
        dest.writeInt(rank);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Parcelable needs this to rebuild objects, and it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {

        @Override
        public UserEntity createFromParcel(Parcel source) {

            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }

    };

    private static class Second2Minute extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) throws IOException {

        }

        @Override
        public String read(JsonReader in) throws IOException {
            // A JSON null is consumed with nextNull so the reader moves past it, and the field
            // stays null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Any value that is not an integer makes nextInt throw, which fails the parse of the
            // whole object.
            int seconds = in.nextInt();
            return TimeUtils.getFormatTime2(seconds);
        }
    }
}
