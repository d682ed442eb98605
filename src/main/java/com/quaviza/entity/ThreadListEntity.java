/*
 * One row of a filtered thread list: ids, subject, counts, a timestamp, and the author's name,
 * avatar and level.
 */
package com.quaviza.entity;

/**
 * 文章筛选列表
 */
public class ThreadListEntity {
    public int tid;
    public int tagid;
    public String tagname;
    public String subject;
    public int replynum;
    public int viewnum;
    public long dateline;
    public int uid;
    public String username;
    public String avatar;
    public int level;
}
