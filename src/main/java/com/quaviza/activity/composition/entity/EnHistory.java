/*
 * Maps one history record from JSON using Gson's SerializedName keys: point, timestamp, ids, unit
 * and writing titles, and a result picture.
 */
package com.quaviza.activity.composition.entity;

import com.google.gson.annotations.SerializedName;

public class EnHistory {


    @SerializedName("point")
    public int point;
    @SerializedName("dateline")
    public int dateline;
    @SerializedName("id")
    public String id;
    @SerializedName("unitid")
    public int unitid;
    @SerializedName("writeid")
    public int writeid;
    @SerializedName("unit_title")
    public String unitTitle;
    @SerializedName("write_title")
    public String writeTitle;
    @SerializedName("res_pic")
    public String resPic;

    /**
     * Without an annotation, Gson maps this field by its own name, so it stays false unless the
     * JSON contains an isSelect key.
     */
    public boolean isSelect;

}
