/*
 * Gson model of an article detail response: top-level metadata plus a list of ContentEntity
 * sentences, each with Chinese and English text, an optional image and style entries.
 * ContentEntity implements IArticleContent, and wxMiniUrl, showType and the fields after content
 * carry no @SerializedName.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.entity.TypeT12;

import java.util.ArrayList;

public class ArticleDetailsT12 {
    public static class ContentEntity implements IArticleContent {

		/**
		 * cn : 今日单词：garment服装；over-turning推翻；colored有色人种；aristocrat贵族。  
		 * youku : 
		 * en : Today's keywords: garment - clothing；over-turning overthrow；colored people- the aristocratic.
		 * img : {}
		 * des : []
		 */

		@SerializedName("cn")
		public String cn;
		@SerializedName("youku")
		public String youku;
		@SerializedName("en")
		public String en;
		@SerializedName("img")
		public Img img;
		@SerializedName("des")
		public ArrayList<De> des = new ArrayList<>();

		public TypeT12 showType;

		@Override
		public int getType() {
			// Every ContentEntity reports the constant 5, whatever its content.
			return 5;
		}
	}

	public static class Img {
		/**
		 * width : 1125
		 * height : 824
		 */

		@SerializedName("url")
		public String url;
		@SerializedName("width")
		public String width;
		@SerializedName("height")
		public String height;

		public String wxMiniUrl;
	}

	/**
	 * type : 2
	 * switch : 1
	 * catid : 3
	 * catname : 词汇
	 * ting : 开启听力
	 * page : 1
	 * content : [{}]
	 */

	@SerializedName("title")
	public String title;


	@SerializedName("type")
	public int type;


	@SerializedName("switch")
	public int m_switch;
	@SerializedName("catid")
	public String catid;
	@SerializedName("catname")
	public String catname;
	@SerializedName("lmpic")
	public String lmpic;
	@SerializedName("ting")
	public String ting;
	@SerializedName("shareurl")
	public String shareurl;
	@SerializedName("page")
	public String page;
	@SerializedName("mp3")
	public String mp3;
	@SerializedName("content")
	public ArrayList<ContentEntity> content;


	public int is_ai;
	public String ai_tip;
	public int collect_type;
	public int handout_down;
	public int pdf_down;
	public int is_pdf;
	public int is_note;

	public String read_info;
}
