/*
 * Holds one page of replies to a group topic as the server sends it; a reply can quote other
 * replies of the same class through replymsg, so replies nest inside each other.
 */
package com.quaviza.entity;

import java.util.List;

/**
 * One page of the replies to a group topic.
 */
public class TopicComments extends BaseEntity {
    private List<ReplylistEntity> replylist;

    /**
     * Returns the page's list itself, not a copy.
     */
    public List<ReplylistEntity> getReplylist() {
        return replylist;
    }

    /**
     * A reply: its floor, author, text or voice (msgtype 1, amr url with len seconds and score),
     * and the replies it quotes (replymsg).
     */
    public static class ReplylistEntity extends BaseEntity {
        /**
         * pid is the reply's id, the value a newly posted reply gets back in ResTopicComment.
         */
        private int pid;
        private int floor;
        private int uid;
        private String username;
        private String avatar;
        private long dateline;
        private int msgtype;
        private String message;
        private String amr;
        private int len;
        private int score;
        /**
         * Quoted replies are full ReplylistEntity objects, each with its own replymsg.
         */
        private List<ReplylistEntity> replymsg;
        /**
         * praisecount and ispraise have setters, so a loaded row can be changed in place without
         * fetching the page again.
         */
        private int praisecount;
        private int ispraise;
        /**
         * The fields from here on are public without accessors and are read and written directly.
         */
        public String mobiletype;
        /** 1 = the viewer may delete the reply. */
        public int delete_flag;
        public int isVip;
        public int level;

        /**
         * Lets a reply be built empty and then filled through the setters.
         */
        public ReplylistEntity() {
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getDateline() {
            return dateline;
        }

        public void setDateline(long dateline) {
            this.dateline = dateline;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getAmr() {
            return amr;
        }

        public void setAmr(String amr) {
            this.amr = amr;
        }

        public int getLen() {
            return len;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getPraisecount() {
            return praisecount;
        }

        public void setPraisecount(int praisecount) {
            this.praisecount = praisecount;
        }

        public int getIspraise() {
            return ispraise;
        }

        public void setIspraise(int ispraise) {
            this.ispraise = ispraise;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this reply.
         */
        public List<ReplylistEntity> getReplymsg() {
            return replymsg;
        }

        /**
         * Keeps the caller's list rather than a copy; later changes to that list show in this
         * reply.
         */
        public void setReplymsg(List<ReplylistEntity> replymsg) {
            this.replymsg = replymsg;
        }
    }
}
