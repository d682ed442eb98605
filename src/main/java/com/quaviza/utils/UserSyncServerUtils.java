package com.quaviza.utils;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.fragment.NewMySelfFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the server's copy of the user's data in step with local changes (collected articles,
 * reading history, subscribed programs) and signs the user out.
 */
public class UserSyncServerUtils {
    private static final int STATUS_ADD = 1;
    private static final int STATUS_DELETE = 2;

    /** Callback for requests whose answer nobody waits for; failures are only logged. */
    public static final RequestCallBack<JsonElement> requestCallBack = new RequestCallBack<JsonElement>() {
        @Override
        public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
        }
    };

    /**
     * Signs the user out: forgets the account, the session token and key and the VIP state, and
     * tells the open screens. With notifyServer the server is told first (the user chose to sign
     * out); without it the server already refused the session.
     */
    public static void logout(boolean notifyServer) {
        if (notifyServer && BaseApplication.getInstance().isLogin()) {
            JVolleyUtils.getInstance().send("customer_logout", new JsonObject(), requestCallBack);
        }
        SPUtil.del("set_user_id");
        SPUtil.del("set_user_name");
        SPUtil.del("set_user_middle");
        SPUtil.del("set_user_email");
        SPUtil.del("set_user_phone");
        SPUtil.del("user_is_password");
        SPUtil.del(JVolleyUtils.USER_TOKEN);
        SPUtil.del(JVolleyUtils.DECODE_KEY);
        SPUtil.del("USER_VIP_TAG");

        BaseApplication app = BaseApplication.getInstance();
        app.userID = "";
        app.userName = "";
        app.userIcon = "";
        app.isVip = 0;
        app.is_platinum = 0;
        app.is_changxue = 0;
        app.end_time = 0;
        app.expire_time = 0;
        app.changxue_end_time = 0;
        app.platinum_end_time = 0;

        JVolleyUtils.getInstance().userId = "";
        JVolleyUtils.getInstance().token = "";
        JVolleyUtils.getInstance().decodeKey = "";
        RetrofitService.getInstance().restLoginInfo("", "", "");

        for (Activity activity : AppManager.getActivityStack()) {
            if (activity instanceof LoginManager.OnLogoutListener) {
                ((LoginManager.OnLogoutListener) activity).logout();
            }
        }
        EventBus.getDefault().post(new NewMySelfFragment.UserLoginEvent());
    }

    /** Adds the article to the server's collection (in the default category). */
    public static void addCollect(String newsId) {
        editCollect(newsId, STATUS_ADD);
    }

    /** Removes the article from the server's collection. */
    public static void removeCollect(String newsId) {
        editCollect(newsId, STATUS_DELETE);
    }

    private static void editCollect(String newsId, int status) {
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }
        JsonObject log = new JsonObject();
        log.addProperty("news_id", newsId);
        log.addProperty("status", status);
        log.addProperty("cid", SPUtil.get("article_collection_default_cid", "0"));
        JsonArray logs = new JsonArray();
        logs.add(log);
        JsonObject params = new JsonObject();
        params.add("operation_logs", logs);
        JVolleyUtils.getInstance().send("favorites_editsyncnewsinfo", params, requestCallBack);
    }

    /** Removes the program (by its catid) from the server's subscriptions. */
    public static void deleteProgramCollect(String catid) {
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }
        JsonObject log = new JsonObject();
        log.addProperty("catid", catid);
        log.addProperty("status", STATUS_DELETE);
        log.addProperty("cid", SPUtil.get("my_subscription_default_cid", "0"));
        JsonArray logs = new JsonArray();
        logs.add(log);
        JsonObject params = new JsonObject();
        params.add("operation_logs", logs);
        JVolleyUtils.getInstance().send("favorites_editsyncmenuinfo", params, requestCallBack);
    }

    /** Adds the article to the server's reading history. */
    public static void addHistory(String newsId) {
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("articleids", newsId);
        JVolleyUtils.getInstance().send("favorites_addnewshistory", params, requestCallBack);
    }

    /** Removes articles from the server's reading history; ids are joined with "|". */
    public static void delHistory(String ids) {
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("articleids", ids);
        JVolleyUtils.getInstance().send("favorites_cancelnewshistory", params, requestCallBack);
    }
}
