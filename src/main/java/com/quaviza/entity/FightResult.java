/*
 * Holds a rank and a list of recommended items. Gson's @SerializedName maps the fields from JSON
 * keys, and the class moves between Android components as a Parcelable. FightResult parcels its
 * rank and then the list, handing each element to RecomListBean, whose own write and read methods
 * must keep the same field order.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FightResult implements Parcelable {

    @SerializedName("rank")
    public int rank;
    @SerializedName("recom_list")
    public List<RecomListBean> recomList;

    /**
     * The list is rebuilt through RecomListBean.CREATOR. A null list written by writeTypedList
     * comes back null, not empty.
     */
    protected FightResult(Parcel in) {
        rank = in.readInt();
        recomList = in.createTypedArrayList(RecomListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeTypedList(recomList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FightResult> CREATOR = new Creator<FightResult>() {
        @Override
        public FightResult createFromParcel(Parcel in) {
            return new FightResult(in);
        }

        @Override
        public FightResult[] newArray(int size) {
            return new FightResult[size];
        }
    };

    public static class RecomListBean implements Parcelable {

        /**
         * dir_type is not part of the parcel written below, so a copy made by unparceling has it
         * at 0.
         */
        public int dir_type;
        @SerializedName("is_book")
        public String isBook;
        /**
         * rank is a String here, unlike the int rank on FightResult, so comparing the two needs
         * parsing first.
         */
        @SerializedName("rank")
        public String rank;
        @SerializedName("catid")
        public String catid;
        @SerializedName("catname")
        public String catname;
        @SerializedName("playcost")
        public int playcost;
        @SerializedName("price")
        public int price;
        @SerializedName("guanzhu")
        public int guanzhu;
        @SerializedName("linkcount")
        public int linkcount;
        @SerializedName("lmpic")
        public String lmpic;
        @SerializedName("thumb_big")
        public String thumbBig;
        @SerializedName("videothumb")
        public String videothumb;
        @SerializedName("num")
        public String num;
        @SerializedName("updatetime")
        public String updatetime;
        @SerializedName("article_title")
        public String articleTitle;
        @SerializedName("timestamp")
        public int timestamp;
        @SerializedName("close")
        public String close;
        @SerializedName("ting")
        public String ting;
        @SerializedName("type")
        public int type;
        @SerializedName("topid")
        public int topid;
        @SerializedName("topname")
        public String topname;
        @SerializedName("is_web")
        public int isWeb;
        @SerializedName("url")
        public String url;
        @SerializedName("ad_intro")
        public String adIntro;
        public int skip_type;
        /**
         * isFirst is neither parceled nor annotated, so after unparceling it is false, and a value
         * set before parceling is lost on the receiving side.
         */
        public boolean isFirst;

        /**
         * Reads the 24 parceled fields in the same order as writeToParcel, with strings and ints
         * interleaved exactly as written. A Parcel holds no names, so one mismatch shifts every
         * later value.
         */
        protected RecomListBean(Parcel in) {
            isBook = in.readString();
            rank = in.readString();
            catid = in.readString();
            catname = in.readString();
            playcost = in.readInt();
            price = in.readInt();
            guanzhu = in.readInt();
            linkcount = in.readInt();
            lmpic = in.readString();
            thumbBig = in.readString();
            videothumb = in.readString();
            num = in.readString();
            updatetime = in.readString();
            articleTitle = in.readString();
            timestamp = in.readInt();
            close = in.readString();
            ting = in.readString();
            type = in.readInt();
            topid = in.readInt();
            topname = in.readString();
            isWeb = in.readInt();
            url = in.readString();
            adIntro = in.readString();
            skip_type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(isBook);
            dest.writeString(rank);
            dest.writeString(catid);
            dest.writeString(catname);
            dest.writeInt(playcost);
            dest.writeInt(price);
            dest.writeInt(guanzhu);
            dest.writeInt(linkcount);
            dest.writeString(lmpic);
            dest.writeString(thumbBig);
            dest.writeString(videothumb);
            dest.writeString(num);
            dest.writeString(updatetime);
            dest.writeString(articleTitle);
            dest.writeInt(timestamp);
            dest.writeString(close);
            dest.writeString(ting);
            dest.writeInt(type);
            dest.writeInt(topid);
            dest.writeString(topname);
            dest.writeInt(isWeb);
            dest.writeString(url);
            dest.writeString(adIntro);
            dest.writeInt(skip_type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in FightResult to rebuild each list element.
         */
        public static final Creator<RecomListBean> CREATOR = new Creator<RecomListBean>() {
            @Override
            public RecomListBean createFromParcel(Parcel in) {
                return new RecomListBean(in);
            }

            @Override
            public RecomListBean[] newArray(int size) {
                return new RecomListBean[size];
            }
        };
    }
}
