/*
 * Course or picture-book entry that Gson fills from JSON through the SerializedName keys. It is
 * passed between Android components as a Parcelable. Identity rests on catid alone: equals and
 * hashCode ignore every other field, so collections treat two entries with the same catid as one
 * course. writeToParcel writes the nineteen fields declared here in declaration order, and the
 * Parcel constructor reads them back in that same order.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public  class  CourseEntity extends  BaseEntity implements Parcelable {
    /**
     * A String "0" or "1", unlike int flags such as isattention, so compare it with "1" and not
     * with 1.
     */
    @SerializedName("is_book")
    public String isBook;//是否教材 0不是  1是
    @SerializedName("rank")
    public int rank;
    @SerializedName("catid")
    public int catid;
    @SerializedName("catname")
    public String catname;
    @SerializedName("guanzhu")
    public int guanzhu;

    @SerializedName("lmpic")
    public String lmpic;
    @SerializedName("num")
    public int num;
    @SerializedName("updatetime")
    public String updatetime;
    /**
     * Also a String, so its "0" and "1" values must be compared as text.
     */
    @SerializedName("close")
    public  String  close;  // '是否结束 0 连载 1完结',
    @SerializedName("ting")
    public  String ting;  // '听',
    @SerializedName("type")
    public  int type; // '收藏完成状态',
    @SerializedName("isattention")
    public  int isattention; //  1 关注; 0 未关注
    @SerializedName("topid")
    public  String topid; // '按钮状态 1 老师; 2 基础; 3 资料',
    @SerializedName("topname")
    public  String topname; // '按钮文字',

    @SerializedName("finishcount")
    public  int finishcount; // '已完成', 选手基础中

    @SerializedName("classtype")
    public  int classtype; // '类型 1 课程;2 绘本;',

    @SerializedName("level")
    public  int level; // 视频难度级别 （0为初中，1为高中，2为六级，3为托福、雅思）

    /**
     * No SerializedName here, so Gson matches v_num and hits by their field names.
     */
    public int v_num;
    public int hits;


    /**
     * Requires the exact same runtime class, so a subclass instance never equals a CourseEntity
     * even with a matching catid. Two entries with the same catid but different titles or counts
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseEntity that = (CourseEntity) o;

        return catid == that.catid;

    }

    @Override
    public int hashCode() {
        // Returns catid itself, which keeps it consistent with equals: equal objects share a catid
        // and so share a hash.
        return catid;
    }



    /**
     *
     * @return 是否VIP
     */
    public  int isVip(){
        return  0;
    }



    public CourseEntity(){
        ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isBook);
        dest.writeInt(this.rank);
        dest.writeInt(this.catid);
        dest.writeString(this.catname);
        dest.writeInt(this.guanzhu);
        dest.writeString(this.lmpic);
        dest.writeInt(this.num);
        dest.writeString(this.updatetime);
        dest.writeString(this.close);
        dest.writeString(this.ting);
        dest.writeInt(this.type);
        dest.writeInt(this.isattention);
        dest.writeString(this.topid);
        dest.writeString(this.topname);
        dest.writeInt(this.finishcount);
        dest.writeInt(this.classtype);
        dest.writeInt(this.level);
        dest.writeInt(this.v_num);
        dest.writeInt(this.hits);
    }

    /**
     * Reads the nineteen values in exactly the order writeToParcel wrote them. The Strings and
     * ints must line up position by position.
     */
    protected CourseEntity(Parcel in) {
        this.isBook = in.readString();
        this.rank = in.readInt();
        this.catid = in.readInt();
        this.catname = in.readString();
        this.guanzhu = in.readInt();
        this.lmpic = in.readString();
        this.num = in.readInt();
        this.updatetime = in.readString();
        this.close = in.readString();
        this.ting = in.readString();
        this.type = in.readInt();
        this.isattention = in.readInt();
        this.topid = in.readString();
        this.topname = in.readString();
        this.finishcount = in.readInt();
        this.classtype = in.readInt();
        this.level = in.readInt();
        this.v_num = in.readInt();
        this.hits = in.readInt();
    }

    public static final Creator<CourseEntity> CREATOR = new Creator<CourseEntity>() {
        @Override
        public CourseEntity createFromParcel(Parcel source) {
            return new CourseEntity(source);
        }

        @Override
        public CourseEntity[] newArray(int size) {
            return new CourseEntity[size];
        }
    };
}
