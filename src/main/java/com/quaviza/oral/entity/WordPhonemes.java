/*
 * Holds one phoneme's pronunciation score and its start/end range, parsed by Gson from a word's
 * phonemes list. The class can be passed through a Parcel and is exposed through Spannable as a
 * colored range. getColor turns the score into one of three color bands, and the typeface is
 * always normal.
 */
package com.quaviza.oral.entity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.constant.StaticColor;
import com.quaviza.utils.Spannable;
import com.velviria.R;

/**
 * 音段分
 */
public class WordPhonemes implements Parcelable, Spannable {

    @SerializedName("phoneme")
    public String phoneme;
    @SerializedName("pronunciation")
    public int pronunciation;

    /**
     * Not annotated, so Gson matches them by field name. They are also written to the parcel.
     */
    public int start;
    public int end;

    /**
     * Gives Gson a no-argument constructor beside the Parcel one.
     */
    public WordPhonemes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes phoneme, pronunciation, start and end, in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneme);
        dest.writeInt(this.pronunciation);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }

    /**
     * Reads in the same order writeToParcel writes; both must change together.
     */
    protected WordPhonemes(Parcel in) {
        this.phoneme = in.readString();
        this.pronunciation = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public static final Parcelable.Creator<WordPhonemes> CREATOR = new Parcelable.Creator<WordPhonemes>() {
        @Override
        public WordPhonemes createFromParcel(Parcel source) {
            return new WordPhonemes(source);
        }

        @Override
        public WordPhonemes[] newArray(int size) {
            return new WordPhonemes[size];
        }
    };

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getColor() {
        // 80 and above is green, below 60 is red, and 60 to 79 falls through to white. For
        // example, 70 fails both tests and returns white.
        if (pronunciation >= 80) {
            return StaticColor.getInstance().getColor(R.color.skin_text_green);
        } else if (pronunciation < 60) {
            return StaticColor.getInstance().getColor(R.color.skin_text_red);
        }
        return Color.WHITE;
    }

    @Override
    public int getTypeface() {
        return Typeface.NORMAL;
    }
}
