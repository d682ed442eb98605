/*
 * The top section of the VIP home list, parsed by Gson: user info, the price options, picture
 * entries, a price title and one red packet. It reports itself as the top row. Its nested types
 * hold the user's end time and keke_currency, and the red packet details that VipPrice also points
 * to.
 */
package com.quaviza.pay.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.VipHomeBase;

import java.util.ArrayList;

public class VipPricesInfo implements VipHomeBase {

    @SerializedName("user_info")
    public VipUserInfo mVipUserInfo;
    @SerializedName("price_list")
    public ArrayList<VipPrice> mVipPrices;
    @SerializedName("changxue_pic")
    public ArrayList<VipAdvantage> changxue_pic;
    @SerializedName("price_title")
    public String price_title;
    @SerializedName("redpacket")
    public RedPacket redpacket;

    @Override
    public int getItemType() {
        return VipHomeBase.Companion.getITEM_TYPE_TOP();
    }

    public static class VipUserInfo {

        @SerializedName("end_time")
        public String end_time;
        @SerializedName("keke_currency")
        public int keke_currency;
    }

    public static class RedPacket {
        public String title;
        public String des;
        public String id;
        public int amount;
        public int product;
        public int expire_sec;
        public int is_pop;
    }
}
