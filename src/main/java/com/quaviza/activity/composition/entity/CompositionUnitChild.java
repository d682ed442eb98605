/*
 * Describes one writing task inside a unit: its ids, its title and a point value. It reports
 * listener type 1002 through ReadTrainBase and is Parcelable, writing its five fields and reading
 * them back in the same order.
 */
package com.quaviza.activity.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompositionUnitChild implements ReadTrainBase, Parcelable {

    public int writeid;
    public int unitid;
    public String write_title;
    public int point;
    public String id;

    public static final Creator<CompositionUnitChild> CREATOR = new Creator<CompositionUnitChild>() {
        @Override
        public CompositionUnitChild createFromParcel(Parcel source) {
            return new CompositionUnitChild(source);
        }

        @Override
        public CompositionUnitChild[] newArray(int size) {
            return new CompositionUnitChild[size];
        }
    };

    @Override
    public int getListenerType() {
        return 1002;
    }

    public CompositionUnitChild() {
    }

    /**
     * Reads must follow the order writeToParcel uses: writeid, unitid, write_title, point, id. Any
     * mismatch would shift every later field.
     */
    protected CompositionUnitChild(Parcel in) {
        this.writeid = in.readInt();
        this.unitid = in.readInt();
        this.write_title = in.readString();
        this.point = in.readInt();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.writeid);
        dest.writeInt(this.unitid);
        dest.writeString(this.write_title);
        dest.writeInt(this.point);
        dest.writeString(this.id);
    }
}
