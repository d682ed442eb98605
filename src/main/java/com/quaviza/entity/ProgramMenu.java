/*
 * Describes one program menu or column card as Gson parses it from JSON, where several keys have
 * alternate spellings. The same type also carries an ad slot, flagged through is_web. It answers
 * the LatestEntity, IProgramExtras and WeiBase lookups either from its fields or with fixed
 * values. It crosses Android components as a Parcelable whose writer and reader cover every
 * declared field in one shared order.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProgramMenu implements LatestEntity, IKekeAd, IProgramExtras, Parcelable, WeiBase {

    /**
     * The JSON key is a Java keyword, so the field takes a leading underscore.
     */
    @SerializedName("abstract")
    public String _abstract;
    public int language;
    @SerializedName("guanzhu")
    public String guanzhu;
    @SerializedName("updatetime")
    public String updatetime;
    @SerializedName("lmpic")
    public String lmpic;
    @SerializedName("index_lmpic")
    public String indexLmpic;
    @SerializedName("type")
    public int type;
    /**
     * Gson accepts either "catname" or "title". If both appear in one object, the one read last
     * wins.
     */
    @SerializedName(value = "catname", alternate = {"title"})
    public String catname;
    @SerializedName("subhead")
    public String subhead;
    @SerializedName("close")
    public String close;
    @SerializedName("rank")
    public String rank;
    @SerializedName("num")
    public String num;
    @SerializedName("ting")
    public String ting;
    /**
     * Numeric here, unlike the text category ids in ProgramDetailItem and ProgramNavigation.
     * getCatId returns it unchanged.
     */
    @SerializedName("catid")
    public int catid;
    @SerializedName("topid")
    public String topid;
    @SerializedName("topname")
    public String topname;
    @SerializedName("is_book")
    public String is_book;
    @SerializedName("timestamp")
    public int timestamp;
    @SerializedName("article_title")
    public String articleTitle;
    /**
     * 如果是广告位,这个值为1
     */
    @SerializedName(value = "is_web", alternate = "is_ad")
    public int is_web;
    /**
     * 跳转地址 文档/广告
     */
    @SerializedName(value = "url", alternate = "ad_url")
    public String url;

    /**
     * 广告介绍
     */
    @SerializedName("ad_intro")
    public String ad_intro;
    @SerializedName("intro")
    public String intro;
    public long dateline;
    public String card_num;
    public int index;
    @SerializedName("dir_type")
    public int dir_type;
    @SerializedName("skip_type")
    public int skip_type;
    public int active_time;
    @SerializedName("discountprice")
    public float discountprice;
    public int column_num;
    @SerializedName("videothumb")
    public String videothumb;
    @SerializedName("playcost")
    public int playcost;
    @SerializedName("price")
    public float price;
    @SerializedName("downloadcost")
    public int downloadcost;
    @SerializedName("kind_id")
    public int kind_id;
    @SerializedName("kind_name")
    public String kind_name;
    @SerializedName("look_title")
    public String look_title;
    @SerializedName("is_finish")
    public int is_finish;

    @SerializedName("vip_lmpic")
    public String vip_lmpic;
    @SerializedName("vip_type")
    public int vip_type;
    @SerializedName("vip_free")
    public int vip_free;

    public String lexile;
    public String cefr_min;
    public String speed;

    @Override
    public int getCatId() {
        return catid;
    }

    @Override
    public int getType() {
        return type;
    }
    /**
     * Returns the constant 1 for every ProgramMenu, whatever its fields hold.
     */
    @Override
    public int getLatestType() {
        return 1;
    }

    /**
     * True only when is_book is exactly the text "0". A null value, "1" or any other text gives
     * false.
     */
    @Override
    public boolean getIsReverse() {
        return "0".equals(is_book);
    }

    @Override
    public int getDirType() {
        return dir_type;
    }

    /**
     * Always reports the HOT_LIST kind from WeiBase, independent of type or dir_type.
     */
    @Override
    public int getWeiTYpe() {
        return WeiBase.HOT_LIST;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor. This
     * explicit one keeps new ProgramMenu() available.
     */
    public ProgramMenu() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every declared field. The write order, not the declaration order, is the wire format,
     * so the Parcel constructor must read the same sequence. For example, _abstract and language
     * come after is_finish here even though they are declared first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guanzhu);
        dest.writeString(this.updatetime);
        dest.writeString(this.lmpic);
        dest.writeString(this.indexLmpic);
        dest.writeInt(this.type);
        dest.writeString(this.catname);
        dest.writeString(this.subhead);
        dest.writeString(this.close);
        dest.writeString(this.rank);
        dest.writeString(this.num);
        dest.writeString(this.ting);
        dest.writeInt(this.catid);
        dest.writeString(this.topid);
        dest.writeString(this.topname);
        dest.writeString(this.is_book);
        dest.writeInt(this.timestamp);
        dest.writeString(this.articleTitle);
        dest.writeInt(this.is_web);
        dest.writeString(this.url);
        dest.writeString(this.ad_intro);
        dest.writeString(this.intro);
        dest.writeInt(this.dir_type);
        dest.writeInt(this.skip_type);
        dest.writeString(this.videothumb);
        dest.writeInt(this.playcost);
        dest.writeFloat(this.price);
        dest.writeInt(this.downloadcost);
        dest.writeInt(this.kind_id);
        dest.writeString(this.kind_name);
        dest.writeString(this.look_title);
        dest.writeInt(this.is_finish);
        dest.writeString(this._abstract);
        dest.writeInt(this.language);
        dest.writeLong(this.dateline);
        dest.writeString(this.card_num);
        dest.writeInt(this.index);
        dest.writeInt(this.active_time);
        dest.writeFloat(this.discountprice);
        dest.writeInt(this.column_num);
        dest.writeString(this.vip_lmpic);
        dest.writeInt(this.vip_type);
        dest.writeInt(this.vip_free);
        dest.writeString(this.lexile);
        dest.writeString(this.cefr_min);
        dest.writeString(this.speed);
    }

    /**
     * Mirrors writeToParcel field by field. Reading one field with the wrong type or in the wrong
     * place would misalign every field read after it.
     */
    protected ProgramMenu(Parcel in) {
        this.guanzhu = in.readString();
        this.updatetime = in.readString();
        this.lmpic = in.readString();
        this.indexLmpic = in.readString();
        this.type = in.readInt();
        this.catname = in.readString();
        this.subhead = in.readString();
        this.close = in.readString();
        this.rank = in.readString();
        this.num = in.readString();
        this.ting = in.readString();
        this.catid = in.readInt();
        this.topid = in.readString();
        this.topname = in.readString();
        this.is_book = in.readString();
        this.timestamp = in.readInt();
        this.articleTitle = in.readString();
        this.is_web = in.readInt();
        this.url = in.readString();
        this.ad_intro = in.readString();
        this.intro = in.readString();
        this.dir_type = in.readInt();
        this.skip_type = in.readInt();
        this.videothumb = in.readString();
        this.playcost = in.readInt();
        this.price = in.readFloat();
        this.downloadcost = in.readInt();
        this.kind_id = in.readInt();
        this.kind_name = in.readString();
        this.look_title = in.readString();
        this.is_finish = in.readInt();
        this._abstract = in.readString();
        this.language = in.readInt();
        this.dateline = in.readLong();
        this.card_num = in.readString();
        this.index = in.readInt();
        this.active_time = in.readInt();
        this.discountprice = in.readFloat();
        this.column_num = in.readInt();
        this.vip_lmpic = in.readString();
        this.vip_type = in.readInt();
        this.vip_free = in.readInt();
        this.lexile = in.readString();
        this.cefr_min = in.readString();
        this.speed = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling a ProgramMenu.
     */
    public static final Creator<ProgramMenu> CREATOR = new Creator<ProgramMenu>() {
        @Override
        public ProgramMenu createFromParcel(Parcel source) {
            return new ProgramMenu(source);
        }

        @Override
        public ProgramMenu[] newArray(int size) {
            return new ProgramMenu[size];
        }
    };

}
