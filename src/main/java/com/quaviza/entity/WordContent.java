/*
 * Gson model of one word book or category entry, with counts, level, audio and database URLs. It
 * also holds fields kept locally for study progress, selection, daily task size and child
 * ThreeEntity lists.
 */
package com.quaviza.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaviza.beidanci.entity.ThreeEntity;

import java.util.List;

public class WordContent {

	public static final int TYPE_CAT_NAME = 1;

	public static final int TYPE_WORD_NAME = 2;
	/**
	 * Initializers such as cid "0" and oneDayTaskNum 1 survive when the JSON omits the key, since
	 * the class has a default constructor that Gson can run.
	 */
	@SerializedName("cid")
	public String cid = "0";
	@SerializedName("title")
	public String title;
	@SerializedName("count")
	public int count;
	@SerializedName("passcount")
	public int passcount;
	@SerializedName("level")
	public int level;
	@SerializedName("mp3url")
	public String mp3url;
	@SerializedName("mp3usurl")
	public String mp3usurl;
	@SerializedName("dburl")
	public String dburl;
	@Expose
	public int oneDayTaskNum = 1;
	@Expose
	@SerializedName("hits_num")
	public int hits_num;
	@Expose
	public int studyProgress = 0;
	@Expose
	public int isSelect = 0;
	@Expose
	@SerializedName("intro")
	public String intro;
	@Expose
	@SerializedName("is_vip")
	public int is_vip;
	@Expose
	@SerializedName("img")
	public String img;
	@Expose
	public int twoId;
	@Expose
	public List<ThreeEntity> threeList;
	public int type = WordContent.TYPE_WORD_NAME;



}
