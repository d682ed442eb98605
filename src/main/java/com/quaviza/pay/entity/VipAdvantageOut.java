/*
 * Gson container for the VIP benefits response: five VipAdvantage lists, each filled from its own
 * JSON section, plus a plain buy_notice string. Any list missing from the JSON stays null.
 */
package com.quaviza.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VipAdvantageOut {
    @SerializedName("class_kind")
    public ArrayList<VipAdvantage> class_kind;
    @SerializedName("changxue_pic")
    public ArrayList<VipAdvantage> changxue_pic;
    @SerializedName("advantage_list")
    public ArrayList<VipAdvantage> advantage_list;
    @SerializedName("changxue_helper")
    public ArrayList<VipAdvantage> changxue_helper;
    @SerializedName("rights_diff")
    public ArrayList<VipAdvantage> rights_diff;
    @SerializedName("buy_notice")
    public String buy_notice;
}
