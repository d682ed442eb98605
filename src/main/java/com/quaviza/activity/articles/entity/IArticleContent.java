/*
 * Shared contract for article list items: each implementation returns one of these constants from
 * getType to pick its row kind.
 */
package com.quaviza.activity.articles.entity;

public interface IArticleContent {

       int TYPE_CONTENT = 0;//原文
       int TYPE_TITLE = 1;//标题
       int TYPE_NOTES_TITLE = 2;//笔记标题
       int TYPE_NOTES = 3;//笔记内容
       int TYPE_EMPTY_COMMENT = 4;//评论为空
       int TYPE_T12 = 5;
       int TYPE_BOTTOM_WX_BANNER = 6;//底部微信banner
       int PERIODICAL_CATEGORY_TITLE = 7;//分类名称
       int PERIODICAL_CATEGORY_ITEM = 8;
       int PERIODICAL_GO_RESULT_ITEM = 9;//跳转到精听结果页
       int PERIODICAL_REPORT_CONTENT = 10;//报告内容
       int TYPE_NEXT = 11;//下一课
       int EXPLAIN_POINT_TOP_TYPE = 12;//讲义知识点

       int SENTENCE_NOTE = 13;//句子笔记对应的type

       /**
        * Numerically equal to TYPE_TITLE, so a bare 1 cannot show which of the two is meant.
        */
       int ARTICLE_NOTE_TYPE = 1;//句子或者文章笔记调对应的type
       int PERIODICAL_ARTICLE_NOTE_TYPE = 40;

       int getType();
}
