/*
 * Article bean with private fields and plain getters and setters, built on ArticlePassEntity. Its
 * one derived value is the audio URL from getRealMp3Url, which adds the download host to a
 * relative mp3 path. Sentences are held as ArticleSentenceEntity items in content.
 */
package com.quaviza.entity;

import android.text.TextUtils;

import com.quaviza.constant.Address;

import java.util.List;

public class ArticleEntity extends ArticlePassEntity{

	private String title;//标题
	private String mp3;//音频文件地址
	private String lrc;//歌词
	private int type;//课程类型
	private String switchX;//开关
	/**
	 * Kept as an int, unlike the string catid in the Gson article models.
	 */
	private int catid;
	private String catname;//分类名字
	private String lmpic;//封面
	private String ting;
	private String shareurl;//分享地址
	private List<ArticleSentenceEntity> content;
	/**
	 * Not touched by getRealMp3Url or toString; it is held only for callers that read it.
	 */
	private String playurl;//替换音频文件地址

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMp3() {
		return mp3;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public String getLrc() {
		return lrc;
	}

	public void setLrc(String lrc) {
		this.lrc = lrc;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSwitchX() {
		return switchX;
	}

	public void setSwitchX(String switchX) {
		this.switchX = switchX;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	public String getLmpic() {
		return lmpic;
	}

	public void setLmpic(String lmpic) {
		this.lmpic = lmpic;
	}

	public String getTing() {
		return ting;
	}

	public void setTing(String ting) {
		this.ting = ting;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public List<ArticleSentenceEntity> getContent() {
		return content;
	}

	public void setContent(List<ArticleSentenceEntity> content) {
		this.content = content;
	}

	/**
	 * Null or empty mp3 is returned unchanged, and a value that already starts with
	 * Address.downLoadUrl is returned as is. Otherwise the prefix is added, so "x/a.mp3" becomes
	 * Address.downLoadUrl + "x/a.mp3".
	 */
	public String getRealMp3Url(){
		if (TextUtils.isEmpty(mp3)){
			return mp3;
		}
		if (!mp3.startsWith(Address.downLoadUrl))
			return Address.downLoadUrl + mp3;
		return mp3;
	}

	@Override
	public String toString() {
		// Lists only this class's own fields except playurl, with content printed through each
		// sentence's own toString.
		return "ArticleEntity{" +
				", title='" + title + '\'' +
				", mp3='" + mp3 + '\'' +
				", lrc='" + lrc + '\'' +
				", type=" + type +
				", switchX='" + switchX + '\'' +
				", catid='" + catid + '\'' +
				", catname='" + catname + '\'' +
				", lmpic='" + lmpic + '\'' +
				", ting='" + ting + '\'' +
				", shareurl='" + shareurl + '\'' +
				", content=" + content +
				'}';
	}

	public String getPlayurl() {
		return playurl;
	}

	public void setPlayurl(String playurl) {
		this.playurl = playurl;
	}
}
