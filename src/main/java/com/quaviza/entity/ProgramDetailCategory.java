/*
 * Holds a record of scalar fields, string lists, typed item lists, a voucher object and a picture
 * list, filled from JSON by Gson and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order and with matching
 * types, because a Parcel stores values by position with no field names. Nested data goes through
 * its own mechanism: the CREATORs of ProgramDetailItem and DoubleListParent for the typed lists,
 * VInfo's own Parcelable code for the voucher, and Java serialization for the PicDescription list.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.boutique.entity.DoubleListParent;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgramDetailCategory implements Parcelable {

    public int guanzhu;
    public double hits;
    @SerializedName("num")
    public String num;
    public String rank;
    public String ting;
    public String lmpic;
    public int book;
    public int exam_type;
    public int dir_type;
    public int skip_type;
    public int type;
    public String lmname;
    public String channel;
    public String intro;
    public String url;
    public String video;
    public int rowcount;
    public int total;
    @SerializedName("is_picture")
    public int isPicture;//是否带图文
    @SerializedName("share_flag")
    public int shareFlag;
    @SerializedName("is_finish")
    public int isFinish;
    public ArrayList<ProgramDetailItem> list;
    public ArrayList<DoubleListParent> doubleList;
    public ArrayList<String> latest;
    public String videothumb;
    public int playcost;
    public float price;
    public float vipcost;
    public int downloadcost;
    public String share_abstract;
    public String weixin;
    public String weixin_qrcode;
    public String weixin_title;
    public String weixin_intro;
    public float discountcost;
    public VInfo vinfo;
    public int word_num;
    public String lexile;

    /**
     * Empty public constructor; every field keeps its default until Gson or the caller sets it.
     */
    public ProgramDetailCategory() {

    }

    /**
     * Prefers the numeric total and falls back to the num string: total 5 returns "5", while total
     * 0 with num "12" returns "12". A total of 0 or below with a null num returns null.
     */
    public String getTotal() {
        if (total > 0)
            return String.valueOf(total);
        return num;
    }

    /**
     * Implements Serializable rather than Parcelable because the pic_description list is written
     * with writeSerializable, which needs every element to be serializable.
     */
    public static class PicDescription implements Serializable {
        @SerializedName("url")
        public String url;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
    }

    /**
     * Declared here, but in the Parcel it is the second-to-last value, just before subscribe_type;
     * the Parcel order comes from the two methods, not from the order of declaration.
     */
    @SerializedName("pic_description")
    public ArrayList<PicDescription> pic_description;
    public int subscribe_type;


    /**
     * Reads each value in the exact order writeToParcel wrote it; a field added, dropped or moved
     * in one method but not the other shifts every later read and corrupts the object.
     */
    protected ProgramDetailCategory(Parcel in) {
        guanzhu = in.readInt();
        // Read with readDouble because hits is written with writeDouble; each read type must match
        // its write, or the positions of all later fields go wrong.
        hits = in.readDouble();
        num = in.readString();
        rank = in.readString();
        ting = in.readString();
        lmpic = in.readString();
        book = in.readInt();
        exam_type = in.readInt();
        dir_type = in.readInt();
        skip_type = in.readInt();
        type = in.readInt();
        lmname = in.readString();
        channel = in.readString();
        intro = in.readString();
        url = in.readString();
        video = in.readString();
        rowcount = in.readInt();
        total = in.readInt();
        isPicture = in.readInt();
        shareFlag = in.readInt();
        isFinish = in.readInt();
        list = in.createTypedArrayList(ProgramDetailItem.CREATOR);
        doubleList = in.createTypedArrayList(DoubleListParent.CREATOR);
        latest = in.createStringArrayList();
        videothumb = in.readString();
        playcost = in.readInt();
        price = in.readFloat();
        vipcost = in.readFloat();
        downloadcost = in.readInt();
        share_abstract = in.readString();
        weixin = in.readString();
        weixin_qrcode = in.readString();
        weixin_title = in.readString();
        weixin_intro = in.readString();
        discountcost = in.readFloat();
        // Uses VInfo's class loader so that the Parcel can find the VInfo class when it
        // unmarshals; a null vinfo written by writeParcelable reads back as null.
        vinfo = in.readParcelable(VInfo.class.getClassLoader());
        word_num = in.readInt();
        lexile = in.readString();
        pic_description = (ArrayList<PicDescription>) in.readSerializable();
        subscribe_type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guanzhu);
        dest.writeDouble(hits);
        dest.writeString(num);
        dest.writeString(rank);
        dest.writeString(ting);
        dest.writeString(lmpic);
        dest.writeInt(book);
        dest.writeInt(exam_type);
        dest.writeInt(dir_type);
        dest.writeInt(skip_type);
        dest.writeInt(type);
        dest.writeString(lmname);
        dest.writeString(channel);
        dest.writeString(intro);
        dest.writeString(url);
        dest.writeString(video);
        dest.writeInt(rowcount);
        dest.writeInt(total);
        dest.writeInt(isPicture);
        dest.writeInt(shareFlag);
        dest.writeInt(isFinish);
        // A null list is written as a marker and comes back from createTypedArrayList as null, not
        // as an empty list.
        dest.writeTypedList(list);
        dest.writeTypedList(doubleList);
        dest.writeStringList(latest);
        dest.writeString(videothumb);
        dest.writeInt(playcost);
        dest.writeFloat(price);
        dest.writeFloat(vipcost);
        dest.writeInt(downloadcost);
        dest.writeString(share_abstract);
        dest.writeString(weixin);
        dest.writeString(weixin_qrcode);
        dest.writeString(weixin_title);
        dest.writeString(weixin_intro);
        dest.writeFloat(discountcost);
        dest.writeParcelable(vinfo, flags);
        dest.writeInt(word_num);
        dest.writeString(lexile);
        dest.writeSerializable(pic_description);
        dest.writeInt(subscribe_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel hands the Parcel to the protected constructor
     * above.
     */
    public static final Creator<ProgramDetailCategory> CREATOR = new Creator<ProgramDetailCategory>() {
        @Override
        public ProgramDetailCategory createFromParcel(Parcel in) {
            return new ProgramDetailCategory(in);
        }

        @Override
        public ProgramDetailCategory[] newArray(int size) {
            return new ProgramDetailCategory[size];
        }
    };

    public static class VInfo implements Parcelable {
        @SerializedName("title")
        public String title;
        @SerializedName("voucher_idx")
        public int voucher_idx;
        @SerializedName("tag")
        public String tag;
        @SerializedName("is_get")
        public  int is_get;
        @SerializedName("use_start")
        public  int  use_start;
        @SerializedName("rebate")
        public float rebate;
        @SerializedName("pattern")
        public int pattern;        // 1 金额2 折扣
        @SerializedName("price")
        public int price;

        /**
         * The only declared constructor; its read order must match writeToParcel below, field for
         * field.
         */
        protected VInfo(Parcel in) {
            title = in.readString();
            voucher_idx  = in.readInt();
            tag = in.readString();
            is_get = in.readInt();
            use_start = in.readInt();
            rebate = in.readFloat();
            pattern = in.readInt();
            price = in.readInt();
        }

        public static final Creator<VInfo> CREATOR = new Creator<VInfo>() {
            @Override
            public VInfo createFromParcel(Parcel in) {
                return new VInfo(in);
            }

            @Override
            public VInfo[] newArray(int size) {
                return new VInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.voucher_idx);
            dest.writeString(this.tag);
            dest.writeInt(this.is_get);
            dest.writeInt(this.use_start);
            dest.writeFloat(this.rebate);
            dest.writeInt(this.pattern);
            dest.writeInt(this.price);
        }

        /**
         * Applies this voucher to the price p. Pattern 1 subtracts price: p 100 with price 20
         * gives 80. Pattern 2 scales by tenths of rebate: p 100 with rebate 8 gives 100 × 8 / 10 =
         * 80.0. Any other pattern returns p unchanged.
         */
        public float getFinalPrice(int p) {
            if (pattern == 1) {
                return p - price;
            } else if (pattern == 2) {
                return (p * rebate) / 10f;
            }
            return p;
        }
    }
}
