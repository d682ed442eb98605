package com.quaviza.fragment;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.RecommendPic;
import com.quaviza.entity.WeiBase;

import java.util.List;

public class WeiBannerEntity implements WeiBase {
    @SerializedName("banner_list")
    public List<RecommendPic> bannerList;
    private final int type;

    /**
     * A type of 0 counts as unset, and getWeiTYpe then reports BANNER_LIST. The list is stored as given,
     * not copied.
     */
    public WeiBannerEntity(List<RecommendPic> bannerList,int type) {
        this.bannerList = bannerList;
        this.type = type;
    }

    @Override
    public int getWeiTYpe() {
        // default banner type when none was given
        return type == 0 ? WeiBase.BANNER_LIST : type;
    }
}
