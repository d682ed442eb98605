/*
 * Models a community post as parsed from the server, with nested types for praising users,
 * attachments and replies. Identity rests on doid alone: equals and hashCode compare only it, so a
 * refreshed copy of a post matches the one already held in a list or set. The Action field marks
 * what a change event did to the post, and the praise and reply setters let those parts be updated
 * in place.
 */
package com.quaviza.entity;

import java.util.ArrayList;

/**
 * A post (weibo) of the community: author, text, pictures / voice attachments, place and device,
 * views, praises with the praising users, and the first replies. action tells the list what a
 * change event did to it.
 */
public class WeiboEntity extends BaseEntity {
    /** 1 = the viewer may delete the post. */
    public int delete_flag;
    public int level;
    private long doid;
    private long uid;
    private String username;
    private String icon;
    private String message;
    private long dateline;
    private String location;
    private String mobiletype;
    private int clickrate;
    private int praisecount;
    private int ispraise;
    /**
     * praiselist holds the users shown as praising; praisecount is kept separately, and nothing
     * here keeps the two in step.
     */
    private ArrayList<PraiseEntity> praiselist;
    /**
     * replynum is the total count while reply holds only the first replies, so it can exceed
     * reply's size.
     */
    private int replynum;
    private ArrayList<ReplytEntity> reply;
    private ArrayList<AttachmentEntity> attachments;
    /**
     * Null on a new object until setAction stores whether the post was added, deleted or updated.
     */
    private Action action;

    public long getDoid() {
        return doid;
    }

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public long getDateline() {
        return dateline;
    }

    public String getLocation() {
        return location;
    }

    public String getMobiletype() {
        return mobiletype;
    }

    public int getClickrate() {
        return clickrate;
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

    /**
     * ispraise and praisecount both have setters so a praise toggle can update them in place;
     * nothing here keeps them consistent.
     */
    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    /**
     * Returns the stored list, not a copy; changes through it alter this post.
     */
    public ArrayList<PraiseEntity> getPraiselist() {
        return praiselist;
    }

    /**
     * Stores the given list itself; edits the caller makes to it afterwards show here.
     */
    public void setPraiselist(ArrayList<PraiseEntity> praiselist) {
        this.praiselist = praiselist;
    }

    public int getReplynum() {
        return replynum;
    }

    public void setReplynum(int replynum) {
        this.replynum = replynum;
    }

    public ArrayList<ReplytEntity> getReply() {
        return reply;
    }

    public void setReply(ArrayList<ReplytEntity> reply) {
        this.reply = reply;
    }

    public ArrayList<AttachmentEntity> getAttachments() {
        return attachments;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * One post whatever copy holds it: equal when the doid is.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // WeiboEntity and equality stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // Only doid counts: two copies of a post with different praise counts or replies are still
        // equal.
        return doid == ((WeiboEntity) o).doid;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit doid into an int by XOR of its high and low halves, as Long.hashCode
        // does; doid 5 gives 5, and doid 2^32 + 1 gives 1 ^ 1 = 0.
        return (int) (doid ^ (doid >>> 32));
    }

    /**
     * What happened to a post in a change event.
     */
    public enum Action {
        ACTION_ADD,
        ACTION_DEL,
        ACTION_UPDATE
    }

    /**
     * A user who praised the post.
     */
    public static class PraiseEntity extends BaseEntity {
        private long uid;
        private String username;
        private String icon;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * The empty constructor plus setters let a praise entry be built locally, unlike
         * AttachmentEntity and ReplytEntity, which only have getters.
         */
        public PraiseEntity() {
        }
    }

    /**
     * A picture (contentflag 0) or voice (1, timelen seconds) of the post.
     */
    public static class AttachmentEntity extends BaseEntity {
        private int contentflag;
        private String fileurl;
        private int timelen;

        public int getContentflag() {
            return contentflag;
        }

        public String getFileurl() {
            return fileurl;
        }

        public int getTimelen() {
            return timelen;
        }
    }

    /**
     * A reply: text (contentflag 0) or voice (1, fileurl of timelen seconds); grade 1 replies to the post, otherwise to the user touid.
     */
    public static class ReplytEntity extends BaseEntity {
        private long replyid;
        private long uid;
        private String username;
        private String icon;
        private long touid;
        private String tousername;
        private int grade;
        private int contentflag;
        private String message;
        private String fileurl;
        private int timelen;
        private long dateline;

        public long getReplyid() {
            return replyid;
        }

        public long getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getIcon() {
            return icon;
        }

        public long getTouid() {
            return touid;
        }

        public String getTousername() {
            return tousername;
        }

        public int getGrade() {
            return grade;
        }

        public int getContentflag() {
            return contentflag;
        }

        public String getMessage() {
            return message;
        }

        public String getFileurl() {
            return fileurl;
        }

        public int getTimelen() {
            return timelen;
        }

        public long getDateline() {
            return dateline;
        }
    }
}
