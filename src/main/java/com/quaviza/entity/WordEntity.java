/*
 * Word in a scored pronunciation result, extending BaseWord with a score, a value string, a join
 * flag, phoneme data and a span. getColor maps the score to an ARGB text colour for Spannable
 * highlighting. The Parcelable members write and read every field, including the inherited start,
 * end and en, in one fixed order.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.quaviza.oral.entity.SOralResult;
import com.quaviza.oral.entity.WordPhonemes;
import com.quaviza.utils.Spannable;

import java.util.List;

public class WordEntity extends BaseWord implements Spannable, Parcelable {

    public List<WordPhonemes> wordPhonemes;
    public SOralResult.ResultBean.WordsBean.SpanBean span;
    @Expose
    protected int score;
    @Expose
    protected String value;
    protected boolean is_join;

    public WordEntity() {
        super();
    }

    /**
     * Both field constructors leave wordPhonemes and span null, and this one also leaves value
     * null.
     */
    public WordEntity(String en, int score, boolean is_join) {
        this.en = en;
        this.score = score;
        this.is_join = is_join;
    }

    public WordEntity(String en, String value, int score, boolean is_join) {
        this.en = en;
        this.value = value;
        this.score = score;
        this.is_join = is_join;
    }

    public boolean is_join() {
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "WordEntity{" +
                "start=" + start +
                ", end=" + end +
                ", en='" + en + '\'' +
                ", value='" + value + '\'' +
                ", score=" + score +
                ", is_join=" + is_join +
                '}';
    }

    @Override
    public int getColor() {
        // Score bands are 80 and above for green 0xFF00A050, 60 to 79 for white, and below 60 for
        // red 0xFFFF4D4D. A score of 75 gives white, and a score of 59 gives red.
        if (score >= 80) {
            return 0xFF00A050;
        } else if (score >= 60) {
            return 0xFFFFFFFF;
        } else {
            return 0xFFFF4D4D;
        }
    }

    @Override
    public int getTypeface() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeInt(this.score);
        dest.writeByte(this.is_join ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.wordPhonemes);
        dest.writeParcelable(this.span, flags);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
    }

    /**
     * Reads fields back in writeToParcel's order; SpanBean's class loader lets readParcelable
     * locate that type's CREATOR.
     */
    protected WordEntity(Parcel in) {
        this.value = in.readString();
        this.score = in.readInt();
        this.is_join = in.readByte() != 0;
        this.wordPhonemes = in.createTypedArrayList(WordPhonemes.CREATOR);
        this.span = in.readParcelable(SOralResult.ResultBean.WordsBean.SpanBean.class.getClassLoader());
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild WordEntity from a Parcel, and each call
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<WordEntity> CREATOR = new Parcelable.Creator<WordEntity>() {
        @Override
        public WordEntity createFromParcel(Parcel source) {
            return new WordEntity(source);
        }

        @Override
        public WordEntity[] newArray(int size) {
            return new WordEntity[size];
        }
    };
}
