/*
 * Serializable report of a finished listen-and-write session. It holds time, ranking, credits,
 * word and correct counts, accuracy, and share and download links, each private field behind a
 * getter and setter.
 */
package com.quaviza.entity;

import java.io.Serializable;

public class ListenWriteReport implements Serializable {
    //分享链接
    private String shareurl;
    /**
     * The only public field, with no getter or setter, so callers read and write it directly.
     */
    public ProgramDetailItem nextcontent;
    //完成时间
    private int time;
    //总排名
    private int ranking;
    //获得积分
    private int credit;
    private String title;
    //单词总数
    private int word_count;
    //苦练分钟数
    private int minutes;
    //正确单词数
    private int right_count;
    //正确率
    private String cpl;
    // 下载地址
    private String download_url;


    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getRight_count() {
        return right_count;
    }

    public void setRight_count(int right_count) {
        this.right_count = right_count;
    }

    public String getCpl() {
        return cpl;
    }

    public void setCpl(String cpl) {
        this.cpl = cpl;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
