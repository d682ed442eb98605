/*
 * Parcelable record of one practice item. It holds two names, counts of items, finished and right
 * answers, a column id, a finish flag, a dateline and a type. writeToParcel and the Parcel
 * constructor handle the fields in the same order and must stay in step. The no-arg constructor
 * leaves every field at its default for filling field by field.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeHistoryEntity implements Parcelable {

    public String name;
    public String topname;
    public int count;
    public int finishcount;
    public int columnid;
    /**
     * A finish flag held as an int rather than a boolean, so it is parcelled with writeInt.
     */
    public int isfinish;
    public int rightcount;
    public int dateline;
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.topname);
        dest.writeInt(this.count);
        dest.writeInt(this.finishcount);
        dest.writeInt(this.columnid);
        dest.writeInt(this.isfinish);
        dest.writeInt(this.rightcount);
        dest.writeInt(this.dateline);
        dest.writeInt(this.type);
    }

    public PracticeHistoryEntity() {
    }

    protected PracticeHistoryEntity(Parcel in) {
        this.name = in.readString();
        this.topname = in.readString();
        this.count = in.readInt();
        this.finishcount = in.readInt();
        this.columnid = in.readInt();
        this.isfinish = in.readInt();
        this.rightcount = in.readInt();
        this.dateline = in.readInt();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<PracticeHistoryEntity> CREATOR = new Parcelable.Creator<PracticeHistoryEntity>() {
        @Override
        public PracticeHistoryEntity createFromParcel(Parcel source) {
            return new PracticeHistoryEntity(source);
        }

        @Override
        public PracticeHistoryEntity[] newArray(int size) {
            return new PracticeHistoryEntity[size];
        }
    };
}
