/*
 * Holds one video sentence as Gson reads it from JSON: its en and cn text, its start and end
 * values and its score values. It travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor write and read the fields in one fixed order, which
 * must stay identical in both. The ISentence getters expose the score fields, and the static
 * addSubtitles fills in character positions for each sentence's subtitle words.
 */
package com.quaviza.activity.video.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoSentence implements Parcelable, ISentence {

    /**
     * Gson accepts either sentence_id or id as the JSON key for this field.
     */
    @Expose
    @SerializedName(value = "sentence_id", alternate = {"id"})
    public int id;
    @SerializedName("vid")
    public int vid;
    @SerializedName("start")
    public int start;
    @SerializedName("end")
    public int end;
    @SerializedName("en")
    @Expose
    public String en;
    @SerializedName("cn")
    @Expose
    public String cn;
    @SerializedName("point")
    @Expose
    public int point;
    @SerializedName("integrity")
    @Expose
    public int integrity;
    @SerializedName("accuracy")
    @Expose
    public int accuracy;
    @SerializedName("fluency")
    @Expose
    public int fluency;
    @SerializedName("detail")
    @Expose
    public ArrayList<WordEntity> detail;

    /**
     * Starts empty for objects built with the no-arg constructor. The Parcel constructor replaces
     * it with whatever list was written.
     */
    public List<Content.Subtitles> subtitles = new ArrayList<>();


    public double durationRecord;

    public VideoSentence() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    protected VideoSentence(Parcel in) {
        this.id = in.readInt();
        this.vid = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.point = in.readInt();
        this.integrity = in.readInt();
        this.accuracy = in.readInt();
        this.fluency = in.readInt();
        this.detail = in.createTypedArrayList(WordEntity.CREATOR);
        this.subtitles = in.createTypedArrayList(Content.Subtitles.CREATOR);
        this.durationRecord = in.readDouble();
    }


    /**
     * True only when detail is non-null and has at least one entry.
     */
    public boolean isOval() {
        return detail != null && !detail.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.vid);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeInt(this.point);
        dest.writeInt(this.integrity);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.fluency);
        dest.writeTypedList(this.detail);
        dest.writeTypedList(this.subtitles);
        dest.writeDouble(this.durationRecord);
    }

    /**
     * Lets Android rebuild single VideoSentence objects and arrays of them from a Parcel.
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

    @Override
    public String getEn() {
        return en;
    }


    @Override
    public int getPoint() {
        return point;
    }

    @Override
    public int getIntegrity() {
        return integrity;
    }

    @Override
    public int getAccuracy() {
        return accuracy;
    }

    @Override
    public int getFluency() {
        return fluency;
    }

    @Override
    public ArrayList<WordEntity> getDetail() {
        return detail;
    }

    /**
     * Gives each subtitle its character offset and span within the sentence, as if the words were
     * joined with single spaces. Example: words I, am, ok get lengths 2, 3, 2 (the last has no
     * trailing space) and startIndex 0, 2, 5. Sentences with a null or empty list are skipped.
     * Each w must be non-null, because its length is read.
     */
    public static void addSubtitles(List<VideoSentence> contentList) {
        for (VideoSentence entity : contentList) {
            if (entity.subtitles != null && !entity.subtitles.isEmpty()) {
                // The running offset restarts at 0 for each sentence and carries across that
                // sentence's words only.
                int startIndex = 0;
                for (int i = 0; i < entity.subtitles.size(); i++) {
                    Content.Subtitles subtitles = entity.subtitles.get(i);
                    subtitles.startIndex = startIndex;
                    if (i < entity.subtitles.size() - 1) {
                        subtitles.length = (subtitles.w.length() + 1);
                    } else {
                        subtitles.length = (subtitles.w.length());
                    }
                    startIndex += subtitles.length;
                }
            }
        }
    }
}
