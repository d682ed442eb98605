/*
 * Holds one title row of an article list (text, vid, AI-icon flag and tip) and always reports
 * TYPE_TITLE as its item type.
 */
package com.quaviza.activity.articles.entity;

public class ContentTitle implements IArticleContent {

    public String title;
    public int vid;
    public int isAi;//是否展示ai图标
    public String aiTip;//ai文案提示

    public ContentTitle(String title, int vid, int isAi, String aiTip) {
        this.title = title;
        this.vid = vid;
        this.isAi = isAi;
        this.aiTip = aiTip;
    }

    @Override
    public int getType() {
        return TYPE_TITLE;
    }
}
