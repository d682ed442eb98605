/*
 * Fixed set of kinds, each holding the display title given in its declaration.
 */
package com.quaviza.activity.articles.entity;

public enum TypeT12 {
    WORD("单词"),
    ARTICLE("讲义"),
    ARTICLE_EN("阅读"),
    ARTICLE_CN("中文"),
    EXAM("随堂测试");

    public String title;

    TypeT12(String title) {
        this.title = title;
    }
}
