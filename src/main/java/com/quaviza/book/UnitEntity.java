/*
 * Holds one unit of a book's table of contents, either a chapter (unitType 1, UNIT_TYPE_TOP) or a
 * lesson (2, UNIT_TYPE_CONTENT). It can be passed between Android components as a Parcelable. Two
 * units are equal whenever their ids match, whatever their other fields hold.
 */
package com.quaviza.book;

import android.os.Parcel;
import android.os.Parcelable;

public class UnitEntity implements Parcelable {
    public static final int UNIT_TYPE_TOP = 1;
    public static final int UNIT_TYPE_CONTENT = 2;
    public int id;
    public int bookid;
    public String title;
    public int topid;
    public int flag;
    /**
     * 课次统计 0,1 2
     */
    public int number;
    /**
     * 第几册  1 2
     */
    public int rank;
    /**
     * 类型 1，章  2：课
     */
    public int unitType;
    /**
     * 包含多少单词 (非有效标签)
     */
    public int wordCount;

    public UnitEntity(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof UnitEntity && ((UnitEntity) o).id == id);
    }

    @Override
    public int hashCode() {
        // Returning the same id that equals compares keeps equal units hashing alike, so sets and
        // maps hold one entry per id.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field for field, or
        // values land in the wrong fields.
        dest.writeInt(this.id);
        dest.writeInt(this.bookid);
        dest.writeString(this.title);
        dest.writeInt(this.topid);
        dest.writeInt(this.number);
        dest.writeInt(this.rank);
        dest.writeInt(this.flag);
        dest.writeInt(this.unitType);
    }

    public UnitEntity() {
    }

    protected UnitEntity(Parcel in) {
        this.id = in.readInt();
        this.bookid = in.readInt();
        this.title = in.readString();
        this.topid = in.readInt();
        this.number = in.readInt();
        this.rank = in.readInt();
        this.flag = in.readInt();
        this.unitType = in.readInt();
    }

    /**
     * Android requires this static CREATOR field to rebuild units, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<UnitEntity> CREATOR = new Parcelable.Creator<UnitEntity>() {
        @Override
        public UnitEntity createFromParcel(Parcel source) {
            return new UnitEntity(source);
        }

        @Override
        public UnitEntity[] newArray(int size) {
            return new UnitEntity[size];
        }
    };
}
