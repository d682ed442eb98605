/*
 * Parcelable container for a channel's menu list, article list and int flags, and the base of
 * HomeTopItem and HomeWidthItem. writeToParcel writes the seven scalar fields and then the two
 * typed lists. The protected constructor reads them back in that order through ProgramMenu.CREATOR
 * and Channel.CREATOR.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LatestOutList implements Parcelable {
    public ArrayList<ProgramMenu> menu_list; //分类菜单等
    public ArrayList<Channel> article_list;
    public int type;
    public int catid;
    public String channel; //栏目名称
    public int is_reader; //是否是阅读
    public int is_video; //是否是听力
    public int is_child; // 是否有子频道
    public int rotate_type;
    /**
     * Leaves both lists null and all ints at 0.
     */
    public LatestOutList() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.catid);
        dest.writeString(this.channel);
        dest.writeInt(this.is_reader);
        dest.writeInt(this.is_video);
        dest.writeInt(this.is_child);
        dest.writeInt(this.rotate_type);
        // The lists go last, after all the scalars. Reading a list any earlier would misalign
        // every value that follows.
        dest.writeTypedList(this.menu_list);
        dest.writeTypedList(this.article_list);
    }

    protected LatestOutList(Parcel in) {
        this.type = in.readInt();
        this.catid = in.readInt();
        this.channel = in.readString();
        this.is_reader = in.readInt();
        this.is_video = in.readInt();
        this.is_child = in.readInt();
        this.rotate_type = in.readInt();
        this.menu_list = in.createTypedArrayList(ProgramMenu.CREATOR);
        this.article_list = in.createTypedArrayList(Channel.CREATOR);
    }

    /**
     * Always builds a plain LatestOutList, so subclass fields such as those of HomeTopItem or
     * HomeWidthItem are not carried through a parcel.
     */
    public static final Parcelable.Creator<LatestOutList> CREATOR = new Parcelable.Creator<LatestOutList>() {
        @Override
        public LatestOutList createFromParcel(Parcel source) {
            return new LatestOutList(source);
        }

        @Override
        public LatestOutList[] newArray(int size) {
            return new LatestOutList[size];
        }
    };
}
