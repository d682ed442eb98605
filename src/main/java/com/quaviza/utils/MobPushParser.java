/*
 * Turns push-notification payloads into screen navigation. parseData starts the matching screen at
 * once, while parseDataToIntent builds the same destination as an Intent for the caller to launch.
 * Both follow the same order. A msgType of "1" takes priority and opens ProgramHomeActivity from
 * the JSON held in info. Otherwise only type "typeIntent" is handled: a channel article encoded in
 * intent_any is tried first, then the action value is compared with four fixed names. The
 * JSONArray overload turns the first element into a map and delegates, and any unmatched or
 * failing payload yields false or null.
 */
package com.quaviza.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.dubbing.AlbumDetailActivity;
import com.quaviza.dubbing.DubbingVideoHomeActivity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.PushInfoEntity;
import com.quaviza.manager.ArticleManager;
import com.news.utils.JsonFactory;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobPushParser {

    String pushdata = "[{\"intent_any\":\"channel|com.kekeclient.entity.Channel|{\\\"catid\\\":\\\"14181\\\",\\\"download\\\":\\\"Sound\\/2021\\/06\\/voams210624a_2632362X5S.mp3\\\",\\\"news_id\\\":\\\"635750\\\",\\\"playurl\\\":\\\"Sound\\/2021\\/06\\/voams210624a_2632362X5S.mp3\\\",\\\"thumb\\\":\\\"http:\\/\\/upload.example\\/2021\\/0624\\/16281624512678.jpg\\\",\\\"title\\\":\\\"美国最高法院对学生言论自由一案作出裁决\\\",\\\"type\\\":3}\",\"action\":\"com.kekeclient.activity.articles.T34Activity\",\"type\":\"typeIntent\"},{\"id\":\"4bqknj4n679x79fj0g\"},{\"channel\":\"xiaomi\"}]";

    public static boolean parseData(Context context, JSONArray pushdata) {
        // Rejecting a null or empty array first means getJSONObject(0) never reads past the end.
        if (pushdata == null || pushdata.length() == 0) return false;
        try {
            // Only the element at index 0 is read. A first element that is not an object throws
            // JSONException, and the method then returns false.
            JSONObject data2 = pushdata.getJSONObject(0);
            // Converts the JSONObject to text so Gson can parse it into a Map for the Map
            // overload.
            Map map = new Gson().fromJson(data2.toString(), Map.class);
            return parseData(context, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean parseData(Context context, Map<String, String> data) {
        if (data == null || data.isEmpty()) return false;
        try {
            // msgType is checked before type, so a payload with msgType "1" never reaches the
            // typeIntent branch.
            if ("1".equals(data.get("msgType"))) {
                String s = data.get("info");
                // info is itself JSON, and Gson parses its numbers as Number, which is why they
                // are cast through Number and intValue. A missing field makes intValue throw, and
                // the outer catch returns false.
                Map map = new Gson().fromJson(s, Map.class);
                int type = ((Number) map.get("type")).intValue();
                int dir_type = ((Number) map.get("dir_type")).intValue();
                // The fourth argument is true exactly when is_book is 0. The last argument is
                // always 0.
                ProgramHomeActivity.launch(context, (String) map.get("catid"), type, ((Number) map.get("is_book")).intValue() == 0, 0);
                return true;
            }

            String type = data.get("type");
            if ("typeIntent".equals(type)) {
                String intent_any = data.get("intent_any");
                if (!TextUtils.isEmpty(intent_any)) {
                    // intent_any holds three pipe-separated parts: a kind, a class name and JSON.
                    // split takes a regex, so the pipe is escaped. If the JSON part contains a
                    // pipe itself, the split yields more than three parts and the channel step is
                    // skipped.
                    String[] infos = intent_any.split("\\|");
                    if (infos.length == 3) {
                        if (infos[0].equals("channel") && infos[1].equals("com.quaviza.entity.Channel")) {
                            Channel channel = JsonFactory.fromJson(infos[2], Channel.class);
                            // Only a channel with catid, news_id and title set and a non-zero type
                            // is opened. Any other channel falls through to the action checks
                            // below.
                            if (checkData(channel)) {//相当于点击广告
                                ArticleManager.enterAD(context, channel);
                                return true;
                            }
                        }
                    }
                }
                // Also checked when intent_any was present but did not lead to a channel, so one
                // payload can carry both.
                String intent_action = data.get("action");
                if ("com.quaviza.activity.VipHomeAct".equals(intent_action)) {
                    Intent intent = new Intent(context, VipHomeAct.class);
                    context.startActivity(intent);
                    return true;
                }

                if ("com.quaviza.activity.BaseWebActivity".equals(intent_action)) {
                    String url = data.get("url");
                    String fromType = data.get("fromType");
                    // Both url and fromType are required. Without them this branch is skipped, and
                    // since no later action name matches, the method returns false.
                    if (!(TextUtils.isEmpty(url) || TextUtils.isEmpty(fromType))) {
                        try {
                            // trim lets a padded value such as " 3 " parse. A non-numeric fromType
                            // returns false at once.
                            BaseWebActivity.launch(context, url, true, Integer.parseInt(fromType.trim()));
                            return true;
                        } catch (NumberFormatException e) {
                            return false;
                        }
                    }
                }
                if ("AlbumDetailActivity".equals(intent_action)) {
                    String album_ids = data.get("album_id");
                    try {
                        // A missing album_id makes trim throw NullPointerException, which the
                        // outer catch turns into false. The same applies to vid below.
                        AlbumDetailActivity.launch(context, Integer.parseInt(album_ids.trim()));
                        return true;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
                if ("DubbingVideoHomeActivity".equals(intent_action)) {
                    String vid = data.get("vid");
                    try {
                        DubbingVideoHomeActivity.launch(context, Integer.parseInt(vid.trim()));
                        return true;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Follows parseData branch for branch but returns the Intent instead of starting it, so the
     * caller decides when and how to launch it. Null means nothing matched or parsing failed.
     */
    public static Intent parseDataToIntent(Context context, Map<String, String> data) {
        if (data == null || data.size() == 0) {
            return null;
        }
        try {
            if ("1".equals(data.get("msgType"))) {
                String s = data.get("info");
                // Here info is bound to PushInfoEntity rather than a raw Map, so the field types
                // come from that class.
                PushInfoEntity entity = new Gson().fromJson(s, PushInfoEntity.class);
                Intent intent = new Intent(context, ProgramHomeActivity.class);
                intent.putExtra("catId", entity.getCatid());
                intent.putExtra("catType", entity.getType());
                intent.putExtra("dirType", entity.getDir_type());
                // isReverse is true when is_book is 0, the same boolean parseData computes for
                // this case.
                intent.putExtra("isReverse", entity.is_book() == 0);
                intent.putExtra("isPush", false);
                intent.putExtra("skip_type", 0);
                return intent;
            }

            String type = data.get("type");
            if ("typeIntent".equals(type)) {
                String intent_any = data.get("intent_any");
                if (!TextUtils.isEmpty(intent_any)) {
                    String[] infos = intent_any.split("\\|");
                    if (infos.length == 3) {
                        if (infos[0].equals("channel") && infos[1].equals("com.quaviza.entity.Channel")) {
                            Channel channel = JsonFactory.fromJson(infos[2], Channel.class);
                            if (checkData(channel)) {//相当于点击广告
                                // The Intent comes from ArticleManager.enteringAD and is returned
                                // unchanged.
                                return ArticleManager.enteringAD(context, channel);
                            }
                        }
                    }
                }
                String intent_action = data.get("action");
                if ("com.quaviza.activity.VipHomeAct".equals(intent_action)) {
                    return new Intent(context, VipHomeAct.class);
                }

                if ("com.quaviza.activity.BaseWebActivity".equals(intent_action)) {
                    String url = data.get("url");
                    String fromType = data.get("fromType");
                    if (!(TextUtils.isEmpty(url) || TextUtils.isEmpty(fromType))) {
                        try {
                            Intent intent = new Intent(context, BaseWebActivity.class);
                            intent.putExtra("url", url);
                            // show_share is true, matching the true that parseData passes to
                            // BaseWebActivity.launch.
                            intent.putExtra("show_share", true);
                            intent.putExtra("fromType", Integer.parseInt(fromType.trim()));
                            return intent;
                        } catch (NumberFormatException e) {
                            return null;
                        }
                    }
                }
                if ("AlbumDetailActivity".equals(intent_action)) {
                    String album_ids = data.get("album_id");
                    try {
                        Intent intent = new Intent(context, AlbumDetailActivity.class);
                        intent.putExtra("album_id", Integer.parseInt(album_ids.trim()));
                        return intent;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                if ("DubbingVideoHomeActivity".equals(intent_action)) {
                    String vid = data.get("vid");
                    try {
                        Intent intent = new Intent(context, DubbingVideoHomeActivity.class);
                        intent.putExtra("vid", Integer.parseInt(vid.trim()));
                        return intent;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requires a non-empty catid, news_id and title and a non-zero type. A null channel would
     * throw here and end in the caller's catch.
     */
    private static boolean checkData(Channel info) {
        if (TextUtils.isEmpty(info.catid))
            return false;
        if (TextUtils.isEmpty(info.news_id))
            return false;
        if (TextUtils.isEmpty(info.title)) {
            return false;
        }
        return info.type != 0;

    }
}
