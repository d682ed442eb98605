/*
 * Holds one course comment as Gson parses it from JSON through the SerializedName keys, together
 * with its attachments, the users who liked it and its replies, each as a nested type. All four
 * types implement Parcelable so a comment, nested lists included, can be written into a Parcel and
 * rebuilt. Each writeToParcel has a Parcel constructor that reads the same fields in the same
 * order, and each CREATOR calls that constructor. Equality rests on an id alone: commentId for the
 * comment and uid for a liking user.
 */
package com.quaviza.activity.course.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.BaseEntity;

import java.util.List;

public class CourseCommentsEntity extends BaseEntity implements Parcelable {
    /**
     * 评论ID
     */
    @SerializedName("comment_id")
    public long commentId;

    /**
     * 发布者的uid
     */
    @SerializedName("uid")
    public long uid;
    /**
     * 发布者的用户名
     */
    @SerializedName("username")
    public String username;

    /**
     * 是否已被删除
     */
    @SerializedName("delete_flag")
    public int deleteFlag;

    /**
     * 微薄内容
     */
    @SerializedName("message")
    public String message;

    /**
     * 微薄定位
     */
    @SerializedName("location")
    public String location;

    /**
     * 微薄人气
     */
    @SerializedName("clickrate")
    public int clickrate;

    /**
     * 是否已赞
     */
    @SerializedName("ispraise")
    public int ispraise;

    /**
     * 发布时间
     */
    @SerializedName("dateline")
    public long dateline;

    /**
     * 点赞次数
     */
    @SerializedName("praisecount")
    public int praisecount;

    /**
     * 发布者的头像
     */
    @SerializedName("icon")
    public String icon;

    /**
     * 用户等级
     */
    @SerializedName("level")
    public int level;

    /**
     * 回复数量
     */
    @SerializedName("replynum")
    public int replynum;

    @SerializedName("mobiletype")
    public String mobiletype;

    /**
     * 是否是vip
     */
    @SerializedName("is_vip")
    public int isVip;

    /**
     * 评论的附件
     */
    @SerializedName("attachments")
    public List<AttachmentEntity> attachments;

    /**
     * 赞的人
     */
    @SerializedName("praiselist")
    public List<PraiseEntity> praiselist;

    /**
     * 评论的回复
     */
    @SerializedName("reply")
    public List<ReplyEntity> reply;


    /**
     * The nested types are static, so each can be created and parceled without an outer comment
     * instance.
     */
    public static class PraiseEntity implements Parcelable {
        /**
         * 人物名称
         */
        @SerializedName("username")
        public String username;

        /**
         * 用户的ID
         */
        @SerializedName("uid")
        public long uid;

        /**
         * 用户的头像
         */
        @SerializedName("icon")
        public String icon;

        /**
         * 0 means the parceled data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Equal only when the other object is of exactly this class and has the same uid, so a
         * subclass instance never matches and name and icon are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (getClass() != o.getClass()) return false;
            PraiseEntity that = (PraiseEntity) o;
            return uid == that.uid;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here (uid, icon, username) differs from the declaration order, and it must
            // stay in step with the Parcel constructor, which reads by position.
            dest.writeLong(this.uid);
            dest.writeString(this.icon);
            dest.writeString(this.username);
        }

        public PraiseEntity() {
        }

        /**
         * Reads back in the exact order writeToParcel wrote; reordering only one side shifts every
         * later value into the wrong field.
         */
        protected PraiseEntity(Parcel in) {
            this.uid = in.readLong();
            this.icon = in.readString();
            this.username = in.readString();
        }

        /**
         * Android needs this static CREATOR to rebuild the object, and the outer comment passes it
         * to createTypedArrayList for the praise list.
         */
        public static final Creator<PraiseEntity> CREATOR = new Creator<PraiseEntity>() {
            @Override
            public PraiseEntity createFromParcel(Parcel source) {
                return new PraiseEntity(source);
            }

            @Override
            public PraiseEntity[] newArray(int size) {
                return new PraiseEntity[size];
            }
        };
    }

    public static class AttachmentEntity implements Parcelable {
        /**
         * 音频文件的URL
         */
        @SerializedName("fileurl")
        public String fileurl;

        /**
         * 音频的时长
         */
        @SerializedName("timelen")
        public int timelen;

        @SerializedName("fromid")
        public long fromid;

        /**
         * 文件的类型
         */
        @SerializedName("contentflag")
        public int contentflag;

        /**
         * 评论者的uid
         */
        @SerializedName("uid")
        public long uid;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as uid, fileurl, fromid, timelen, contentflag, and the constructor below
            // reads the same sequence; the slot types must match too, since uid and fromid use
            // writeLong.
            dest.writeLong(this.uid);
            dest.writeString(this.fileurl);
            dest.writeLong(this.fromid);
            dest.writeInt(this.timelen);
            dest.writeInt(this.contentflag);
        }

        public AttachmentEntity() {
        }

        /**
         * Reads in the write order above.
         */
        protected AttachmentEntity(Parcel in) {
            this.uid = in.readLong();
            this.fileurl = in.readString();
            this.fromid = in.readLong();
            this.timelen = in.readInt();
            this.contentflag = in.readInt();
        }

