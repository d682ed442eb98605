package com.quaviza.activity.articles.entity;

/**
 * A draft the user typed for an article (row of EDIT_CONTENT, one per article and host), kept so
 * the text can be restored when the editor is opened again.
 */
public class EditContent {
    String articleId;
    int hostId;
    public String content;

    public EditContent(String articleId, int hostId, String content) {
        this.articleId = articleId;
        this.hostId = hostId;
        this.content = content;
    }

    public EditContent(String articleId, String content) {
        this.articleId = articleId;
        this.content = content;
    }

    public String getArticleId() {
        return this.articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getHostId() {
        return this.hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
