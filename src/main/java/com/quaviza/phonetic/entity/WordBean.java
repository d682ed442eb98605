/*
 * Parcelable data holder for a string read from Gson key "cn" and a list of De objects from key
 * "des". The Parcel constructor reads the fields in the same order writeToParcel writes them, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.quaviza.phonetic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.De;

import java.util.List;

public class WordBean implements Parcelable {

    @SerializedName("cn")
    public String cn;
    @SerializedName("des")
    public List<De> des;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cn);
        dest.writeTypedList(this.des);
    }

    public WordBean() {
    }

    /**
     * Must stay in step with writeToParcel: the string first, then the typed list, which is
     * rebuilt through De.CREATOR.
     */
    protected WordBean(Parcel in) {
        this.cn = in.readString();
        this.des = in.createTypedArrayList(De.CREATOR);
    }

    public static final Creator<WordBean> CREATOR = new Creator<WordBean>() {
        @Override
        public WordBean createFromParcel(Parcel source) {
            return new WordBean(source);
        }

        @Override
        public WordBean[] newArray(int size) {
            return new WordBean[size];
        }
    };
}
