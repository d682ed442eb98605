package com.quaviza.search.entity;

import com.quaviza.entity.WordEntity;
import com.quaviza.word.record.WordEntityConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Index;

import java.util.ArrayList;

/**
 * The user's last scored reading of one example sentence of a word: total score, the three part
 * scores and the per-word results, one row per sentence id and word.
 */
@Entity(indexes = {
        @Index(value = "sid,word", unique = true)
})
public class WordSentenceRecordEntity {
    private String sid;
    private String word;
    private int score;
    private int accuracy;
    private int fluency;
    private int integrity;
    @Convert(converter = WordEntityConverter.class, columnType = String.class)
    private ArrayList<WordEntity> result;

    @Generated
    public WordSentenceRecordEntity(String sid, String word, int score, int accuracy, int fluency,
            int integrity, ArrayList<WordEntity> result) {
        this.sid = sid;
        this.word = word;
        this.score = score;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.integrity = integrity;
        this.result = result;
    }

    @Generated
    public WordSentenceRecordEntity() {
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return this.fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return this.integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public ArrayList<WordEntity> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }
}
