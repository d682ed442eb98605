/*
 * Pairs a Chinese text with a list of De items. Gson reads them from the cn and des keys, and the
 * pair travels between components as a Parcelable.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Teach implements Parcelable {

	@SerializedName(FIELD_CN)
	public String cn;
	@SerializedName(FIELD_DES)
	public ArrayList<De> des;

	private static final String FIELD_CN = "cn";
	private static final String FIELD_DES = "des";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cn);
        // Written with writeTypedList and read back with createTypedArrayList(De.CREATOR), right
        // after cn in both places. A null list comes back as null.
        dest.writeTypedList(this.des);
    }

    public Teach() {
    }

    protected Teach(Parcel in) {
        this.cn = in.readString();
        this.des = in.createTypedArrayList(De.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Teach> CREATOR = new Creator<Teach>() {
        @Override
        public Teach createFromParcel(Parcel source) {
            return new Teach(source);
        }

        @Override
        public Teach[] newArray(int size) {
            return new Teach[size];
        }
    };
}
