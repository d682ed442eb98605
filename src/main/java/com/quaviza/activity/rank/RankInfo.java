/*
 * Gson holder pairing one RankEntity under my_sort with the ranked entries under list.
 */
package com.quaviza.activity.rank;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RankInfo {
    @SerializedName("my_sort")
    public RankEntity mySort;

    @SerializedName("list")
    public ArrayList<RankEntity> list;
}
