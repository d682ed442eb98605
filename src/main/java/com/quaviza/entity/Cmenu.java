/*
 * Category menu item that implements both Parcelable and IProgram. The IProgram getters return
 * catid, catname and lmpic, isChild returns the is_child flag, and getItemType returns 0 for every
 * instance. Its four fields travel through a Parcel in a fixed order.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Cmenu implements Parcelable, IProgram {
    public String catid;
    public String catname;
    public String lmpic;
    /**
     * Gson maps the JSON key is_child to this field. The other three fields use their own names as
     * keys.
     */
    @SerializedName("is_child")
    public int isChild;//0 已经是父级(分类列表有标题) 1非父级(分类列表无标题)

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is catid, catname, lmpic, isChild. The Parcel constructor reads in this order.
        dest.writeString(this.catid);
        dest.writeString(this.catname);
        dest.writeString(this.lmpic);
        dest.writeInt(this.isChild);
    }

    /**
     * Leaves all Strings null and isChild 0, and serves as the no-argument constructor that Gson
     * can call.
     */
    public Cmenu() {
    }

    protected Cmenu(Parcel in) {
        this.catid = in.readString();
        this.catname = in.readString();
        this.lmpic = in.readString();
        this.isChild = in.readInt();
    }

    public static final Parcelable.Creator<Cmenu> CREATOR = new Parcelable.Creator<Cmenu>() {
        @Override
        public Cmenu createFromParcel(Parcel source) {
            return new Cmenu(source);
        }

        @Override
        public Cmenu[] newArray(int size) {
            return new Cmenu[size];
        }
    };


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String getCatId() {
        return catid;
    }

    @Override
    public String getCatName() {
        return catname;
    }

    @Override
    public String getCatPic() {
        return lmpic;
    }

    @Override
    public int isChild() {
        return isChild;
    }


}
