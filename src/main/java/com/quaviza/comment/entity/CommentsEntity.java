/*
 * A Gson-mapped comment record with nested reply, praise and attachment records, each Parcelable
 * so it can be passed between screens. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. playurl, download, isChecked, noteColor, channelType, catid and
 * vip_free are not parceled, so they come back as defaults after a round trip. updatePicList fills
 * picList and firstRecord from attachments, and both are then parceled like the other fields.
 * Equality compares commentId alone.
 */
package com.quaviza.comment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.alioss.IFile;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.UserEntity;
import com.quaviza.http.InitConfig;

import java.util.ArrayList;
import java.util.List;

public class CommentsEntity extends BaseEntity implements Parcelable, IArticleContent {

    @SerializedName("news_id")
    public String news_id;

    @SerializedName("playurl")
    public String playurl;
    @SerializedName("download")
    public String download;

    @SerializedName("color_id")
    public int color_id;
    /**
     * Not parceled, so it resets to false after a parcel round trip.
     */
    public boolean isChecked;
    /**
     * Not parceled; it reads back as null.
     */
    public InitConfig.NoteColor noteColor;

    @SerializedName("tips_id")
    public int tips_id;

    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int channelType;

    /**
     * Set by updatePicList to the last attachment whose contentflag is 1, because each later match
     * overwrites the earlier one.
     */
    public AttachmentEntity firstRecord;
    /**
     * Filled by updatePicList with the file URLs of attachments whose contentflag is 2, kept in
     * attachment order.
     */
    public ArrayList<String> picList;

    @SerializedName("sid")
    public int sid;
    /**
     * Stays 0 when the JSON has no is_vip key.
     */
    @SerializedName("is_vip")
    public int isVip = 0;
    @SerializedName("uid")
    public long uid;
    @SerializedName("username")
    public String username;
    @SerializedName("icon")
    public String icon;
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("vip_type")
    public int vip_type;

    @SerializedName("catid")
    public int catid;
    @SerializedName("catname")
    public String catname;

    @SerializedName("word")
    public String word;
    @SerializedName("en")
    public String en;
    @SerializedName("cn")
    public String cn;
    @SerializedName("delete_flag")
    public int deleteFlag;

    @SerializedName("flag")
    public int flag;
    @SerializedName("message")
    public String message;
    @SerializedName("location")
    public String location;
    @SerializedName("clickrate")
    public int clickrate;
    @SerializedName("ispraise")
    public int ispraise;

    @SerializedName("playcost")
    public int playcost;

    /**
     * Filled from "dateline" or, if that is absent, from "comment_dateline".
     */
    @SerializedName(value = "dateline", alternate = {"comment_dateline"})
    public long dateline;
    @SerializedName("praisecount")
    public int praisecount;

    @SerializedName("level")
    public int level;
    /**
     * Total replies to this comment. CourseCommentsAdapter compares it with the loaded replies to
     * decide whether to show "see more".
     */
    @SerializedName("replynum")
    public int replynum;
    @SerializedName("mobiletype")
    public String mobiletype;
    @SerializedName("attachments")
    public List<AttachmentEntity> attachments;
    @SerializedName("praiselist")
    public List<PraiseEntity> praiselist;

    @SerializedName("reply")
    public List<ReplyEntity> reply;
    public int vip_free;
    public int skip_type;

