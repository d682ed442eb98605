/*
 * Gson-mapped detail record with nested beans, made Parcelable so it can travel through an Android
 * Parcel. Each class writes its fields in writeToParcel in a fixed order, and its protected Parcel
 * constructor reads them back in that same order. The static CREATOR calls that constructor.
 * Nested beans travel as parcelables or lists inside the parent's parcel, so a change to one
 * class's fields or order must be made on its write and read sides together.
 */
package com.quaviza.phonetic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhoneticDetailEntity implements Parcelable {
    /**
     * Written with writeParcelable, which stores the class name, so the read side needs
     * BehalfInfoBean's class loader; a null value comes back as null.
     */
    @SerializedName("behalf_info")
    public BehalfInfoBean behalfInfo;
    @SerializedName("battle_info")
    public ArrayList<BattleInfoBean> battleInfo;
    @SerializedName("yid")
    public int yid;
    @SerializedName("type")
    public int type;
    @SerializedName("catid")
    public int catid;
    @SerializedName("title")
    public String title;
    @SerializedName("mp3")
    public String mp3;
    @SerializedName("pro_intro")
    public String proIntro;
    @SerializedName("main_content")
    public String mainContent;
    @SerializedName("finish_content")
    public String finishContent;
    @SerializedName("main_mp4")
    public String mainMp4;
    @SerializedName("main_mp4_thumb")
    public String main_mp4_thumb;
    @SerializedName("enter_delegate")
    public String enter_delegate;
    @SerializedName("enter_skill")
    public String enter_skill;
    @SerializedName("enter_try")
    public String enter_try;
    @SerializedName("enter_often")
    public String enter_often;
    @SerializedName("enter_contrast")
    public String enter_contrast;
    @SerializedName("titles")
    public List<String> titles;
    @SerializedName("mp3s")
    public List<String> mp3s;

    @SerializedName("group_info")
    public List<GroupInfoBean> groupInfo;

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.behalfInfo, flags);
        // writeList stores each element through writeValue with its class, which is why the
        // constructor passes BattleInfoBean's class loader to readList.
        dest.writeList(this.battleInfo);
        dest.writeInt(this.yid);
        dest.writeInt(this.type);
        dest.writeInt(this.catid);
        dest.writeString(this.title);
        dest.writeString(this.mp3);
        dest.writeString(this.proIntro);
        dest.writeString(this.mainContent);
        dest.writeString(this.finishContent);
        dest.writeString(this.mainMp4);
        dest.writeString(this.enter_delegate);
        dest.writeString(this.enter_skill);
        dest.writeString(this.enter_try);
        dest.writeString(this.enter_often);
        // writeTypedList stores no per-element class names, so the reader names the type through
        // GroupInfoBean.CREATOR; a null list is read back as null.
        dest.writeTypedList(this.groupInfo);
        dest.writeStringList(this.titles);
        dest.writeStringList(this.mp3s);
    }

    public PhoneticDetailEntity() {
    }

    protected PhoneticDetailEntity(Parcel in) {
        this.behalfInfo = in.readParcelable(BehalfInfoBean.class.getClassLoader());
        // The list is created before readList fills it, so battleInfo is not null after
        // unparceling even if it was null when written.
        this.battleInfo = new ArrayList<BattleInfoBean>();
        in.readList(this.battleInfo, BattleInfoBean.class.getClassLoader());
        this.yid = in.readInt();
        this.type = in.readInt();
        this.catid = in.readInt();
        this.title = in.readString();
        this.mp3 = in.readString();
        this.proIntro = in.readString();
        this.mainContent = in.readString();
        this.finishContent = in.readString();
        this.mainMp4 = in.readString();
        this.enter_delegate = in.readString();
        this.enter_skill = in.readString();
        this.enter_try = in.readString();
        this.enter_often = in.readString();
        // createTypedArrayList returns null when a null list was written, and otherwise builds
        // each element through the given CREATOR.
        this.groupInfo = in.createTypedArrayList(GroupInfoBean.CREATOR);
        // titles and mp3s are written as plain string lists and come back as new ArrayLists, or as
        // null if they were null.
        this.titles = in.createStringArrayList();
        this.mp3s = in.createStringArrayList();
    }

    /**
     * Parcel looks up this public static CREATOR field by name to rebuild the object; newArray
     * supports arrays of this type.
     */
    public static final Parcelable.Creator<PhoneticDetailEntity> CREATOR = new Parcelable.Creator<PhoneticDetailEntity>() {
        @Override
        public PhoneticDetailEntity createFromParcel(Parcel source) {
            return new PhoneticDetailEntity(source);
        }

        @Override
        public PhoneticDetailEntity[] newArray(int size) {
            return new PhoneticDetailEntity[size];
        }
    };


    /**
     * Nested bean mapped from the behalf_info object; its word field is itself parcelable.
     */
    public static class BehalfInfoBean implements Parcelable {
        @SerializedName("id")
        public int id;
        @SerializedName("yid")
        public int yid;
        @SerializedName("word")
        public WordBean word;
        /**
         * The JSON key is abstract, a Java keyword, so the field takes another name and
         * SerializedName maps it; the nested beans below do the same.
         */
        @SerializedName("abstract")
        public String abstractX;
        @SerializedName("soundmark")
        public String soundmark;
        @SerializedName("pic_url")
        public String picUrl;
        @SerializedName("word_mp3")
        public String wordMp3;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.yid);
            dest.writeParcelable(this.word, flags);
            dest.writeString(this.abstractX);
            dest.writeString(this.soundmark);
            dest.writeString(this.picUrl);
            dest.writeString(this.wordMp3);
        }

        public BehalfInfoBean() {
        }

        protected BehalfInfoBean(Parcel in) {
            this.id = in.readInt();
            this.yid = in.readInt();
            this.word = in.readParcelable(WordBean.class.getClassLoader());
            this.abstractX = in.readString();
            this.soundmark = in.readString();
            this.picUrl = in.readString();
            this.wordMp3 = in.readString();
        }

        public static final Parcelable.Creator<BehalfInfoBean> CREATOR = new Parcelable.Creator<BehalfInfoBean>() {
            @Override
            public BehalfInfoBean createFromParcel(Parcel source) {
                return new BehalfInfoBean(source);
            }

            @Override
            public BehalfInfoBean[] newArray(int size) {
                return new BehalfInfoBean[size];
            }
        };
    }


    /**
     * Bean mapped from each battle_info entry; unlike BehalfInfoBean, its word, abstract,
     * soundmark and word_mp3 keys hold arrays, which are parceled as lists.
     */
    public static class BattleInfoBean implements Parcelable {
        @SerializedName("id")
        public int id;
        @SerializedName("yid")
        public int yid;
        @SerializedName("word")
        public ArrayList<WordBean> word;
        @SerializedName("abstract")
        public ArrayList<String> abstractX;
        @SerializedName("soundmark")
        public ArrayList<String> soundmark;
        @SerializedName("word_mp3")
        public ArrayList<String> wordMp3;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.yid);
            // word goes through writeList, so each WordBean is stored with its class name and read
            // back with readArrayList in the constructor.
            dest.writeList(this.word);
            dest.writeStringList(this.abstractX);
            dest.writeStringList(this.soundmark);
            dest.writeStringList(this.wordMp3);
        }

        public BattleInfoBean() {
        }

        /**
         * readArrayList returns a raw ArrayList, so assigning it to ArrayList<WordBean> is an
         * unchecked conversion; that warning is what the annotation suppresses.
         */
        @SuppressWarnings("unchecked")
        protected BattleInfoBean(Parcel in) {
            this.id = in.readInt();
            this.yid = in.readInt();
            // Unlike readList into a new list, readArrayList returns null when a null list was
            // written, so word can be null after unparceling.
            this.word = in.readArrayList(WordBean.class.getClassLoader());
            this.abstractX = in.createStringArrayList();
            this.soundmark = in.createStringArrayList();
            this.wordMp3 = in.createStringArrayList();
        }

        public static final Parcelable.Creator<BattleInfoBean> CREATOR = new Parcelable.Creator<BattleInfoBean>() {
            @Override
            public BattleInfoBean createFromParcel(Parcel source) {
                return new BattleInfoBean(source);
            }

            @Override
            public BattleInfoBean[] newArray(int size) {
                return new BattleInfoBean[size];
            }
        };
    }

    /**
     * Bean mapped from each group_info entry, holding a group name and its words; the outer entity
     * parcels these as a typed list.
     */
    public static class GroupInfoBean implements Parcelable {
        @SerializedName("gid")
        public int gid;
        @SerializedName("yid")
        public int yid;
        @SerializedName("group")
        public String group;
        @SerializedName("words")
        public List<WordsBean> words;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.gid);
            dest.writeInt(this.yid);
            dest.writeString(this.group);
            dest.writeTypedList(this.words);
        }

        public GroupInfoBean() {
        }

        protected GroupInfoBean(Parcel in) {
            this.gid = in.readInt();
            this.yid = in.readInt();
            this.group = in.readString();
            this.words = in.createTypedArrayList(WordsBean.CREATOR);
        }

        public static final Parcelable.Creator<GroupInfoBean> CREATOR = new Parcelable.Creator<GroupInfoBean>() {
            @Override
            public GroupInfoBean createFromParcel(Parcel source) {
                return new GroupInfoBean(source);
            }

            @Override
            public GroupInfoBean[] newArray(int size) {
                return new GroupInfoBean[size];
            }
        };
    }

    /**
     * Bean for one word of a group; it has the same shape as BehalfInfoBean but is keyed by wid
     * and gid and has no picUrl.
     */
    public static class WordsBean implements Parcelable {
        @SerializedName("wid")
        public int wid;
        @SerializedName("gid")
        public int gid;
        @SerializedName("word")
        public WordBean word;
        @SerializedName("abstract")
        public String abstractX;
        @SerializedName("soundmark")
        public String soundmark;
        @SerializedName("word_mp3")
        public String wordMp3;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.wid);
            dest.writeInt(this.gid);
            dest.writeParcelable(this.word, flags);
            dest.writeString(this.abstractX);
            dest.writeString(this.soundmark);
            dest.writeString(this.wordMp3);
        }

        public WordsBean() {
        }

        protected WordsBean(Parcel in) {
            this.wid = in.readInt();
            this.gid = in.readInt();
            // readParcelable needs WordBean's class loader to resolve the class name that
            // writeParcelable stored; null comes back as null.
            this.word = in.readParcelable(WordBean.class.getClassLoader());
            this.abstractX = in.readString();
            this.soundmark = in.readString();
            this.wordMp3 = in.readString();
        }

        public static final Parcelable.Creator<WordsBean> CREATOR = new Parcelable.Creator<WordsBean>() {
            @Override
            public WordsBean createFromParcel(Parcel source) {
                return new WordsBean(source);
            }

            @Override
            public WordsBean[] newArray(int size) {
                return new WordsBean[size];
            }
        };
    }
}
