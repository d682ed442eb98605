/*
 * Gson model for purchase tips: a buy_tips string and auto-pay tips, which hold a title and a list
 * of tags, each a title with a url.
 */
package com.quaviza.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipTips {
    @SerializedName("buy_tips")
    public String buy_tips;
    @SerializedName("autopay_tips")
    public AutoPayTips autopay_tips;

    public static class AutoPayTips {
        @SerializedName("title")
        public String title;
        @SerializedName("tags")
        public List<Tags> tags;
    }

    public static class Tags {
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
    }


}
