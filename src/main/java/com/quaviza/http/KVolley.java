package com.quaviza.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Shortcuts for RPC calls that several screens share (prices, coupons, sign-in, click counters, video lists),
 * each one a JVolleyUtils.send of a method name with its params.
 */
public class KVolley {

    private static final int PAGE_SIZE = 20;

    private static JVolleyUtils volley() {
        return JVolleyUtils.getInstance();
    }

    /**
     * Loads the common config and stores it (InitConfig.saveConfig) for the screens that read it later.
     */
    public static void updateCommonConfig() {
        volley().send("v9_news_getcommonlist", new RequestCallBack<InitConfig>() {
            @Override
            public void onSuccess(ResponseInfo<InitConfig> responseInfo) {
                if (responseInfo.result != null) {
                    responseInfo.result.saveConfig();
                }
            }
        });
    }

    /**
     * VIP price plans of one kind (type), with the user's VIP info and red packet.
     */
    public static <T> void getVipPrice(RequestCallBack<T> callBack, int type) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        volley().send("customer_getvippricelist", params, callBack);
    }

    /**
     * Coupons the user can use for an order of orderType on the item fromId ("" for VIP orders).
     */
    public static <T> void getCoupons(RequestCallBack<T> callBack, int orderType, String fromId) {
        JsonObject params = new JsonObject();
        params.addProperty("order_type", orderType);
        params.addProperty("from_id", fromId);
        volley().send("customer_getuserusablevoucher", params, callBack);
    }

    /**
     * One page of the user's own coupons of a type (unused / used / expired).
     */
    public static <T> void getMyCoupons(RequestCallBack<T> callBack, int type, int pageIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", PAGE_SIZE);
        volley().send("customer_getmyvoucherlist", params, callBack);
    }

    /**
     * Counts one click on a banner; the answer is not needed.
     */
    public static void addBannerClickRate(String bannerId) {
        JsonObject params = new JsonObject();
        params.addProperty("banner_id", bannerId);
        volley().send("v9_news_setbannerclickrate", params, new SilentCallBack());
    }

    /**
     * Counts one visit of a program (category); the answer is not needed.
     */
    public static void addMenuHits(String catId) {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        volley().send("v9_news_addmenuhits", params, new SilentCallBack());
    }

    /**
     * Today's listening sign-in; the answer carries the sign totals and medals.
     */
    public static <T> void studySign(RequestCallBack<T> callBack) {
        volley().send("customer_studysign", callBack);
    }

    /**
     * The user's sign-in counts (continuous / total days, medals) without signing in.
     */
    public static <T> void getUserListnSignCount(RequestCallBack<T> callBack) {
        volley().send("customer_getsignevents", callBack);
    }

    /**
     * Home of the listening course: plan and study times, sign totals and the menu of columns.
     */
    public static <T> void getCourseAndVideoList(RequestCallBack<T> callBack) {
        volley().send("listen_video_index", callBack);
    }

    /**
     * One page of the videos of a listening column, filtered by level (-1 = all levels).
     */
    public static <T> void getListenVideoList(RequestCallBack<T> callBack, int catId, int pageIndex, int level) {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", PAGE_SIZE);
        params.addProperty("level", level);
        volley().send("listen_video_getvideolistenlist", params, callBack);
    }

    /**
     * One page of the video tops (albums) of a column.
     */
    public static <T> void getVideoTopList(RequestCallBack<T> callBack, int catId, int pageIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", PAGE_SIZE);
        volley().send("listen_video_gettoplist", params, callBack);
    }

    /**
     * Header and one page of the videos of a video top (album).
     */
    public static <T> void getVideoTopContent(RequestCallBack<T> callBack, int topId, int pageIndex, int isBook) {
        JsonObject params = new JsonObject();
        params.addProperty("topid", topId);
        params.addProperty("is_book", isBook);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", PAGE_SIZE);
        volley().send("listen_video_gettopcontent", params, callBack);
    }

    /**
     * Basic entries (phonetics, meanings, audio) of the given words, to add them to the word book.
     */
    public static <T> void getWordsBasicInNet(RequestCallBack<T> callBack, List<String> words) {
        JsonArray list = new JsonArray();
        for (String word : words) {
            list.add(word);
        }
        JsonObject params = new JsonObject();
        params.add("words", list);
        volley().send("listen_video_getwordsinfo", params, callBack);
    }

    /** For fire-and-forget counters. */
    private static class SilentCallBack extends RequestCallBack<JsonElement> {
        @Override
        public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
        }
    }
}
