/*
 * Runs the app's startup data loading, and init does its work only on its first call. init
 * restores a cached VIP flag and refreshes common config. It then calls a fixed sequence of
 * fetch-and-store steps on an IO thread through a dynamic proxy, so an exception in one step is
 * logged and the next step still runs. The steps fetch over Volley synchronously, through
 * doRequest or sendSync, and persist results into SPUtil, BigJsonConfig or local database
 * adapters, seeding from raw resources where data is absent. Alongside this, reading records are
 * pushed and pulled, and the VIP level is requested and cached encrypted under the user id.
 */
package com.quaviza.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.constant.Address;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.constant.CommonConfig;
import com.quaviza.constant.ServerUrl;
import com.quaviza.db.ArticleReadRecordDbAdapter;
import com.quaviza.db.SearchHotDbAdapter;
import com.quaviza.db.TabProReadNavigationDbAdapter;
import com.quaviza.entity.AdShowEntity;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ReadRecordInfo;
import com.quaviza.entity.TabProReadNavigation;
import com.quaviza.fragment.NewMySelfFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.Aes;
import com.quaviza.utils.DevicesId;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.velviria.BuildConfig;
import com.velviria.R;
import com.evbedor.lib.utils.DNSUtils;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.news.utils.JsonFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 初始化数据层
 */
public class InitDataManager implements InitInterface {
    /**
     * Application instance taken at construction, used as the Context for database adapters and
     * raw resources.
     */
    private final BaseApplication mApplication;
    /**
     * Set by the first init call so that later calls return at once.
     */
    private boolean isInit = false;

    private InitDataManager(){
        mApplication = BaseApplication.getInstance();
    }

    /**
     * Holder class: the singleton is created when In is first accessed, which happens in the first
     * getInstance call.
     */
    public static class In {
        public static InitDataManager instance = new InitDataManager();
    }

    public static InitDataManager getInstance() {
        return In.instance;
    }

