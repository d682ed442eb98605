/*
 * Extends LatestOutList with a list of RecommendPic banners behind a getter and setter.
 */
package com.quaviza.entity;

import java.util.List;

public class LoinBannerEntity extends LatestOutList {
    private List<RecommendPic> bannerList;

    public List<RecommendPic> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<RecommendPic> bannerList) {
        this.bannerList = bannerList;
    }
}
