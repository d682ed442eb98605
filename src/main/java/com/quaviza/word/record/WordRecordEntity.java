/*
 * A greenDAO entity made of public fields with plain getters and setters, so values can be set
 * either directly or through the accessors. The unique index on word means no two rows share a
 * word, and the scored word list is kept in one text column through WordEntityConverter.
 */
package com.quaviza.word.record;

import com.quaviza.entity.WordEntity;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Index;

import java.util.ArrayList;

/**
 * The last pronunciation score of a word the user recorded in the word lookup (one row per word):
 * overall score, accuracy, fluency, integrity and the scored word list as JSON.
 */
@Entity
public class WordRecordEntity {
    /**
     * Unique index: a lookup by word finds at most one row, and the database will not hold two
     * rows with an equal word value.
     */
    @Index(unique = true)
    public String word;
    public int score;
    public int accuracy;
    public int fluency;
    public int integrity;
    /**
     * On write, greenDAO turns the list into a String column with WordEntityConverter, and on read
     * it rebuilds the list from that column.
     */
    @Convert(converter = WordEntityConverter.class, columnType = String.class)
    public ArrayList<WordEntity> result;

    /**
     * Sets every column at once. The list is kept by reference and not copied, so later changes to
     * it show up the next time the entity is saved.
     */
    public WordRecordEntity(String word, int score, int accuracy, int fluency, int integrity,
            ArrayList<WordEntity> result) {
        this.word = word;
        this.score = score;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.integrity = integrity;
        this.result = result;
    }

    /**
     * No-argument constructor, so an empty instance can be made and then filled through the
     * setters or fields.
     */
    public WordRecordEntity() {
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
