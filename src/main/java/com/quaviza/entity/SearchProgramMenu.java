/*
 * Maps one program search result from JSON, key by key through @SerializedName. Most values,
 * including num, catid and rank, are kept as strings, while type, skip_type, dirType, vip_type and
 * vip_free are ints.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

public class SearchProgramMenu {

    // "num": "3408",
    //       "catid": "3013",
    //       "topname": "美国之音-电影剪辑英语",
    //       "topid": "76",
    //       "rank": "1",
    //       "updatetime": "03-21",
    //       "catname": "美国之音-电影剪辑英语",
    //       "type": "6",
    //       "close": "0",
    //       "ting": "1",
    //       "guanzhu": "0",
    //       "isBook": "0"

    @SerializedName("num")
    public String num;
    @SerializedName("catid")
    public String catid;
    @SerializedName("topname")
    public String topname;
    @SerializedName("topid")
    public String topid;
    @SerializedName("rank")
    public String rank;
    @SerializedName("updatetime")
    public String updatetime;
    @SerializedName("lmpic")
    public String lmpic;
    @SerializedName("catname")
    public String catname;
    @SerializedName("type")
    public int type;
    @SerializedName("close")
    public String close;
    @SerializedName("ting")
    public String ting;
    @SerializedName("guanzhu")
    public String guanzhu;
    @SerializedName("isBook")
    public String isBook;
    @SerializedName("skip_type")
    public int skip_type;
    /**
     * The JSON key dir_type maps to the field dirType, unlike skip_type, which keeps its key as
     * its field name.
     */
    @SerializedName("dir_type")
    public int dirType;

    @SerializedName("vip_type")
    public int vip_type ;
    @SerializedName("vip_free")
    public int vip_free ;
}