        /**
         * Passed to createTypedArrayList when the outer comment rebuilds its attachments list.
         */
        public static final Creator<AttachmentEntity> CREATOR = new Creator<AttachmentEntity>() {
            @Override
            public AttachmentEntity createFromParcel(Parcel source) {
                return new AttachmentEntity(source);
            }

            @Override
            public AttachmentEntity[] newArray(int size) {
                return new AttachmentEntity[size];
            }
        };
    }

    public static class ReplyEntity implements Parcelable {
        /**
         * 评论者的uid
         */
        @SerializedName("uid")
        public long uid;

        /**
         * 回复内容
         */
        @SerializedName("message")
        public String message;

        /**
         * 回复者的用户名
         */
        @SerializedName("username")
        public String username;

        /**
         * 目标回复的uid
         */
        @SerializedName("touid")
        public long touid;

        /**
         * 目标回复的的用户名
         */
        @SerializedName("tousername")
        public String tousername;

        /**
         * 语音的文件
         */
        @SerializedName("fileurl")
        public String fileurl;
        /**
         * 音频的时长
         */
        @SerializedName("timelen")
        public int timelen;

        /**
         * 回复的层级
         */
        @SerializedName("grade")
        public int grade;

        /**
         * 回复的ID
         */
        @SerializedName("replyid")
        public long replyid;

        /**
         * 型别
         */
        @SerializedName("contentflag")
        public int contentflag;

        /**
         * 头像
         */
        @SerializedName("icon")
        public String icon;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // replyid comes first here although it is declared late, and the Parcel constructor
            // mirrors this eleven-field sequence exactly.
            dest.writeLong(this.replyid);
            dest.writeLong(this.uid);
            dest.writeString(this.message);
            dest.writeString(this.username);
            dest.writeLong(this.touid);
            dest.writeInt(this.grade);
            dest.writeInt(this.contentflag);
            dest.writeString(this.tousername);
            dest.writeString(this.fileurl);
            dest.writeInt(this.timelen);
            dest.writeString(this.icon);
        }

        public ReplyEntity() {
        }

        /**
         * Reads in the same eleven-field order that writeToParcel uses.
         */
        protected ReplyEntity(Parcel in) {
            this.replyid = in.readLong();
            this.uid = in.readLong();
            this.message = in.readString();
            this.username = in.readString();
            this.touid = in.readLong();
            this.grade = in.readInt();
            this.contentflag = in.readInt();
            this.tousername = in.readString();
            this.fileurl = in.readString();
            this.timelen = in.readInt();
            this.icon = in.readString();
        }

        /**
         * Used by the outer comment to rebuild its reply list.
         */
        public static final Creator<ReplyEntity> CREATOR = new Creator<ReplyEntity>() {
            @Override
            public ReplyEntity createFromParcel(Parcel source) {
                return new ReplyEntity(source);
            }

            @Override
            public ReplyEntity[] newArray(int size) {
                return new ReplyEntity[size];
            }
        };
    }


    /**
     * Two comments are equal when they are of exactly the same class and share commentId; content,
     * likes and replies are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        CourseCommentsEntity that = (CourseCommentsEntity) o;
        return commentId == that.commentId;
    }

    public CourseCommentsEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeLong(this.uid);
        dest.writeString(this.username);
        dest.writeInt(this.deleteFlag);
        dest.writeString(this.message);
        dest.writeString(this.location);
        dest.writeInt(this.clickrate);
        dest.writeInt(this.ispraise);
        dest.writeLong(this.dateline);
        dest.writeInt(this.praisecount);
        dest.writeString(this.icon);
        dest.writeInt(this.level);
        dest.writeInt(this.replynum);
        dest.writeString(this.mobiletype);
        dest.writeInt(this.isVip);
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.praiselist);
        dest.writeTypedList(this.reply);
    }

    /**
     * Mirrors writeToParcel field for field. createTypedArrayList with each nested CREATOR
     * rebuilds the lists and returns null where a null list was written, so attachments,
     * praiselist and reply can be null after unparceling, as they can after Gson meets a missing
     * key.
     */
    protected CourseCommentsEntity(Parcel in) {
        this.commentId = in.readLong();
        this.uid = in.readLong();
        this.username = in.readString();
        this.deleteFlag = in.readInt();
        this.message = in.readString();
        this.location = in.readString();
        this.clickrate = in.readInt();
        this.ispraise = in.readInt();
        this.dateline = in.readLong();
        this.praisecount = in.readInt();
        this.icon = in.readString();
        this.level = in.readInt();
        this.replynum = in.readInt();
        this.mobiletype = in.readString();
        this.isVip = in.readInt();
        this.attachments = in.createTypedArrayList(AttachmentEntity.CREATOR);
        this.praiselist = in.createTypedArrayList(PraiseEntity.CREATOR);
        this.reply = in.createTypedArrayList(ReplyEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point Android uses to unparcel a comment; newArray supplies arrays of comments.
     */
    public static final Creator<CourseCommentsEntity> CREATOR = new Creator<CourseCommentsEntity>() {
        @Override
        public CourseCommentsEntity createFromParcel(Parcel source) {
            return new CourseCommentsEntity(source);
        }

        @Override
        public CourseCommentsEntity[] newArray(int size) {
            return new CourseCommentsEntity[size];
        }
    };
}
