/*
 * Room entity holding one speech scoring result per article_id, with overall and per-part scores,
 * time used, result JSON and a sync flag. Room builds rows through the first constructor because
 * the second is marked @Ignore. syncStatus is not a constructor argument, so it is filled through
 * its public field. articleDetailsT34 is not stored; AppDatabase.getArticleResult fills it from
 * result.
 */
package com.quaviza.arch.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.quaviza.entity.ArticleDetailsT34;

@Entity
public class SpeechResult {
    @PrimaryKey
    @NonNull
    public String article_id;
    public int catid;
    public int score;
    public int fluency;
    public int integrity;
    public int pronunciation;
    public int used_time;
    public String result;
    public int syncStatus;//0未同步，1已同步

    @Ignore
    public ArticleDetailsT34 articleDetailsT34;

    public SpeechResult(@NonNull String article_id, int catid, int score, int fluency, int integrity, int pronunciation, int used_time, String result) {
        this.article_id = article_id;
        this.catid = catid;
        this.score = score;
        this.fluency = fluency;
        this.integrity = integrity;
        this.pronunciation = pronunciation;
        this.used_time = used_time;
        this.result = result;
    }
    /**
     * Leaves fluency, integrity, pronunciation and syncStatus at 0.
     */
    @Ignore
    public SpeechResult(@NonNull String article_id, int catid, int score, int used_time, String result) {
        this.article_id = article_id;
        this.catid = catid;
        this.score = score;
        this.used_time = used_time;
        this.result = result;
    }
}
