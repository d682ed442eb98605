/*
 * Gson target for a word-memorizing ranking: one MyReciteLogEntity under myrecitelog and a list of
 * the same type.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemorizeWordRank {

    @SerializedName("myrecitelog")
    public MyReciteLogEntity myrecitelog;

    //兼容两种写法
    @SerializedName(value = "list", alternate = "SortList")
    public List<MyReciteLogEntity> list;

    public static class MyReciteLogEntity {
        @SerializedName("uid")
        public int uid;
        @SerializedName("username")
        public String username;
        /**
         * wordcount, minutes, credits and levelcount arrive as strings, while praisecount,
         * ispraised, is_vip and level are ints.
         */
        @SerializedName("wordcount")
        public String wordcount;
        @SerializedName("minutes")
        public String minutes;
        @SerializedName("praisecount")
        public int praisecount;
        @SerializedName("ispraised")
        public int ispraised;
        @SerializedName("is_vip")
        public int isVip;
        @SerializedName("icon")
        public String icon;
        @SerializedName("level")
        public int level;
        @SerializedName("credits")
        public String credits;
        @SerializedName("levelcount")
        public String levelcount;
    }
}
