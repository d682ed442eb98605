/*
 * Parcelable holder of a level number, its title and a selection flag, so it can be passed between
 * Android components.
 */
package com.quaviza.activity.articles.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RankBean implements Parcelable {
    public int biaozhu_level;
    public String biaozhu_title;
    public boolean isSelect;

    public RankBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match readFromParcel and the Parcel constructor. The flag goes as a
        // byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeInt(this.biaozhu_level);
        dest.writeString(this.biaozhu_title);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this existing instance instead of creating a new one.
     */
    public void readFromParcel(Parcel source) {
        this.biaozhu_level = source.readInt();
        this.biaozhu_title = source.readString();
        this.isSelect = source.readByte() != 0;
    }

    protected RankBean(Parcel in) {
        this.biaozhu_level = in.readInt();
        this.biaozhu_title = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RankBean> CREATOR = new Parcelable.Creator<RankBean>() {
        @Override
        public RankBean createFromParcel(Parcel source) {
            return new RankBean(source);
        }

        @Override
        public RankBean[] newArray(int size) {
            return new RankBean[size];
        }
    };
}
