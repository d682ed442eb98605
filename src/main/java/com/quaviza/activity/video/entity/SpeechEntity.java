/*
 * Holds one scored span of a spoken sentence, with its text, start and end times and score, linked
 * to a sentence row through sentenceId. As a Spannable it reports its range and a colour picked
 * from the score. As a Parcelable it can be passed between Android components.
 */
package com.quaviza.activity.video.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaviza.entity.WordEntity;
import com.quaviza.utils.Spannable;

public class SpeechEntity implements Spannable, Parcelable {
    private int score;//分数
    public int start;//开始时间
    public int end;//结束时间
    public String en;//内容
    private long sentenceId;

    public SpeechEntity() {
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Returns null for null input; the copy leaves sentenceId at zero until saveSentenceSpeech
     * assigns it.
     */
    public static SpeechEntity fromWordEntity(WordEntity wordEntity) {
        if (wordEntity == null) {
            return null;
        }
        SpeechEntity entity = new SpeechEntity();
        entity.score = wordEntity.getScore();
        entity.start = wordEntity.getStart();
        entity.end = wordEntity.getEnd();
        entity.en = wordEntity.getEn();
        return entity;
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
        // Three bands: above 70, below 30, and 30 to 70 inclusive, so a score of exactly 70 or 30
        // takes the third colour.
        if (score > 70) {
            return 0xFF00A050;
        } else if (score < 30) {
            return 0xFFFF4D4D;
        } else {
            return 0xFFFFFFFF;
        }
    }

    @Override
    public int getTypeface() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; sentenceId is not
        // written, so a copy read back from a parcel has sentenceId 0.
        dest.writeInt(this.score);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.en);
    }

    public SpeechEntity(long sentenceId, int score, int start, int end, String en) {
        this.sentenceId = sentenceId;
        this.score = score;
        this.start = start;
        this.end = end;
        this.en = en;
    }

    public long getSentenceId() {
        return this.sentenceId;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getEn() {
        return this.en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    protected SpeechEntity(Parcel in) {
        this.score = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.en = in.readString();
    }

    public static final Creator<SpeechEntity> CREATOR = new Creator<SpeechEntity>() {
        @Override
        public SpeechEntity createFromParcel(Parcel source) {
            return new SpeechEntity(source);
        }

        @Override
        public SpeechEntity[] newArray(int size) {
            return new SpeechEntity[size];
        }
    };
}
