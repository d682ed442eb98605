/*
 * List item with no data of its own; it only reports TYPE_EMPTY_COMMENT.
 */
package com.quaviza.activity.articles.entity;

public class EmptyComment implements IArticleContent {

    @Override
    public int getType() {
        return TYPE_EMPTY_COMMENT;
    }
}
