/*
 * Styled span over a piece of text, parsed from JSON and passed through a Parcel. Its position
 * comes from start and len, its typeface from the bold flag, and its colour from a hex string with
 * a fixed fallback. Parcel write and read keep the order start, color, bold, len, mark.
 */
package com.quaviza.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.utils.Spannable;

public class De implements Spannable, Parcelable {
    private static final String FIELD_START = "start";
    private static final String FIELD_COLOR = "color";
    private static final String FIELD_BOLD = "bold";
    private static final String FIELD_LEN = "len";

    @SerializedName(FIELD_START)
    public int mStart;
    @SerializedName(FIELD_COLOR)
    public String mColor;
    @SerializedName(FIELD_BOLD)
    public int mBold;
    @SerializedName(FIELD_LEN)
    public int mLen;
    @SerializedName("mark")
    public String mark;


    @Override
    public int getStart() {
        return mStart;
    }

    @Override
    public int getEnd() {
        // End is derived as start plus len. For example start 4 and len 3 give 7.
        return mStart + mLen;
    }

    @Override
    public int getTypeface() {
        // Passes the raw bold int through unchanged as the typeface value.
        return mBold;
    }

    @Override
    public int getColor() {
        try {
            // Strips every non-hex character before parsing, so "#ff0000" and "ff 00 00" both
            // become "#ff0000". Color.parseColor accepts only 6 or 8 hex digits and throws
            // otherwise. A null mColor throws as well, and both failures land in the catch.
            return Color.parseColor("#" + mColor.replaceAll("[^\\dA-Fa-f]", ""));
        } catch (Exception e) {
            // On a failed parse, bold spans (mBold 1) fall back to a fixed green and all others to
            // white.
            if (mBold == 1)
                return Color.parseColor("#0C720B");
            return Color.WHITE;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is start, color, bold, len, mark. The Parcel constructor reads the same sequence.
        dest.writeInt(this.mStart);
        dest.writeString(this.mColor);
        dest.writeInt(this.mBold);
        dest.writeInt(this.mLen);
        dest.writeString(this.mark);
    }

    public De() {
    }

    protected De(Parcel in) {
        this.mStart = in.readInt();
        this.mColor = in.readString();
        this.mBold = in.readInt();
        this.mLen = in.readInt();
        this.mark = in.readString();
    }

    public static final Parcelable.Creator<De> CREATOR = new Parcelable.Creator<De>() {
        @Override
        public De createFromParcel(Parcel source) {
            return new De(source);
        }

        @Override
        public De[] newArray(int size) {
            return new De[size];
        }
    };
}
