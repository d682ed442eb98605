/*
 * Holds one banner entry: id, title, image fields, type and is_book, all strings.
 */
package com.quaviza.entity;

public class RecommendHeadlineBanner {
    public String id;
    public String title;
    public String banner;//背景图片
    public  String  lmpic;
    public String  type;
    public  String is_book;
}
