/*
 * Holds one headline item from JSON; the key switch, a Java keyword, lands in switchstr.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

public class RecommendHeadlineC {
    public String catid;
    public String catname;
    public String download;
    public String id;
    public String title;
    public String updatetime;
    public String lmpic;
    public String thumb;
    public int type;
    @SerializedName("switch")
    public String switchstr;
}
