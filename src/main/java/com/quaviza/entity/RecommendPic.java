/*
 * Describes one recommended banner or entry as delivered in JSON, with @SerializedName mapping
 * each server key to a field, and also serves as an IKekeAd and a LatestEntity. Between Android
 * components it travels as a Parcelable: writeToParcel and the Parcel constructor carry 25 of the
 * fields in one fixed order. Fields outside that pair, such as formal_start_time, subscribe_id,
 * buy_period, buy_info, action, schema, params, packageName, showcatids, des_url, vip_type and
 * vip_free, come back from a parcel at their declared defaults.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.morningreading.entity.BuyInfo;

import java.util.List;

public class RecommendPic implements  Parcelable,IKekeAd,LatestEntity {
    //---------LatestEntity---------------
    public static final int INIT_PAGE = 8;
    public static final int CATGORY_LIST = 7;
    public static final int PROGRAM_LIST = 6;
    public long formal_start_time = 0;
    /**
     * latestType is what getLatestType returns and, unlike formal_start_time beside it, is carried
     * in the parcel.
     */
    public int latestType = 0;
    //----------------
    @SerializedName("banner_id")
    public String banner_id;
    @SerializedName("num")
    public int num;
    @SerializedName("banner")
    public String banner;
    @SerializedName("catid")
    public int catid;//-1为 点读书城.0 为默认
    @SerializedName("title")
    public String title;
    @SerializedName("brand")
    public String brand;
    @SerializedName("lmpic")
    public String lmpic;
    @SerializedName("id")
    public String id;
    /**
     * Renaming the Java field leaves JSON parsing unchanged as long as the annotation keeps the
     * key is_book.
     */
    @SerializedName("is_book")
    public int isBook;
    @SerializedName("type")
    public int type;//是否打开内部浏览器
    @SerializedName("is_web")
    public int is_web;//0 keke 1 web 2 html 3 数据库名字(Channel GongWen)
    @SerializedName("from_type")
    public int from_type;//from_type是0打开栏目ID标题，文章(直接打开文章，例如就是一篇文章)，是1打开其他(特别专题，本地数据库名字打开，例如新闻目录下的公文，web打开，html打开)
    @SerializedName("url")
    public String url;//用来存放html K值
    @SerializedName("weight")
    public int weight;
    @SerializedName("sort_order")
    public int sortOrder;
    @SerializedName("click_count")
    public int clickCount;
    @SerializedName("banner_type_id")
    public int bannerTypeId;

    @SerializedName("display")
    public int display;// 是否轮播
    @SerializedName("brand_type")
    public String brandType;
    @SerializedName("skip_type")
    public int skip_type;
    @SerializedName("dir_type")
    public int dir_type;
    @SerializedName("level_title")
    public String level_title;
    @SerializedName("catname")
    public String catname;
    @SerializedName("hits")
    public int hits;

    // 商品属性
    public String subscribe_id;
    public int buy_period = 1;
    public BuyInfo buy_info;

    //订阅参数
    @SerializedName("action")
    public String action;
    @SerializedName("schema")
    public String schema;
    @SerializedName("params")
    public String params;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("showcatids")
    public List<Integer> showcatids;
    public String des_url;
    @SerializedName("vip_type")
    public int vip_type ;
    @SerializedName("vip_free")
    public int vip_free ;


    public RecommendPic() {
    }

    /**
     * Reads back the 25 parcelled values in writeToParcel's order; latestType sits between url and
     * weight, and dir_type comes before skip_type, so adding a field on one side only shifts every
     * value after it.
     */
    protected RecommendPic(Parcel in) {
        banner_id = in.readString();
        num = in.readInt();
        banner = in.readString();
        catid = in.readInt();
        title = in.readString();
        brand = in.readString();
        lmpic = in.readString();
        id = in.readString();
        isBook = in.readInt();
        type = in.readInt();
        is_web = in.readInt();
        from_type = in.readInt();
        url = in.readString();
        latestType = in.readInt();
        weight = in.readInt();
        sortOrder = in.readInt();
        clickCount = in.readInt();
        bannerTypeId = in.readInt();
        display = in.readInt();
        brandType = in.readString();
        dir_type = in.readInt();
        skip_type = in.readInt();
        level_title = in.readString();
        catname = in.readString();
        hits = in.readInt();
    }

    /**
     * Android's hook for rebuilding RecommendPic objects from parcels and sizing arrays of them.
     */
    public static final Creator<RecommendPic> CREATOR = new Creator<RecommendPic>() {
        @Override
        public RecommendPic createFromParcel(Parcel in) {
            return new RecommendPic(in);
        }

        @Override
        public RecommendPic[] newArray(int size) {
            return new RecommendPic[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor; flags are
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(banner_id);
        dest.writeInt(num);
        dest.writeString(banner);
        dest.writeInt(catid);
        dest.writeString(title);
        dest.writeString(brand);
        dest.writeString(lmpic);
        dest.writeString(id);
        dest.writeInt(isBook);
        dest.writeInt(type);
        dest.writeInt(is_web);
        dest.writeInt(from_type);
        dest.writeString(url);
        dest.writeInt(latestType);
        dest.writeInt(weight);
        dest.writeInt(sortOrder);
        dest.writeInt(clickCount);
        dest.writeInt(bannerTypeId);
        dest.writeInt(display);
        dest.writeString(brandType);
        dest.writeInt(dir_type);
        dest.writeInt(skip_type);
        dest.writeString(level_title);
        dest.writeString(catname);
        dest.writeInt(hits);
    }

    /**
     * Supplies LatestEntity with latestType, which starts at 0 and is kept across parcelling.
     */
    @Override
    public int getLatestType() {
        return latestType;
    }
}
