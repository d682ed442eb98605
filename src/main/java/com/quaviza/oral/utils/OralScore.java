package com.quaviza.oral.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scores (0-100) of one spoken sentence or word: overall point, fluency, completeness and
 * pronunciation. Parcelable, so a score can be handed to a fragment in its arguments.
 */
public class OralScore implements Parcelable {
    public int point;
    public int fluency;
    public int integrity;
    public int pronunciation;

    public OralScore() {
    }

    protected OralScore(Parcel in) {
        point = in.readInt();
        fluency = in.readInt();
        integrity = in.readInt();
        pronunciation = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(point);
        dest.writeInt(fluency);
        dest.writeInt(integrity);
        dest.writeInt(pronunciation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OralScore> CREATOR = new Creator<OralScore>() {
        @Override
        public OralScore createFromParcel(Parcel in) {
            return new OralScore(in);
        }

        @Override
        public OralScore[] newArray(int size) {
            return new OralScore[size];
        }
    };
}
