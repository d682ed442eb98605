package com.quaviza.utils;

import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.RecommendPic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks the app's own ads (banners of the cached "ad_list") for a place: the banners of the place's
 * type (RecommendPic.INIT_PAGE, CATGORY_LIST, PROGRAM_LIST), drawn at random with their weight.
 */
public class AdRandomUtils {
    private static final Random random = new Random();

    /**
     * Up to count different ads of bannerTypeId for the category catid, in drawing order. An ad
     * without showcatids shows in every category; catid -1 takes the ads of every category.
     */
    @SuppressWarnings("unchecked")
    public static <T extends IKekeAd> ArrayList<T> getAdsByType(List<RecommendPic> ads, int catid, int bannerTypeId, int count) {
        ArrayList<RecommendPic> candidates = new ArrayList<>();
        if (ads != null) {
            for (RecommendPic ad : ads) {
                if (ad != null && ad.bannerTypeId == bannerTypeId && showsIn(ad, catid)) {
                    candidates.add(ad);
                }
            }
        }
        ArrayList<T> result = new ArrayList<>();
        while (result.size() < count && !candidates.isEmpty()) {
            result.add((T) candidates.remove(drawIndex(candidates)));
        }
        return result;
    }

    /** One ad of bannerTypeId drawn with its weight, or null when there is none. */
    public static RecommendPic getAdByType(List<RecommendPic> ads, int bannerTypeId) {
        ArrayList<RecommendPic> picked = getAdsByType(ads, -1, bannerTypeId, 1);
        return picked.isEmpty() ? null : picked.get(0);
    }

    private static boolean showsIn(RecommendPic ad, int catid) {
        return catid == -1 || ad.showcatids == null || ad.showcatids.isEmpty() || ad.showcatids.contains(catid);
    }

    /** Index drawn with probability proportional to weight (a weight below 1 counts as 1). */
    private static int drawIndex(List<RecommendPic> ads) {
        int total = 0;
        for (RecommendPic ad : ads) {
            total += Math.max(ad.weight, 1);
        }
        int r = random.nextInt(total);
        for (int i = 0; i < ads.size(); i++) {
            r -= Math.max(ads.get(i).weight, 1);
            if (r < 0) {
                return i;
            }
        }
        return ads.size() - 1;
    }
}
