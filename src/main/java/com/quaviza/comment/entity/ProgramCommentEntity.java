/*
 * A plain bean for a program comment: private fields with getters and setters, plus a nested
 * CommentRelayEntity held in reply. Only isVip carries a Gson name annotation. The other fields
 * are matched to JSON keys by their own names, as Gson does by default. The nested type has the
 * same layout but no reply field of its own, so the nesting is one level deep.
 */
package com.quaviza.comment.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.BaseEntity;

public class ProgramCommentEntity extends BaseEntity {

    /**
     * Null when the data has no nested reply; getReply then returns null.
     */
    private CommentRelayEntity reply;

    private int praisecount;

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    /**
     * Declared after its accessors; field order in a class does not affect them.
     */
    private long catid;
    private int typeflag;
    private String icon;
    private long userid;
    private String content;
    private int replycount;
    private String username;
    private long id;
    private long replyid;
    private long dateline;
    private String ip;
    private String address;


    /**
     * The only public field, with no accessor; it is read from "is_vip" and stays 0 when that key
     * is absent.
     */
    @SerializedName("is_vip")
    public int isVip;


    /**
     * Read from an "ispraise" key by field name; unlike the parcelable comment record, nothing
     * here has a parcel form.
     */
    private int  ispraise;

    /**
     * Returns the stored object itself, so changes made through it also change this entity's
     * reply.
     */
    public CommentRelayEntity getReply() {
        return reply;
    }

    public void setReply(CommentRelayEntity reply) {
        this.reply = reply;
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
     * Describes the comment that was replied to. It has no name annotations, so each field matches
     * a JSON key with the same name.
     */
    public static class CommentRelayEntity {

        private int typeflag;
        private long id;
        private String content;
        private String username;
        /**
         * time and dateline are separate long fields that are set independently; neither accessor
         * derives one from the other.
         */
        private long time;
        private long dateline;
        private String ip;
        /**
         * A field that only the nested type has; the outer entity has no siteid.
         */
        private int siteid;
        private long replyid;
        private long userid;
        private int praisecount;
        private int replycount;
        private long catid;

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
