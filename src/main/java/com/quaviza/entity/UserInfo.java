/*
 * Holds a signed-in user's account data, mapped by Gson; fields with @SerializedName use that key,
 * and tips_button, tips_buy, tips_login and url, which lack it, use their own field names.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户登录信息保存
 */
public class UserInfo {
    @SerializedName("uid")
    public String uid;
    @SerializedName("username")
    public String username;
    @SerializedName("email")
    public String email;
    @SerializedName("sina")
    public String sina;
    @SerializedName("qq")
    public String qq;
    @SerializedName("weixin")
    public String weixin;
    @SerializedName("key")
    public String key;
    @SerializedName("iv")
    public String iv;
    @SerializedName("mobile")
    public String mobile;

    public String tips_button;
    public String tips_buy;
    public String tips_login;
    public String url;

    @SerializedName("icon")
    public String icon;

    @SerializedName("ispassword")
    public int ispassword;
}
