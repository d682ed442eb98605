/*
 * Gson model of a soundmark listing: an intro text and a list of units, each with a Chinese title,
 * a catid and its child items. Each child carries yid, catid, title, type and point from JSON,
 * plus fields without @SerializedName for selection and view placement. Only ChildBean can be
 * passed through a Parcel.
 */
package com.quaviza.phonetic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoundmarkEntity {

    public static final int VIEW_TITLE = 10;

    @SerializedName("intro")
    public String intro;
    @SerializedName("unit_list")
    public List<UnitListBean> unitList;

    /**
     * Not Parcelable; only its ChildBean items can be put into a Parcel on their own.
     */
    public static class UnitListBean {
        @SerializedName("title_cn")
        public String titleCn;
        @SerializedName("catid")
        public int catid;
        @SerializedName("child")
        public List<ChildBean> child;
    }

    /**
     * isSelect is not written to the parcel, so a ChildBean rebuilt from a Parcel always has
     * isSelect false; the other nine fields round-trip.
     */
    public static class ChildBean implements Parcelable {
        @SerializedName("yid")
        public int yid;
        @SerializedName("catid")
        public int catid;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
        @SerializedName("point")
        public int point;

        /**
         * 是否是已选择的
         */
        public boolean isSelect;

        /**
         * 设置需要显示的
         * group在布局中的索引位置
         * 位置
         * 行
         * type
         */
        public int viewPosition;
        public int viewIndex;
        public int viewLine;
        public int viewType;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(yid);
            dest.writeInt(catid);
            dest.writeString(title);
            dest.writeInt(type);
            dest.writeInt(point);
            dest.writeInt(viewPosition);
            dest.writeInt(viewIndex);
            dest.writeInt(viewLine);
            dest.writeInt(viewType);
        }

        public ChildBean() {
        }

        /**
         * Reads the nine values in the same order writeToParcel writes them; changing the order in
         * only one of the two shifts every later field.
         */
        protected ChildBean(Parcel in) {
            yid = in.readInt();
            catid = in.readInt();
            title = in.readString();
            type = in.readInt();
            point = in.readInt();
            viewPosition = in.readInt();
            viewIndex = in.readInt();
            viewLine = in.readInt();
            viewType = in.readInt();
        }

        /**
         * Android looks up this static CREATOR to rebuild ChildBean instances; newArray returns an
         * array whose elements are all null.
         */
        public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
            @Override
            public ChildBean createFromParcel(Parcel source) {
                return new ChildBean(source);
            }

            @Override
            public ChildBean[] newArray(int size) {
                return new ChildBean[size];
            }
        };
    }
}
