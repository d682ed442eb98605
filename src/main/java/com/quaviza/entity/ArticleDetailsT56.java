/*
 * Gson model of an article detail response, shaped like ArticleDetailsT12. Here, though, "switch"
 * and "ting" are strings, a "playurl" key is mapped, and ContentEntity implements no interface and
 * reports no type. Each sentence carries Chinese and English text, an optional image and a list of
 * style entries.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleDetailsT56 {
    public static class ContentEntity {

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
	/**
	 * A string here, while ArticleDetailsT12 maps the same key to an int.
	 */
	@SerializedName("switch")
	public String m_switch;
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
	/**
	 * Mapped from JSON here; ArticleDetailsT34 instead fills its own playurl from mp3 on demand.
	 */
	@SerializedName("playurl")
	public String playurl;
	@SerializedName("page")
	public String page;
	@SerializedName("content")
	public ArrayList<ContentEntity> content;
	@SerializedName("mp3")
	public String mp3;
}