    /**
     * Two comments with the same commentId are equal even if every other field differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        final CommentsEntity other = (CommentsEntity) obj;
        return this.commentId == other.commentId;
    }


    public CommentsEntity() {
    }

    // 用户评论时的
    public static class ReplyEntity extends BaseEntity implements Parcelable {

        @SerializedName("grade")
        public int grade;
        @SerializedName("uid")
        public long uid;
        @SerializedName("message")
        public String message;
        @SerializedName("username")
        public String username;
        @SerializedName("replyid")
        public long replyid;
        @SerializedName("touid")
        public long touid;
        @SerializedName("contentflag")
        public int contentflag;
        @SerializedName("fileurl")
        public String fileurl;
        @SerializedName("tousername")
        public String tousername;
        @SerializedName("timelen")
        public int timelen;
        @SerializedName("icon")
        public String icon;
        @SerializedName("delete_flag")
        public int delete_flag;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor below, field for
            // field.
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
            dest.writeInt(this.delete_flag);
        }

        public ReplyEntity() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would assign
         * values to the wrong fields.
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
            this.delete_flag = in.readInt();
        }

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

    // 用户点赞
    public static class PraiseEntity implements Parcelable {

        @SerializedName("uid")
        public long uid;
        @SerializedName("username")
        public String username;
        @SerializedName("icon")
        public String icon;

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;

            final PraiseEntity other = (PraiseEntity) obj;
            return this.uid == other.uid;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit uid into 32 bits. For uid 2^32+5 the high word is 1, so the XOR
            // gives 2^32+4, and the int cast leaves 4.
            return (int) (uid ^ (uid >>> 32));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is uid, icon, username, matching the read order in the Parcel
            // constructor.
            dest.writeLong(this.uid);
            dest.writeString(this.icon);
            dest.writeString(this.username);
        }

        public PraiseEntity() {
        }

        protected PraiseEntity(Parcel in) {
            this.uid = in.readLong();
            this.icon = in.readString();
            this.username = in.readString();
        }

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

    //图片，音频等
    public static class AttachmentEntity implements Parcelable, IFile {

        @SerializedName("uid")
        public long uid;
        @SerializedName("fileurl")
        public String fileurl;
        @SerializedName("fromid")
        public long fromid;
        @SerializedName("timelen")
        public int timelen;
        @SerializedName("contentflag")
        public int contentflag;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.uid);
            dest.writeString(this.fileurl);
            dest.writeLong(this.fromid);
            dest.writeInt(this.timelen);
            dest.writeInt(this.contentflag);
        }

        public AttachmentEntity() {
        }

        protected AttachmentEntity(Parcel in) {
            this.uid = in.readLong();
            this.fileurl = in.readString();
            this.fromid = in.readLong();
            this.timelen = in.readInt();
            this.contentflag = in.readInt();
        }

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

        @Override
        public String getFileUrlPath() {
            return fileurl;
        }
    }

    public static final Creator<CommentsEntity> CREATOR = new Creator<CommentsEntity>() {
        @Override
        public CommentsEntity createFromParcel(Parcel source) {
            return new CommentsEntity(source);
        }

        @Override
        public CommentsEntity[] newArray(int size) {
            return new CommentsEntity[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    protected CommentsEntity(Parcel in) {
        this.commentId = in.readLong();
        this.vip_type = in.readInt();
        this.skip_type = in.readInt();
        this.news_id = in.readString();
        this.uid = in.readLong();
        this.username = in.readString();
        this.word = in.readString();
        this.en = in.readString();
        this.cn = in.readString();
        this.catname = in.readString();
        this.title = in.readString();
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
        // writeTypedList of a null list is read back as null here, not as an empty list.
        this.attachments = in.createTypedArrayList(AttachmentEntity.CREATOR);
        this.praiselist = in.createTypedArrayList(PraiseEntity.CREATOR);
        this.reply = in.createTypedArrayList(ReplyEntity.CREATOR);
        this.flag = in.readInt();
        this.sid = in.readInt();
        this.color_id = in.readInt();
        this.tips_id = in.readInt();
        this.picList = in.createStringArrayList();
        // Uses AttachmentEntity's class loader, and a null firstRecord written by writeParcelable
        // reads back as null.
        this.firstRecord = in.readParcelable(AttachmentEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeInt(this.vip_type);
        dest.writeInt(this.skip_type);
        dest.writeString(this.news_id);
        dest.writeLong(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.word);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeString(this.catname);
        dest.writeString(this.title);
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
        dest.writeInt(this.flag);
        dest.writeInt(this.sid);
        dest.writeInt(this.color_id);
        dest.writeInt(this.tips_id);
        dest.writeStringList(this.picList);
        dest.writeParcelable(this.firstRecord, flags);
    }

    /**
     * Does nothing when attachments is null or empty, so the existing picList and firstRecord
     * stay. Otherwise picList is rebuilt, while firstRecord changes only if an audio attachment is
     * found. Example: [audio A, image x, audio B, image y] gives picList [x, y] and firstRecord B.
     */
    public void updatePicList() {
        if (attachments != null && attachments.size() != 0) {
            if (picList == null)
                picList = new ArrayList<>();
            else
                picList.clear();
            for (AttachmentEntity entity : attachments) {
                // Null entries in the attachment list are skipped, not added.
                if (entity == null) continue;
                if (entity.contentflag == 2) {
                    picList.add(entity.fileurl);
                } else if (entity.contentflag == 1)
                    firstRecord = entity;
            }
        }
    }

    /**
     * Always returns 3, the content type this record reports through IArticleContent.
     */
    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies only uid, username and icon. The int cast keeps the low 32 bits of uid, so uid 2^32+7
     * becomes 7.
     */
    public UserEntity convertUserEntity() {

        UserEntity userEntity = new UserEntity();
        userEntity.uid = (int) uid;
        userEntity.username = username;
        userEntity.icon = icon;
        return userEntity;
    }
}
