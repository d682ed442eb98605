/*
 * Gson model of a second-level page holding kind entries and ProgramMenu items; each KindListBean
 * pairs its kind_id with a top_kind_id and a separate id.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeiSecondEntity {

    @SerializedName("kind_list")
    public List<KindListBean> kindList;
    @SerializedName("menu_list")
    public List<ProgramMenu> menuList;

    public static class KindListBean {

        @SerializedName("id")
        public int id;
        @SerializedName("kind_id")
        public int kindId;
        @SerializedName("kind_name")
        public String kindName;
        @SerializedName("top_kind_id")
        public int topKindId;
    }

}
