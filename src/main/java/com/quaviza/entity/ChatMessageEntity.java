/*
 * Mutable bean for one chat message, with a getter and a setter for every field and a toString
 * that prints them all. The sender fields (uid, username, uidicon) pair with to-prefixed
 * counterparts (touid, tousername, toicon). The rest hold a message id, a type flag, a read flag,
 * the text, a path, a length, a timestamp and a send-failure flag. Nothing is validated or
 * defaulted beyond Java's zero and null, so a fresh instance reads uid 0 and msg null.
 */
package com.quaviza.entity;

public class ChatMessageEntity {
    private int uid;
    private int typeflag;
    private String uidicon;
    private String username;
    private int touid;
    private int isread;
    private String path;
    private String tousername;
    private int mid;
    /**
     * Both len and dateline are long, so values beyond the int range are kept without truncation.
     */
    private long len;
    private long dateline;
    private String msg;
    private String toicon;
    /**
     * Kept as an int rather than a boolean, so callers compare it with a number.
     */
    private int isSendError;//消息发送失败

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setTypeflag(int typeflag) {
        this.typeflag = typeflag;
    }

    public void setUidicon(String uidicon) {
        this.uidicon = uidicon;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setLen(long len) {
        this.len = len;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setToicon(String toicon) {
        this.toicon = toicon;
    }

    public int getUid() {
        return uid;
    }

    public int getTypeflag() {
        return typeflag;
    }

    public String getUidicon() {
        return uidicon;
    }

    public String getUsername() {
        return username;
    }

    public int getTouid() {
        return touid;
    }

    public int getIsread() {
        return isread;
    }

    public String getPath() {
        return path;
    }

    public String getTousername() {
        return tousername;
    }

    public int getMid() {
        return mid;
    }

    public long getLen() {
        return len;
    }

    public long getDateline() {
        return dateline;
    }

    public String getMsg() {
        return msg;
    }

    public String getToicon() {
        return toicon;
    }

    /**
     * Same plain accessor pattern as the other fields, placed after them.
     */
    public int getIsSendError() {
        return isSendError;
    }

    public void setIsSendError(int isSendError) {
        this.isSendError = isSendError;
    }

    /**
     * Lists every field in declaration order. A new field must be added here by hand to show up in
     * logs.
     */
    @Override
    public String toString() {
        return "ChatMessageEntity{" +
                "uid=" + uid +
                ", typeflag=" + typeflag +
                ", uidicon='" + uidicon + '\'' +
                ", username='" + username + '\'' +
                ", touid=" + touid +
                ", isread=" + isread +
                ", path='" + path + '\'' +
                ", tousername='" + tousername + '\'' +
                ", mid=" + mid +
                ", len=" + len +
                ", dateline=" + dateline +
                ", msg='" + msg + '\'' +
                ", toicon='" + toicon + '\'' +
                ", isSendError=" + isSendError +
                '}';
    }
}
