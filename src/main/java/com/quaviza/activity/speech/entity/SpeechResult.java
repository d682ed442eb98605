/*
 * Carries one pronunciation evaluation result: scores, timing, recording location, author and
 * per-sentence details. Gson fills it from JSON through the SerializedName keys. The same class is
 * the entity registered with SpeechResultDao, which SpeechDbManager uses to look rows up by
 * news_id. The static checkIsNull helpers let callers test for a usable sentence list or index
 * before touching sentences.
 */
package com.quaviza.activity.speech.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 评测结果
 */
public class SpeechResult {

    /**
     * Key that SpeechDbManager uses to find, count and delete stored results.
     */
    @SerializedName("news_id")
    public String news_id;
    @SerializedName("catid")
    public int catid;
    @SerializedName("title")
    public String title;

    @SerializedName("catname")
    public String catname;

    @SerializedName("type")
    public int type;

    public String playUrl;
    // 服务器分数
    @SerializedName("point")
    public int point;
    // 流利度
    @SerializedName("fluency")
    public int fluency;
    // 完整度
    @SerializedName("integrity")
    public int integrity;
    // 发音准确度
    @SerializedName("accuracy")
    public int accuracy;
    // 测评用时
    @SerializedName("used_time")
    public int used_time;
    // 录音地址
    @SerializedName("audio_url")
    public String audio_url;
    @SerializedName("file_code")
    public String file_code;
    /**
     * Read from the JSON key "id". The history list uses it for its checked ids and to open the
     * detail screen.
     */
    @SerializedName("id")
    public String recordId;
    public int isChange;

    public int syncStatus;

    //用户id
    @SerializedName("uid")
    public String uid;

    @SerializedName("user_ico")
    public String user_ico;

    @SerializedName("username")
    public String username;
    // 点赞数量
    @SerializedName("praise_num")
    public int praise_num;
    // 播放数量
    @SerializedName("play_num")
    public String play_num;
    /**
     * Seconds since the epoch. The history list multiplies it by 1000 before formatting.
     */
    @SerializedName("dateline")
    public long dateline;
    public int commitCount;

    /**
     * Per-sentence details. A null list counts as missing in both checkIsNull overloads.
     */
    @SerializedName("sentences")
    public ArrayList<SpeechSentence> sentences;

    /**
     * Selection flag for the history list's edit mode, toggled by its checkbox.
     */
    public boolean checked;

    /**
     * Sets the scoring and storage fields, and the last parameter becomes syncStatus. Author,
     * counters, dateline, category name and checked keep their default values.
     */
    public SpeechResult(String title, int type, String news_id, int catid,
                        String playUrl, int point, int fluency, int integrity, int accuracy,
                        int used_time, String audio_url, String file_code, String recordId,
                        ArrayList<SpeechSentence> sentences, int commitCount, int isChange,
                        int status) {
        this.title = title;
        this.type = type;
        this.news_id = news_id;
        this.catid = catid;
        this.playUrl = playUrl;
        this.point = point;
        this.fluency = fluency;
        this.integrity = integrity;
        this.accuracy = accuracy;
        this.used_time = used_time;
        this.audio_url = audio_url;
        this.file_code = file_code;
        this.recordId = recordId;
        this.sentences = sentences;
        this.commitCount = commitCount;
        this.isChange = isChange;
        this.syncStatus = status;
    }

    public SpeechResult() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNews_id() {
        return this.news_id;
    }

    public void setNews_id(String newsId) {
        this.news_id = newsId;
    }

    public int getCatid() {
        return this.catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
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

    public int getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getUsed_time() {
        return this.used_time;
    }

    public void setUsed_time(int usedTime) {
        this.used_time = usedTime;
    }

    public String getAudio_url() {
        return this.audio_url;
    }

    public void setAudio_url(String audioUrl) {
        this.audio_url = audioUrl;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int status) {
        this.syncStatus = status;
    }

    /**
     * True when there is no result or its sentence list is null or empty, meaning there is nothing
     * to show sentence by sentence.
     */
    public static boolean checkIsNull(SpeechResult speechResult) {
        return !(speechResult != null && speechResult.sentences != null && !speechResult.sentences.isEmpty());
    }

    /**
     * True unless index lies within 0 to size minus one. With 3 sentences, index 2 gives false,
     * while 3 or -1 give true.
     */
    public static boolean checkIsNull(SpeechResult articleResult, int index) {
        return !(articleResult != null && articleResult.sentences != null && articleResult.sentences.size() > index && index >= 0);
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public ArrayList<SpeechSentence> getSentences() {
        return this.sentences;
    }

    public void setSentences(ArrayList<SpeechSentence> sentences) {
        this.sentences = sentences;
    }

    public String getFile_code() {
        return this.file_code;
    }

    public void setFile_code(String file_code) {
        this.file_code = file_code;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCommitCount() {
        return commitCount;
    }

    public void setCommitCount(int commitCount) {
        this.commitCount = commitCount;
    }

    public int getIsChange() {
        return this.isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }
}
