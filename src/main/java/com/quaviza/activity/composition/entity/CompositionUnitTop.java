/*
 * Models Gson-mapped JSON for a phase: the phase name plus a list of kind entries, each carrying
 * term data and a list of book children. Of the three levels, only the middle one can be written
 * to a Parcel; the outer class has no Parcel support.
 */
package com.quaviza.activity.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompositionUnitTop {

    @SerializedName("phase_name")
    public String phaseName;
    @SerializedName("phase_kind_list")
    public List<PhaseKindListBean> phaseKindList;

    /**
     * Only this nested class is Parcelable. ChildListBean is Serializable and is written through
     * writeList.
     */
    public static class PhaseKindListBean implements Parcelable {

        @SerializedName("term")
        public int term;
        @SerializedName("term_name")
        public String termName;
        @SerializedName("select")
        public int select;
        @SerializedName("length")
        public int length;
        @SerializedName("user_cnt")
        public int user_cnt;
        @SerializedName("level")
        public int level;
        @SerializedName("child_list")
        public List<ChildListBean> childList;

        public PhaseKindListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.term);
            dest.writeString(this.termName);
            dest.writeInt(this.select);
            dest.writeInt(this.length);
            dest.writeInt(this.user_cnt);
            dest.writeInt(this.level);
            // The child list is written last, after the six scalar fields, and the constructor
            // below reads it back from that position.
            dest.writeList(this.childList);
        }

        protected PhaseKindListBean(Parcel in) {
            this.term = in.readInt();
            this.termName = in.readString();
            this.select = in.readInt();
            this.length = in.readInt();
            this.user_cnt = in.readInt();
            this.level = in.readInt();
            // readList fills an existing list, so a new ArrayList is created first. As a result, a
            // list written as null comes back empty rather than null.
            this.childList = new ArrayList<ChildListBean>();
            in.readList(this.childList, ChildListBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<PhaseKindListBean> CREATOR = new Parcelable.Creator<PhaseKindListBean>() {
            @Override
            public PhaseKindListBean createFromParcel(Parcel source) {
                return new PhaseKindListBean(source);
            }

            @Override
            public PhaseKindListBean[] newArray(int size) {
                return new PhaseKindListBean[size];
            }
        };
    }

    /**
     * Holds a book id, its term and its title. Being Serializable is what allows writeList to
     * store these items inside a Parcel.
     */
    public static class ChildListBean implements Serializable {

        @SerializedName("bookid")
        public int bookid;
        @SerializedName("term")
        public int term;
        @SerializedName("title")
        public String title;
    }
}
