/*
 * Holds one sentence of a speech exercise: its English and Chinese text, two sets of timing
 * values, the scores point, integrity, fluency and accuracy, and per-word results. Lists of these
 * are serialized with Gson into the SENTENCES column, which skips the three transient fields, so
 * after a reload they keep their default values.
 */
package com.quaviza.activity.speech.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;

import java.util.List;

public class SpeechSentence {
    public String en;
    public String cn;
    /**
     * 句子起始位置  毫秒
     */
    public long start;
    public long end;
    public int point;
    /**
     * The SerializedName values equal the field names, so the JSON keys stay fixed even if these
     * fields are renamed.
     */
    @SerializedName("integrity")
    public int integrity;
    @SerializedName("fluency")
    public int fluency;
    @SerializedName("accuracy")
    public int accuracy;
    public List<WordEntity> result;//每个单词的评测分数
    public boolean showCn;
    public long duration;
    public long startTime, endTime;
    public List<WordEntity> jiuyinCache;//缓存评测结果
    public List<MaskWord> maskWords;
    public transient List<Content.Subtitles> subtitles;
    public transient List<String> keyWords;
    public transient int subtitlePlayingIndex;

    /**
     * Sets point to -1 rather than leaving it at 0. This constructor fills startTime and endTime,
     * not start and end.
     */
    public SpeechSentence(String en, String cn, long startTime, long endTime) {
        this.en = en;
        this.cn = cn;
        this.startTime = startTime;
        this.endTime = endTime;
        point = -1;
    }
    /**
     * Takes int start and end, which are widened to long on assignment.
     */
    public SpeechSentence(String en, String cn, int start, int end, int point) {
        this.en = en;
        this.cn = cn;
        this.start = start;
        this.end = end;
        this.point = point;
    }

    public SpeechSentence() {
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

}
