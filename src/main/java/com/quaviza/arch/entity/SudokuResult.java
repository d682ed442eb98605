/*
 * Room entity holding one sudoku result per article_id, with score, time used, sentence and word
 * counts, accuracy, rank, result JSON and a sync flag. SudokuDao_Impl writes all thirteen stored
 * columns. It reads rows back through the eleven-argument constructor, then sets rank and
 * syncStatus directly. articleDetailsT34 is not stored; AppDatabase.getSudokuArticleResult parses
 * it from result.
 */
package com.quaviza.arch.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.quaviza.entity.ArticleDetailsT34;

@Entity
public class SudokuResult {
    @PrimaryKey
    @NonNull
    public String article_id;
    public int catid;
    public int score;
    public int used_time;
    public int sent_count;
    public int sent_complete;
    public int words_true;
    public int words_false;
    public int words_count;
    public float accuracy;
    public String result;
    public int syncStatus;//0未同步，1已同步
    /**
     * Not a constructor argument, so it must be set on its own after construction.
     */
    public int rank;

    @Ignore
    public ArticleDetailsT34 articleDetailsT34;
    /**
     * Leaves every field at its default (null strings, zero numbers), so syncStatus starts at 0.
     */
    public SudokuResult() {

    }
    public SudokuResult(@NonNull String article_id, int catid, int score, int used_time, int sent_count, int sent_complete, int words_true, int words_false, int words_count, float accuracy, String result) {
        this.article_id = article_id;
        this.catid = catid;
        this.score = score;
        this.used_time = used_time;
        this.sent_count = sent_count;
        this.sent_complete = sent_complete;
        this.words_true = words_true;
        this.words_false = words_false;
        this.words_count = words_count;
        this.accuracy = accuracy;
        this.result = result;
    }
}
