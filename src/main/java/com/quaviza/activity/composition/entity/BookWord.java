/*
 * Holds one scored word of a sentence, together with its character range and a colour derived from
 * its score, so that code styling text through the Spannable interface can use it. It is also
 * Parcelable: it writes its eight fields and reads them back in the same fixed order, so it can be
 * passed between Android components.
 */
package com.quaviza.activity.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaviza.utils.Spannable;

public class BookWord implements Spannable, Parcelable {

    private String hid;
    private long sentenceId;
    private String value;
    private int score;
    private int start, end;
    private String en;
    private boolean isJoin;

    public BookWord(String hid, long sentenceId, String value, int score, int start, int end, String en, boolean isJoin) {
        this.hid = hid;
        this.sentenceId = sentenceId;
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
        this.isJoin = isJoin;
    }

    /**
     * isJoin and getIsJoin read the same field, and setJoin and setIsJoin write it.
     */
    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    @Override
    public int getTypeface() {
        return 0;
    }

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
        // Scores fall into three bands: 80 or more returns the first colour, below 60 the second,
        // and 60 to 79 the last. For example, 85, 59 and 70 each pick a different one.
        if (score >= 80) {
            return 0xff008f01;
        } else if (score < 60) {
            return 0xffff0000;
        }
        return 0xffffffff;
    }

    public long getSentenceId() {
        return sentenceId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public BookWord() {
    }

    /**
     * An int id is widened to long, so both overloads store the same value.
     */
    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hid);
        dest.writeLong(this.sentenceId);
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
    }

    public boolean getIsJoin() {
        return this.isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    protected BookWord(Parcel in) {
        this.hid = in.readString();
        this.sentenceId = in.readLong();
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        // Any non-zero byte reads back as true.
        this.isJoin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BookWord> CREATOR = new Parcelable.Creator<BookWord>() {
        @Override
        public BookWord createFromParcel(Parcel source) {
            return new BookWord(source);
        }

        @Override
        public BookWord[] newArray(int size) {
            return new BookWord[size];
        }
    };
}
