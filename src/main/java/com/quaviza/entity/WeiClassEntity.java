/*
 * Gson model of a category page, holding category, banner, topic and hot lists keyed by snake_case
 * JSON names, with three separate banner lists. CateListBean and TopicListBean implement WeiBase
 * and report CATE_LIST and TOPIC_LIST, so each of their items carries a type code.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeiClassEntity {


    @SerializedName("cate_list")
    public List<CateListBean> cateList;
    @SerializedName("banner_list")
    public List<RecommendPic> bannerList;
    @SerializedName("banner_loin")
    public List<RecommendPic> loinBannerList;
    @SerializedName("banner_list_pad_horizontal")
    public List<RecommendPic> padBannerList;
    @SerializedName("topic_list")
    public List<TopicListBean> topicList;
    @SerializedName("hot_list")
    public List<ProgramMenu> hotList;

    public static class CateListBean implements WeiBase {

        @SerializedName("kind_id")
        public int kindId;
        @SerializedName("kind_name")
        public String kindName;
        @SerializedName("image")
        public String image;

        @Override
        public int getWeiTYpe() {
            return WeiBase.CATE_LIST;
        }
    }

    public static class TopicListBean implements WeiBase {

        @SerializedName("topic_id")
        public int topicId;
        @SerializedName("topic_name")
        public String topicName;
        /**
         * res and isLeft have no SerializedName, so Gson binds them only to keys named exactly res
         * and isLeft.
         */
        public int[] res;
        public boolean isLeft;
 

        @Override
        public int getWeiTYpe() {
            return WeiBase.TOPIC_LIST;
        }
    }
}
