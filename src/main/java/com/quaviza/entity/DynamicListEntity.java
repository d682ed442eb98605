/*
 * One post in a dynamic feed: text, flower count, tag id and name, author uid, name and avatar,
 * view and reply counts, thread id and timestamp. Every private field has both a getter and a
 * setter. Field declarations are scattered between the accessors, which Java allows, so look for
 * them throughout the class.
 */
package com.quaviza.entity;

public  class  DynamicListEntity  extends  BaseEntity{
    private String  msg;

    public int getFlowernum() {
        return flowernum;
    }

    public void setFlowernum(int flowernum) {
        this.flowernum = flowernum;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTagid() {
        return tagid;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    /**
     * These counters start at 0 until a setter or Gson fills them.
     */
    private  int flowernum;
    private  int tagid;
    private  String tagname;

    private  int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViewnum(int viewnum) {
        this.viewnum = viewnum;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setReplynum(int replynum) {
        this.replynum = replynum;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private  String  username;
    private  int   viewnum;
    private  String subject;
    private  int  replynum;
    private  int  tid;

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public int getViewnum() {
        return viewnum;
    }

    public String getSubject() {
        return subject;
    }

    public int getReplynum() {
        return replynum;
    }

    public int getTid() {
        return tid;
    }

    public long getDateline() {
        return dateline;
    }

    /**
     * Declared as a long, matching the long getter and setter.
     */
    private long dateline;

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public String getAvatar() {
        return avatar;
    }

    private  String  avatar;
}