    /**
     * refreshVip runs first so isVip holds the cached value before any network answer arrives; run
     * goes to Schedulers.io because doRequest blocks on future.get.
     */
    public void init() {
        if(isInit){
            return;
        }
        isInit = true;

        InitDataManager.getInstance().refreshVip();
        KVolley.updateCommonConfig();
        // The Observable never emits or completes; subscribing only serves to execute run on an IO
        // thread, and anything escaping run is printed here.
        Observable.create(subscriber -> {
            try {
                run();
            }catch (Exception e){
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).subscribe();

        syncReadInfo();

        getUserVipLevel();
    }

    /**
     * 获取会员等级
     */
    public static void getUserVipLevel() {
        // 获取会员等级
        if (TextUtils.isEmpty(JVolleyUtils.getInstance().userId)) return;
        // Skipped without a user id. Sends the device id to customer_isvip and copies the returned
        // flags and end times into BaseApplication; any missing or unparsable field throws, which
        // stops the remaining assignments and skips the cache and the event, while fields already
        // assigned stay.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", DevicesId.getDevicesId(BaseApplication.getInstance().getBaseContext()));
        JVolleyUtils.getInstance().send("customer_isvip", jsonObject, new RequestCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(ResponseInfo<Map<String, String>> responseInfo) {
                try {
                    BaseApplication.getInstance().isVip = Integer.parseInt(responseInfo.result.get("is_vip"));
                    BaseApplication.getInstance().end_time = Long.parseLong(responseInfo.result.get("end_time"));

                    BaseApplication.getInstance().is_changxue = Integer.parseInt(responseInfo.result.get("is_changxue"));
                    BaseApplication.getInstance().changxue_end_time = Long.parseLong(responseInfo.result.get("changxue_end_time"));

                    // A changxue member counts as platinum. platinum_end_time takes
                    // changxue_end_time when that is positive or -1, so a value of -1 stays -1;
                    // when it is 0, the server's platinum_end_time is parsed instead.
                    BaseApplication.getInstance().is_platinum = BaseApplication.getInstance().is_changxue == 1 ? 1 : Integer.parseInt(responseInfo.result.get("is_platinum"));
                    BaseApplication.getInstance().platinum_end_time = BaseApplication.getInstance().changxue_end_time > 0 || BaseApplication.getInstance().changxue_end_time == -1 ? BaseApplication.getInstance().changxue_end_time : Long.parseLong(responseInfo.result.get("platinum_end_time"));

                    // Stores "isVip_userId" AES-encrypted under USER_VIP_TAG, which refreshVip
                    // reads back on the next launch; then UserLoginEvent tells listeners to
                    // refresh.
                    SPUtil.put("USER_VIP_TAG", Aes.encrypt(BaseApplication.getInstance().isVip + "_" + JVolleyUtils.getInstance().userId, "10", "10"));
                    EventBus.getDefault().post(new NewMySelfFragment.UserLoginEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every call through pro is routed to TryInvocationHandler, so a failing step returns null and
     * the following step still runs; calling the methods on this directly would let one failure
     * abort the rest.
     */
    private void run() throws JSONException {
        InvocationHandler handler = new TryInvocationHandler(this);
        InitInterface pro = (InitInterface) Proxy.newProxyInstance(InitInterface.class.getClassLoader(),
                new Class[] {InitInterface.class}, handler);
        pro.initFiles();
        pro.readNavigation();
        pro.appShare();
        pro.hotSearch();
        pro.VideoHotSearch();
        // Not called through the proxy, so an exception here leaves run and skips every step below
        // it.
        ScreenLongUtils.isOpenLight = CommonConfig.getInstance().isOpenViewLight();
        // The steps below need a stored user id; without one only the first five steps run.
        if(TextUtils.isEmpty(SPUtil.get("set_user_id", ""))){
            return;
        }
        pro.readCheck();
        pro.adInfo();
        pro.studyTask();
        pro.examUpdateCycle();
        pro.tingNavEntity();
        pro.courseDownloadAd();
        pro.allAd();
        pro.getBaseUrl();
    }

    @Override
    public void courseDownloadAd() {
        // Requests banners of type 3 with flag 1 and stores the raw JSON text under
        // download_banner_list; if the response is null, the resulting exception is caught by the
        // proxy and nothing is stored.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("banner_type_id", 3);
        jsonObject.addProperty("flag", 1);
        JsonElement jsonElement = JVolleyUtils.getInstance().sendSync("v9_news_getbanner", jsonObject, JsonElement.class);
        String link = jsonElement.toString();
        BigJsonConfig.getInstance().putString("download_banner_list", link);
    }

    @Override
    public void allAd() {
        // Stores the whole ad list as raw JSON text under ad_list, in the same way as
        // courseDownloadAd.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", 1);
        JsonElement jsonElement = JVolleyUtils.getInstance().sendSync("v9_news_getadlist", jsonObject, JsonElement.class);
        String link = jsonElement.toString();
        BigJsonConfig.getInstance().putString("ad_list", link);
    }

    @Override
    public void examUpdateCycle() {
        // The server value is in hours and is stored in seconds: num 2 gives 7200. Zero or a
        // negative value leaves the previously stored cycle unchanged.
        JsonObject result = JVolleyUtils.getInstance().sendSync("exam_getreplacetime", null, JsonObject.class);
        int num = result.getAsJsonPrimitive("num").getAsInt();
        if (num > 0) {
            SPUtil.put("EXAM_UPDATE_CYCLE", num * 3600);
        }
    }

    @Override
    public void readCheck() {
        // Seeds the navigation table from the bundled readnav resource only when it is empty.
        // Because this runs after readNavigation, the seed is used only if that fetch stored
        // nothing.
        ArrayList<TabProReadNavigation> lst = TabProReadNavigationDbAdapter.getInstance(mApplication).getAllRecommendNavigation();
        if (lst != null && lst.size() != 0) {
            return;
        }
        String t = Utils.readStream(mApplication.getResources().openRawResource(R.raw.readnav));
        TabProReadNavigationDbAdapter.getInstance(mApplication).setDefaultData(t);
    }

    @Override
    public void tingNavEntity() {
        // Seeds TingNavEntity from the bundled resource once; a value already present, whether
        // seeded or stored elsewhere, is never overwritten here.
        if (!TextUtils.isEmpty(BigJsonConfig.getInstance().getString("TingNavEntity"))) {
            return;
        }
        String t = Utils.readStream(mApplication.getResources().openRawResource(R.raw.thingnav));
        BigJsonConfig.getInstance().putString("TingNavEntity", t);
    }

    /**
     * Two independent directions. Push: unsynced records are loaded on the computation scheduler,
     * and non-empty lists are sent from the main thread. Pull: server records are fetched at most
     * once per calendar day.
     */
    private void syncReadInfo() {
        if (TextUtils.isEmpty(JVolleyUtils.getInstance().userId)) {
            return;
        }
        Observable.<ArrayList<ReadRecordInfo>>create(subscriber -> {
            ArrayList<ReadRecordInfo> lst = ArticleReadRecordDbAdapter.getInstance(mApplication).getUnSyncList();
            // A null list emits nothing, so no upload is attempted.
            if (lst != null) {
                subscriber.onNext(lst);
                subscriber.onCompleted();
            }
        }).filter(list -> list.size() > 0)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<ReadRecordInfo>>() {
                    @Override
                    public void onNext(ArrayList<ReadRecordInfo> lst) {
                        sendReadInfo(lst);
                    }
                });

        // Compares the stored date with today's yyyy-MM-dd string. The date is saved on every
        // successful response, even an empty one, so the next pull waits until the date changes; a
        // failed request leaves it unchanged, and the pull is retried on the next init.
        final String last = SPUtil.get("read_last_sync_time", "");
        if (!getDataString().equals(last)) {
            JVolleyUtils.getInstance().send("customer_syncreadingrecord", new RequestCallBack<ArrayList<ReadRecordInfo>>() {
                @Override
                public void onSuccess(ResponseInfo<ArrayList<ReadRecordInfo>> responseInfo) {
                    SPUtil.put("read_last_sync_time", getDataString());
                    if (responseInfo.result==null||responseInfo.result.size() <= 0) {
                        return;
                    }
                    ArticleReadRecordDbAdapter adapter = ArticleReadRecordDbAdapter.getInstance(mApplication);
                    for (ReadRecordInfo info : responseInfo.result) {
                        adapter.saveInfo(info);
                    }
                }
            });
        }
    }

    /**
     * Today's date as yyyy-MM-dd in the default locale, used as the once-per-day sync key.
     */
    private static String getDataString() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return df.format(Calendar.getInstance().getTime());
    }

    /**
     * Only a successful upload marks records as synced via updateSync; failures are ignored, so
     * the records stay unsynced and are sent again on the next syncReadInfo.
     */
    private void sendReadInfo(ArrayList<ReadRecordInfo> lst) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("record_list", JsonFactory.toJsonTree(lst));
        JVolleyUtils.getInstance().send("customer_readingrecord", jsonObject, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                ArticleReadRecordDbAdapter.getInstance(mApplication).updateSync();
            }

            @Override
            public void onFailure(UltimateError ultimateError) {}
        });
    }

    @Override
    public void studyTask() throws JSONException {
        // getInt throws JSONException for a missing or non-numeric key; the proxy catches it, and
        // keys already stored before the failing one remain.
        final String studyTask = doRequest(ServerUrl.STUDY_TASK);
        if (studyTask == null || TextUtils.isEmpty(studyTask)) {
            return;
        }
        JSONObject object = new JSONObject(studyTask);
        SPUtil.put("study_task_dictation", object.getInt("dictation"));
        SPUtil.put("study_task_article_read", object.getInt("articleRead"));
        SPUtil.put("study_task_recite_words", object.getInt("reciteWords"));
    }

    @Override
    public void adInfo() {
        // Has its own try/catch, so a failure in AdShowEntity.saveList is logged here and never
        // reaches the proxy.
        String result;
        try {
            result = doRequest(ServerUrl.AD_SHOW);
            if (TextUtils.isEmpty(result))
                return;

            AdShowEntity.saveList(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hotSearch() throws JSONException {
        // Fetches only when the hot-search table is empty. A failed save skips just that name, but
        // a malformed array element throws JSONException out to the proxy, and the remaining names
        // are not saved.
        if (SearchHotDbAdapter.getInstance(mApplication).getHotCount() <= 0) {
            String result = doRequest("https://mob.app.example/app/json/app/hotsearch.json");
            if (!TextUtils.isEmpty(result)) {
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String obj = jsonArray.getJSONObject(i).getString("name");
                    try {
                        SearchHotDbAdapter.getInstance(mApplication).saveSearchHistory(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void VideoHotSearch() {
        // Stores the raw response text; an empty or failed response keeps the previous value.
        String result = doRequest(ServerUrl.VIDEO_HOT_KEYWORDS_RELEASE);
        if (TextUtils.isEmpty(result))
            return;
        SPUtil.put("video_hot_search", result);
    }


    @Override
    public void readNavigation() {
        // Fetches only when three or fewer navigation entries are stored; a non-empty response
        // replaces them through updateRecommendNavigation.
        ArrayList<TabProReadNavigation> lst = TabProReadNavigationDbAdapter.getInstance(mApplication).getAllRecommendNavigation();
        if (lst != null && lst.size() > 3) {
            return;
        }
        String navigation = doRequest(ServerUrl.NAVIGATION_READ);
        if (!TextUtils.isEmpty(navigation)) {
            lst = JsonFactory.fromJson(navigation, new TypeToken<ArrayList<TabProReadNavigation>>(){}.getType());
            TabProReadNavigationDbAdapter.getInstance(mApplication).updateRecommendNavigation(lst);
        }
    }

    @Override
    public void appShare() {
        String result = doRequest(ServerUrl.APPSHARE);
        Log.e("appShare", result);
        if (TextUtils.isEmpty(result))
            return;
        AppShareEntity.saveEntity(result);
    }

    /**
     * Blocks the calling thread until Volley delivers the response. RequestFuture acts as both the
     * success and the error listener, and any error or interruption yields null. Callers here run
     * on the IO thread started by init.
     */
    private String doRequest(String url) {
        try {
            RequestFuture<String> future = RequestFuture.newFuture();
            StringRequest request = new StringRequest(url, future, future);
            JVolleyUtils.getInstance().requestQueue.add(request);
            LogUtil.d("-----url：" + url);
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void initFiles() {
        // Records the app version code the first time this version runs: with a stored 0 and a
        // version code N, N is saved, and later starts return early.
        int dbVersion = SPUtil.get("static_file_version", 0);
        int dbVersionCode = BuildConfig.VERSION_CODE;
        if (dbVersion >= dbVersionCode) {
            return;
        }

        try {
            SPUtil.put("static_file_version", dbVersionCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forwards each proxy call to target. A step's exception arrives wrapped in
     * InvocationTargetException; it is logged and null is returned, which is harmless because
     * every interface method is void.
     */
    private static class TryInvocationHandler implements InvocationHandler {
        private final Object target;

        TryInvocationHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            try {
                return method.invoke(target, args);
            } catch (Exception e) {
                LogUtil.e("动态代理捕获异常:"+e);
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Copies asset name into the directory file under the same name, using a 1 KB buffer; the loop
     * ends when read returns 0 or -1. The finally block closes each stream separately, so a failed
     * close of one still closes the other.
     */
    private void copyAssetsFile(Context context, File file, String name) {
        String str_dst = file.getAbsolutePath();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(name);
            outputStream = new FileOutputStream(str_dst + File.separator + name);
            byte[] bArr = new byte[1024];
            while (true) {
                int length = inputStream.read(bArr);
                if (length > 0) {
                    outputStream.write(bArr, 0, length);
                } else {
                    outputStream.flush();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decrypts USER_VIP_TAG and accepts it only when it splits into exactly two parts and the
     * second matches the current user id; for example, "1_abc" with user id abc sets isVip to 1. A
     * tag cached for another user is ignored.
     */
    public void refreshVip() {
        String vipTag = SPUtil.get("USER_VIP_TAG", "");
        if (!TextUtils.isEmpty(vipTag)) {
            vipTag = Aes.desEncrypt(vipTag, "10", "10");
            String[] arr = vipTag.split("_");
            if (arr.length == 2 && !TextUtils.isEmpty(arr[1]) &&  arr[1].equals(JVolleyUtils.getInstance().userId)) {
                try {
                    BaseApplication.getInstance().isVip = Integer.parseInt(arr[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getBaseUrl() {
        // Reads DNS TXT records. An empty API answer deletes HTTP_URL so a stale override does not
        // persist; a non-empty download answer gets a trailing slash and sets both the download
        // and play base URLs.
        try {
            DNSUtils.init(BaseApplication.getInstance());
            String http_url = DNSUtils.getTxtByDns("api_domain.app.example");
            if (!TextUtils.isEmpty(http_url)) {
                SPUtil.put("HTTP_URL", http_url);
            } else {
                SPUtil.del("HTTP_URL");
            }

            String downloadUrl = DNSUtils.getTxtByDns("api_play.app.example");
            if (!TextUtils.isEmpty(downloadUrl)) {
                Address.downLoadUrl = downloadUrl + "/";
                Address.playUrl = downloadUrl + "/";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
