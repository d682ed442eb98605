/*
 * Holds one scored word of a sentence, with its character range, texts and two flags. It is filled
 * from JSON through Gson, stored as a SPELL_WORD row by SpellWordDao, passed between Android
 * components as a Parcelable, and exposes its range and color through the Spannable methods.
 */
package com.quaviza.activity.video.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.utils.Spannable;

public class SpellWord implements Spannable, Parcelable {

    private long sentenceId;
    @SerializedName("value")
    private String value;
    @SerializedName("score")
    private int score;
    @SerializedName("start")
    private int start;
    @SerializedName("end")
    private int end;
    @SerializedName("en")
    private String en;
    @SerializedName("cn")
    private String cn;
    /**
     * Written to and read from the parcel, but SpellWordDao has no column for it, so storing and
     * reloading a word does not keep it.
     */
    private boolean isCheck;
    /**
     * Shared by two accessor pairs, isJoin/setJoin and getIsJoin/setIsJoin; SpellWordDao uses the
     * second pair.
     */
    private boolean isJoin;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    @Override
    public int getStart() {
        return this.start;
    }

    @Override
    public int getEnd() {
        return this.end;
    }

    @Override
    public int getColor() {
        // Colors by score: 85 yields this fixed color value, 59 yields red, and any score from 60
        // to 79 yields white.
        if (this.score >= 80) return 0xff008f01;
        if (this.score < 60) return Color.RED;
        return Color.WHITE;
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

    public SpellWord() {
    }

    /**
     * The int overload widens to long, so both setters store the same value.
     */
    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    @Override
    public int getTypeface() {
        // Returns zero for every word, whatever its score.
        return 0;
    }

    public boolean getIsJoin() {
        return this.isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public SpellWord(long sentenceId, String value, int score, int start, int end,
            String en, String cn, boolean isJoin) {
        this.sentenceId = sentenceId;
        this.value = value;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
        this.cn = cn;
        this.isJoin = isJoin;
    }

    public String getCn() {
        return this.cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor must read them back in
        // exactly that order; a field added at one spot but not the other shifts every later read
        // onto the wrong bytes.
        dest.writeLong(this.sentenceId);
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        // Each boolean travels as one byte, 1 for true and 0 for false; on reading, any nonzero
        // byte counts as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
    }

    protected SpellWord(Parcel in) {
        this.sentenceId = in.readLong();
        this.value = in.readString();
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.isCheck = in.readByte() != 0;
        this.isJoin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SpellWord> CREATOR = new Parcelable.Creator<SpellWord>() {
        @Override
        public SpellWord createFromParcel(Parcel source) {
            return new SpellWord(source);
        }

        @Override
        public SpellWord[] newArray(int size) {
            return new SpellWord[size];
        }
    };
}
