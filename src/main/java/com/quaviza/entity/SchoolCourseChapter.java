/*
 * Extends BaseEntity with one course chapter's ids, title, audio length and size strings, learner
 * count and download path, and resolves that path to a full download address.
 */
package com.quaviza.entity;

import android.text.TextUtils;

import com.quaviza.constant.Address;

public class SchoolCourseChapter extends BaseEntity {

    /**
     * Public, static and not final, so assigning it changes the prefix that getRealDownUrl applies
     * for every chapter.
     */
    public static String PREFIX_DOWNLOAD_URL = Address.downLoadUrl;

    private long catid;
    private long id;
    private String title;

    private String download;
    private String updatetime;
    private String mp3len;
    private String mp3size;
    private int peoplecount;// 学习人数

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getPeoplecount() {
        return peoplecount;
    }

    public void setPeoplecount(int peoplecount) {
        this.peoplecount = peoplecount;
    }

    public String getMp3len() {
        return mp3len;
    }

    public void setMp3len(String mp3len) {
        this.mp3len = mp3len;
    }

    public String getMp3size() {
        return mp3size;
    }

    public void setMp3size(String mp3size) {
        this.mp3size = mp3size;
    }

    /**
     * Returns download unchanged when it is null or empty, or when it already starts with the
     * prefix; otherwise prepends the prefix, so with prefix P the value a.mp3 becomes Pa.mp3 while
     * Pa.mp3 stays as it is.
     */
    public String getRealDownUrl() {
        if (TextUtils.isEmpty(download))
            return download;
        if (!download.startsWith(PREFIX_DOWNLOAD_URL)) {
            return PREFIX_DOWNLOAD_URL + download;
        }
        return download;
    }
}
