/*
 * Holds one comment record filled from JSON by Gson, together with at most one nested reply object
 * in the reply field. Every private field is reached only through its getter and setter pair,
 * while isVip is a public field that callers read and write directly. Primitive fields stay 0 and
 * references stay null when the JSON omits their keys, since no field here has an initializer.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

public class PrgramCommentEntity extends BaseEntity {

    @SerializedName("is_vip")
    public int isVip;
    private long catid;
    private int typeflag;
    private String content;
    private long dateline;
    private String icon;
    private long id;
    private String ip;
    private int ispraise;
    private int praisecount;
    /**
     * A single object rather than a list, so a comment holds one reply at most; it is null when
     * the JSON has no reply entry.
     */
    private CommentRelayEntity reply;
    private int replycount;
    private long userid;
    private String username;
    private String address;
    private long replyid;

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public int getTypeflag() {
        return typeflag;
    }

    public void setTypeflag(int typeflag) {
        this.typeflag = typeflag;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getReplycount() {
        return replycount;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getReplyid() {
        return replyid;
    }

    public void setReplyid(long replyid) {
        this.replyid = replyid;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    /**
     * Returns the nested reply as stored, which can be null, so callers must check it before
     * reading its fields.
     */
    public CommentRelayEntity getReply() {
        return reply;
    }

    public void setReply(CommentRelayEntity reply) {
        this.reply = reply;
    }

    /**
     * Static nested class, so it can be created without an enclosing comment instance. It repeats
     * most of the outer comment's fields under the same names and adds siteid and time, but it has
     * no icon, address, ispraise, isVip or reply field, so a reply cannot itself hold a reply and
     * nesting stops one level down.
     */
    public static class CommentRelayEntity {

        private long dateline;
        private int siteid;
        private int typeflag;
        private long id;
        private String content;
        private String username;
        /**
         * Kept apart from dateline; both are long values, and nothing in this class relates one to
         * the other.
         */
        private long time;
        private long replyid;
        private long userid;
        private int praisecount;
        private int replycount;
        private long catid;
        private String ip;

        public long getDateline() {
            return dateline;
        }

        public void setDateline(long dateline) {
            this.dateline = dateline;
        }

        public int getSiteid() {
            return siteid;
        }

        public void setSiteid(int siteid) {
            this.siteid = siteid;
        }

        public int getTypeflag() {
            return typeflag;
        }

        public void setTypeflag(int typeflag) {
            this.typeflag = typeflag;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getReplyid() {
            return replyid;
        }

        public void setReplyid(long replyid) {
            this.replyid = replyid;
        }

        public long getUserid() {
            return userid;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

        public int getPraisecount() {
            return praisecount;
        }

        public void setPraisecount(int praisecount) {
            this.praisecount = praisecount;
        }

        public int getReplycount() {
            return replycount;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }

        public long getCatid() {
            return catid;
        }

        public void setCatid(long catid) {
            this.catid = catid;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }
}
