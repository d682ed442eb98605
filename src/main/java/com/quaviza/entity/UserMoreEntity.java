/*
 * Carries extra profile data for a user, mapped from JSON by Gson and made Parcelable so it can be
 * passed between Android components. The level, fans and thread details are nested objects with
 * their own Parcelable code and CREATOR; the outer class writes them with writeParcelable and
 * reads them with readParcelable. writeToParcel and the Parcel constructor must keep the same
 * field order and types. attentionnum, doingcount and subscription are strings, so they travel as
 * strings and are never parsed.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息更多的 属性
 */
public class UserMoreEntity implements Parcelable {

    @SerializedName("icon")
    public String icon;
    @SerializedName("username")
    public String username;
    @SerializedName("levelinfo")
    public LevelinfoEntity levelinfo;
    @SerializedName("msgcount")
    public int msgcount;
    /**
     * Held as a String, so it goes through writeString and readString, not the int methods used
     * for msgcount.
     */
    @SerializedName("attentionnum")
    public String attentionnum;
    @SerializedName("fans")
    public FansEntity fans;
    @SerializedName("thread")
    public ThreadEntity thread;
    @SerializedName("singnum")
    public int singnum;
    @SerializedName("listencount")
    public int listencount;
    @SerializedName("doingcount")
    public String doingcount;
    @SerializedName("subscription")
    public String subscription;

    @SerializedName("invitationcount")
    public int invitationcount;
    @SerializedName("ktoken")
    public String ktoken;

    @SerializedName("week_report_url")
    public String week_report_url;
    @SerializedName("cancel_status")
    public int cancel_status;//签到状态
    public int todaysign;//是否需要签到

    /**
     * Nested level block; its three fields are written as total, title, level and read back in
     * that order.
     */
    public static class LevelinfoEntity implements Parcelable {
        /**
         * total : 11641
         * title : 初级
         * level : 5
         */
        @SerializedName("total")
        public int total;
        @SerializedName("title")
        public String title;
        @SerializedName("level")
        public int level;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total);
            dest.writeString(this.title);
            dest.writeInt(this.level);
        }

        public LevelinfoEntity() {
        }

        protected LevelinfoEntity(Parcel in) {
            this.total = in.readInt();
            this.title = in.readString();
            this.level = in.readInt();
        }

        public static final Creator<LevelinfoEntity> CREATOR = new Creator<LevelinfoEntity>() {
            public LevelinfoEntity createFromParcel(Parcel source) {
                return new LevelinfoEntity(source);
            }

            public LevelinfoEntity[] newArray(int size) {
                return new LevelinfoEntity[size];
            }
        };
    }

    /**
     * Fan count kept as a string, written before newsflag and read back in that order.
     */
    public static class FansEntity implements Parcelable {
        /**
         * num : 3
         * newsflag : 1
         */
        @SerializedName("num")
        public String num;
        @SerializedName("newsflag")
        public int newsflag;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.num);
            dest.writeInt(this.newsflag);
        }

        public FansEntity() {
        }

        protected FansEntity(Parcel in) {
            this.num = in.readString();
            this.newsflag = in.readInt();
        }

        public static final Creator<FansEntity> CREATOR = new Creator<FansEntity>() {
            public FansEntity createFromParcel(Parcel source) {
                return new FansEntity(source);
            }

            public FansEntity[] newArray(int size) {
                return new FansEntity[size];
            }
        };
    }

    /**
     * Same fields and Parcel layout as FansEntity, kept as a separate type for the thread key.
     */
    public static class ThreadEntity implements Parcelable {
        /**
         * num : 2
         * newsflag : 1
         */
        @SerializedName("num")
        public String num;
        @SerializedName("newsflag")
        public int newsflag;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.num);
            dest.writeInt(this.newsflag);
        }

        public ThreadEntity() {
        }

        protected ThreadEntity(Parcel in) {
            this.num = in.readString();
            this.newsflag = in.readInt();
        }

        public static final Creator<ThreadEntity> CREATOR = new Creator<ThreadEntity>() {
            public ThreadEntity createFromParcel(Parcel source) {
                return new ThreadEntity(source);
            }

            public ThreadEntity[] newArray(int size) {
                return new ThreadEntity[size];
            }
        };
    }

    public UserMoreEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the Parcel constructor exactly; adding a field to one side only shifts
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.username);
        // writeParcelable stores the nested object's class name before its fields, and a null
        // levelinfo, fans or thread is written as a null marker that readParcelable turns back
        // into null.
        dest.writeParcelable(this.levelinfo, 0);
        dest.writeInt(this.msgcount);
        dest.writeString(this.attentionnum);
        dest.writeParcelable(this.fans, 0);
        dest.writeParcelable(this.thread, 0);
        dest.writeInt(this.singnum);
        dest.writeInt(this.listencount);
        dest.writeString(this.doingcount);
        dest.writeString(this.subscription);
        dest.writeInt(this.invitationcount);
        dest.writeString(this.ktoken);
        dest.writeString(this.week_report_url);
        dest.writeInt(this.cancel_status);
        dest.writeInt(this.todaysign);
    }

    protected UserMoreEntity(Parcel in) {
        this.icon = in.readString();
        this.username = in.readString();
        // The nested class's loader is passed so readParcelable can find the CREATOR for the class
        // name written earlier.
        this.levelinfo = in.readParcelable(LevelinfoEntity.class.getClassLoader());
        this.msgcount = in.readInt();
        this.attentionnum = in.readString();
        this.fans = in.readParcelable(FansEntity.class.getClassLoader());
        this.thread = in.readParcelable(ThreadEntity.class.getClassLoader());
        this.singnum = in.readInt();
        this.listencount = in.readInt();
        this.doingcount = in.readString();
        this.subscription = in.readString();
        this.invitationcount = in.readInt();
        this.ktoken = in.readString();
        this.week_report_url = in.readString();
        this.cancel_status = in.readInt();
        this.todaysign = in.readInt();
    }

    /**
     * Android rebuilds a UserMoreEntity through this creator and the protected constructor.
     */
    public static final Creator<UserMoreEntity> CREATOR = new Creator<UserMoreEntity>() {
        public UserMoreEntity createFromParcel(Parcel source) {
            return new UserMoreEntity(source);
        }

        public UserMoreEntity[] newArray(int size) {
            return new UserMoreEntity[size];
        }
    };
}
