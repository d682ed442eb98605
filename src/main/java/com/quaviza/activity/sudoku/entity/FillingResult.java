/*
 * Record of one fill-in result, shaped for Gson and for greenDAO. Gson maps fields to JSON keys
 * through the SerializedName annotations. FillingResultDao stores every field as a column through
 * the accessors and its constructor, and the nested ArticleConverter turns the article details
 * object into JSON text for a single column.
 */
package com.quaviza.activity.sudoku.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.ArticleDetailsT34;
import com.news.utils.JsonFactory;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Des:T34填空
 */
public class FillingResult {
    /**
     * catid and article_id together form the table's unique index, so one row exists per pair.
     */
    @SerializedName("catid")
    public String catid;
    @SerializedName("article_id")
    public String article_id;
    /**
     * Numeric fields map to NOT NULL columns, so an unset value is stored as 0 rather than NULL.
     */
    @SerializedName("score")
    public int score;
    @SerializedName("used_time")
    public int used_time;
    @SerializedName("sent_count")
    public int sent_count;  //句子总数
    @SerializedName("sent_complete")
    public int sent_complete;   //完成句子数
    @SerializedName("words_true")
    public int words_true;
    @SerializedName("words_false")
    public int words_false;
    @SerializedName("words_count")
    public int words_count;
    /**
     * Stored in a REAL column; bindDouble widens the float on write and getFloat narrows it on
     * read.
     */
    @SerializedName("accuracy")
    public float accuracy;
    /**
     * Without an annotation Gson falls back on the field name, which here is the same key.
     */
    public int rank;
    @SerializedName("syncStatus")
    public int syncStatus;
    /**
     * Goes through ArticleConverter when stored, so the column holds JSON text; without an
     * annotation Gson names it by its field.
     */
    public ArticleDetailsT34 articleDetailsT34;     //文章相关信息

    /**
     * Parameter order matches column ordinals 0 to 12, which readEntity relies on when it builds
     * an entity from a cursor row.
     */
    public FillingResult(String catid, String article_id, int score, int used_time,
                         int sent_count, int sent_complete, int words_true, int words_false,
                         int words_count, float accuracy, int rank, int syncStatus,
                         ArticleDetailsT34 articleDetailsT34) {
        this.catid = catid;
        this.article_id = article_id;
        this.score = score;
        this.used_time = used_time;
        this.sent_count = sent_count;
        this.sent_complete = sent_complete;
        this.words_true = words_true;
        this.words_false = words_false;
        this.words_count = words_count;
        this.accuracy = accuracy;
        this.rank = rank;
        this.syncStatus = syncStatus;
        this.articleDetailsT34 = articleDetailsT34;
    }

    /**
     * Lets Gson and the DAO's fill-in readEntity start from an empty instance.
     */
    public FillingResult() {
    }

    /**
     * These accessors are what FillingResultDao reads when binding and writes when refilling an
     * entity.
     */
    public String getCatid() {
        return this.catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getArticle_id() {
        return this.article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUsed_time() {
        return this.used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getSent_count() {
        return this.sent_count;
    }

    public void setSent_count(int sent_count) {
        this.sent_count = sent_count;
    }

    public int getSent_complete() {
        return this.sent_complete;
    }

    public void setSent_complete(int sent_complete) {
        this.sent_complete = sent_complete;
    }

    public int getWords_true() {
        return this.words_true;
    }

    public void setWords_true(int words_true) {
        this.words_true = words_true;
    }

    public int getWords_false() {
        return this.words_false;
    }

    public void setWords_false(int words_false) {
        this.words_false = words_false;
    }

    public int getWords_count() {
        return this.words_count;
    }

    public void setWords_count(int words_count) {
        this.words_count = words_count;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getSyncStatus() {
        return this.syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public ArticleDetailsT34 getArticleDetailsT34() {
        return this.articleDetailsT34;
    }

    public void setArticleDetailsT34(ArticleDetailsT34 articleDetailsT34) {
        this.articleDetailsT34 = articleDetailsT34;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Bridges the article details object and its TEXT column by serializing it to JSON.
     */
    public static class ArticleConverter implements PropertyConverter<ArticleDetailsT34, String> {

        @Override
        public ArticleDetailsT34 convertToEntityProperty(String databaseValue) {
            // Null passes through in both directions, so a missing article stays a NULL column
            // rather than an empty JSON value.
            if (databaseValue == null) {
                return null;
            }
            // Parses the stored JSON back into an object through JsonFactory.
            return JsonFactory.fromJson(databaseValue, ArticleDetailsT34.class);
        }

        @Override
        public String convertToDatabaseValue(ArticleDetailsT34 entityProperty) {
            if (entityProperty == null) {
                return null;
            }

            // Serializes the object to JSON through JsonFactory for storage.
            return JsonFactory.toJson(entityProperty);
        }
    }
}
