/*
 * Holds one timed sentence record of a video: ids, start and end times, English and Chinese text,
 * category and topic labels, a media URL and a status, and lets it pass between Android components
 * as a Parcel. Gson fills the fields from JSON, with start and end converted by TimeAdapter.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.quaviza.arch.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.quaviza.activity.video.entity.TimeAdapter;

public class VideoSentence implements Parcelable {
    /**
     * Values this class defines for status; the class itself never checks them, so any int in
     * status is parceled unchanged.
     */
    public static final int SYNC_STATUS_INSERT = 0;
    public static final int SYNC_STATUS_COMPLETE = 1;
    public static final int SYNC_STATUS_DELETE = 2;
    public static final int SYNC_STATUS_UPDATE = 3;
    public int id;
    public int cid;
    public int vid;
    /**
     * TimeAdapter converts between the JSON form and the int kept here; the Parcel copies the int
     * as is.
     */
    @JsonAdapter(TimeAdapter.class)
    public int start;
    @JsonAdapter(TimeAdapter.class)
    public int end;
    public String en;
    public String cn;
    public long dateline;
    public String title;
    public int catid;
    public String catname;
    public int topicid;
    public String topicname;
    public String mp4url;
    public int status;

    /**
     * Falls back to title when topicname is null or empty, since TextUtils.isEmpty treats both
     * alike.
     */
    public String getShowTopicName() {
        return TextUtils.isEmpty(topicname) ? title : topicname;
    }

    /**
     * Joins title and catname with four dashes and appends topicname in 《》 only when set, e.g. A,
     * B, C gives A----B《C》 and no topic gives A----B; a null field prints as null.
     */
    public String getDescName() {
        return TextUtils.isEmpty(topicname) ? String.format("%s----%s", title, catname) : String.format("%s----%s《%s》", title, catname, topicname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly, so a new field goes in the same place
        // in both.
        dest.writeInt(this.id);
        dest.writeInt(this.cid);
        dest.writeInt(this.vid);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeLong(this.dateline);
        dest.writeString(this.title);
        dest.writeInt(this.catid);
        dest.writeString(this.catname);
        dest.writeInt(this.topicid);
        dest.writeString(this.topicname);
        dest.writeString(this.mp4url);
        dest.writeInt(this.status);
    }

    public VideoSentence() {
    }

    /**
     * Reads in the order writeToParcel wrote; strings written as null come back as null.
     */
    protected VideoSentence(Parcel in) {
        this.id = in.readInt();
        this.cid = in.readInt();
        this.vid = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.dateline = in.readLong();
        this.title = in.readString();
        this.catid = in.readInt();
        this.catname = in.readString();
        this.topicid = in.readInt();
        this.topicname = in.readString();
        this.mp4url = in.readString();
        this.status = in.readInt();
    }

    /**
     * Used by the Android framework to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VideoSentence> CREATOR = new Creator<VideoSentence>() {
        @Override
        public VideoSentence createFromParcel(Parcel source) {
            return new VideoSentence(source);
        }

        @Override
        public VideoSentence[] newArray(int size) {
            return new VideoSentence[size];
        }
    };
}
