/*
 * List item of type TYPE_NOTES_TITLE; callers set recommendPic, since neither constructor does.
 */
package com.quaviza.activity.articles.entity;

import com.quaviza.entity.RecommendPic;

public class NotesTitle implements IArticleContent {
    public int studyCount;
    public RecommendPic recommendPic;
    public int notesCount;
    public String name;

    /**
     * Counts form: name stays null.
     */
    public NotesTitle(int studyCount, int notesCount) {
        this.studyCount = studyCount;
        this.notesCount = notesCount;
    }

    /**
     * Name form: both counts stay 0.
     */
    public NotesTitle(String value) {
        this.name = value;
    }

    @Override
    public int getType() {
        return TYPE_NOTES_TITLE;
    }
}
