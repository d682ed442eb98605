/*
 * Lets a training item be passed between Android components: writeToParcel writes its three
 * fields, and CREATOR rebuilds an item through the Parcel constructor, which reads them back.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A special-training item of an exam project: its column id, name and icon.
 */
public class SpecialTrainingItem implements Parcelable {
    private int columnid;
    private String name;
    public String android_thumb;

    protected SpecialTrainingItem(Parcel in) {
        columnid = in.readInt();
        name = in.readString();
        android_thumb = in.readString();
    }

    public int getColumnid() {
        return columnid;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor reads: int columnid, then name, then android_thumb;
        // changing one side alone shifts every later field.
        dest.writeInt(columnid);
        dest.writeString(name);
        dest.writeString(android_thumb);
    }

    /**
     * The static CREATOR is what the platform looks up to rebuild items, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<SpecialTrainingItem> CREATOR = new Creator<SpecialTrainingItem>() {
        @Override
        public SpecialTrainingItem createFromParcel(Parcel in) {
            return new SpecialTrainingItem(in);
        }

        @Override
        public SpecialTrainingItem[] newArray(int size) {
            return new SpecialTrainingItem[size];
        }
    };
}
