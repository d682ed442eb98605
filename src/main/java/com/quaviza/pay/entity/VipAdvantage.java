/*
 * One VIP benefit entry from a Gson response, shown as a rights row in the VIP home list. It holds
 * a kind id and name, an image url with w and h, a type and three web links.
 */
package com.quaviza.pay.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.VipHomeBase;

public class VipAdvantage implements VipHomeBase {
    @SerializedName("kind_id")
    public int kind_id;
    @SerializedName("url")
    public String url;
    @SerializedName("h")
    public int h;
    @SerializedName("type")
    public int type;
    @SerializedName("w")
    public int w;
    @SerializedName("weburl")
    public String weburl;
    @SerializedName("weburl2")
    public String weburl2;
    @SerializedName("wurl")
    public String wurl;
    @SerializedName("kind_name")
    public String kind_name;
    @Override
    public int getItemType() {
        return VipHomeBase.Companion.getITEM_TYPE_RIGHTS();
    }
}
