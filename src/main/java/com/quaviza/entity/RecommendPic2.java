package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top-level key is "Data" with a capital D, matching the field name.
 */
public class RecommendPic2 {
    @SerializedName("Data")
    public List<DataEntity> Data;

    /**
     * type and isBook are Strings although the sample shows numbers, so compare them with string
     * values such as "1".
     */
    public static class DataEntity {
        /**
         * id : 2945
         * title : 英语风流史：囚禁伊丽莎白（中级）
         * type : 3
         * isBook : 1
         */

        // 轮播图片地址
        @SerializedName("banner")
        public String banner;
        // 广告图标
        @SerializedName("lmpic")
        public String lmpic;
        // 各种ID
        @SerializedName("id")
        public String id;
        // 标题
        @SerializedName("title")
        public String title;
        // 电台模式: 1 栏目 2音乐会员 3单个节目 4 唱片 5 i碟机
        @SerializedName("type")
        public String type;

        // 是否是点读书
        @SerializedName("isBook")
        public String isBook;
    }
}
