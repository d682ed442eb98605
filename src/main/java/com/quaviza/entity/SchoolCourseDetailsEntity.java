/*
 * Extends BaseEntity with a course's intro, icon address, channel title, row count and chapter
 * list of ProgramDetailItem, plus public hits and url fields.
 */
package com.quaviza.entity;

import java.util.ArrayList;

public class SchoolCourseDetailsEntity extends BaseEntity {
    private int rowcount;
    private String intro;//介绍
    private String lmpic;//图标地址
    private String channel;//标题
    /**
     * The getter and setter hand over the same list object without copying, so changes made
     * through one reference show in the other.
     */
    private ArrayList<ProgramDetailItem> list;//章节列表

    /**
     * hits and url are public with no accessors, and toString leaves them out.
     */
    public int hits;
    public String url;

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public ArrayList<ProgramDetailItem> getList() {
        return list;
    }

    public void setList(ArrayList<ProgramDetailItem> list) {
        this.list = list;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLmpic() {
        return lmpic;
    }

    public void setLmpic(String lmpic) {
        this.lmpic = lmpic;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "SchoolCourseDetailsEntity{" +
                "rowcount=" + rowcount +
                ", intro='" + intro + '\'' +
                ", lmpic='" + lmpic + '\'' +
                ", channel='" + channel + '\'' +
                ", list=" + list +
                '}';
    }
}
