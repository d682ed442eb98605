/*
 * Holds a lazily created shared client that turns app requests into ReqEntity envelopes and sends
 * them through two Retrofit ApiService proxies built over OkHttp. Each request method except
 * xfHandwriting fills a Gson JsonObject with its parameters and passes it, with a server method
 * name, to getReqEntity. getReqEntity stamps the stored user id, token and sign, and the envelope
 * goes to ApiService along with HConst.NON_REST_HTTP. Requests go either to apiService, which has
 * no disk cache and no retry, or to apiCacheRetryService, which has both. The one-shot isRefresh
 * flag and the stored login fields affect every later request, and most Observable methods run on
 * the io scheduler and deliver on the Android main thread.
 */
package com.quaviza.http.restapi;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.entity.NoteInfo;
import com.quaviza.activity.composition.entity.XFResponse;
import com.quaviza.activity.course.entity.CategoryContainer;
import com.quaviza.activity.course.periodical.ExplainPoint;
import com.quaviza.beidanci.entity.QuestionCategory;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.entity.CreateGroupCondition;
import com.quaviza.entity.GroupActionResStatus;
import com.quaviza.entity.GroupCreateRes;
import com.quaviza.entity.GroupDetailsEntity;
import com.quaviza.entity.GroupEntity;
import com.quaviza.entity.GroupInfoEntity;
import com.quaviza.entity.GroupJoinRespEntity;
import com.quaviza.entity.GroupMaster;
import com.quaviza.entity.GroupTypeEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.ResponseExitGroupEntity;
import com.quaviza.entity.ResponseSendMsgEntity;
import com.quaviza.entity.SchoolCourseDetailsEntity;
import com.quaviza.entity.ThreadListEntity;
import com.quaviza.entity.Topic;
import com.quaviza.entity.TopicComments;
import com.quaviza.entity.TopicPulishEntity;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.http.InitConfig;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.restapi.converter.MyGsonConverterFactory;
import com.quaviza.http.restapi.httpmodel.ReqEntity;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.partner_training.entity.AITeacher;
import com.quaviza.partner_training.entity.AITrainingCategory;
import com.quaviza.partner_training.entity.AITrainingSceneItem;
import com.quaviza.utils.Aes;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.waikan.entity.WaikanExerciseCate;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrofitService {

    private static final String TAG = "OkHttp";

    /**
     * Single shared instance created by getInstance; null until the first call.
     */
    private static RetrofitService retrofitService = null;
    /**
     * Built over the client that has no disk cache and does not retry on connection failure, so
     * its responses are never stored.
     */
    private ApiService apiService;
    /**
     * Built over the client with a 30 MiB disk cache and retry on connection failure; used here
     * only for some of the read requests.
     */
    private ApiService apiCacheRetryService;
    /**
     * One-shot flag read by NETWORKINTERCEPTOR. When true, the next request that reaches the
     * network is forced to FORCE_NETWORK and the flag goes back to false. Both clients share the
     * interceptor, so whichever request gets there first consumes it.
     */
    private boolean isRefresh = false;
    /**
     * Application context, assigned by getInstance before the constructor runs. The cached client
     * reads its cache directory during construction, so this must be set first.
     */
    public static Context context;


    /**
     * Writes to the debug log under TAG only when HConst.HTTP_LOG_ENABLE is on; the network
     * interceptor reports its cache choices through it.
     */
    public void Logging(String msg) {
        if (HConst.HTTP_LOG_ENABLE) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Creates the instance on the first call and assigns context before constructing, so
     * getOkHttpClient can reach getCacheDir(). Later calls return the same object, so changes to
     * login state go through restLoginInfo rather than a new instance.
     */
    public static RetrofitService getInstance() {
        if (retrofitService == null) {
            context = BaseApplication.getInstance();
            retrofitService = new RetrofitService();
        }
        return retrofitService;
    }

    /**
     * Builds both clients, then loads the login state saved on the device. The user id comes from
     * SPUtil ("" when none is stored), and the token and decode key come from JVolleyUtils' local
     * copies. Calling this directly requires context to be set already.
     */
    public RetrofitService() {
        initRetrofit();
        restLoginInfo(SPUtil.get("set_user_id", ""),
                JVolleyUtils.getTokenByLocal(),
                JVolleyUtils.getDecodeKeyByLocal());
    }

    /**
     * Login fields are copied into each ReqEntity when it is built, so envelopes built earlier
     * keep the old values.
     */
    public String userId;
    private String token;
    public String decodeKey;

    /**
     * Replaces all three login values together, so every request built afterwards carries the new
     * uid, token and sign key.
     */
    public void restLoginInfo(String userId, String token, String decodeKey) {
        this.userId = userId;
        this.token = token;
        this.decodeKey = decodeKey;
    }

    /**
     * Sets the one-shot refresh flag and returns this so it can be chained, e.g.
     * refresh(true).getTopic(5) sends that request with FORCE_NETWORK. The first request the
     * interceptor sees clears the flag again.
     */
    public RetrofitService refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        return this;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiService getApiCacheRetryService() {
        return apiCacheRetryService;
    }

    /**
     * Creates the two ApiService proxies. Both clients share NETWORKINTERCEPTOR and therefore the
     * same isRefresh flag, but only the second has a Cache that stores responses.
     */
    private void initRetrofit() {
        OkHttpClient httpClientNonCache = getOkHttpClient(false, false);
        Retrofit retrofitNonCache = getRetrofit(httpClientNonCache);
        apiService = retrofitNonCache.create(ApiService.class);
        OkHttpClient httpClientCachen = getOkHttpClient(true, true);
        Retrofit retrofitCacheMini = getRetrofit(httpClientCachen);
        apiCacheRetryService = retrofitCacheMini.create(ApiService.class);
    }

    /**
     * OkHttp runs application interceptors once per call in the order added, so body logging sits
     * ahead of HttpOAuthInterceptor. The network interceptor runs only for requests that actually
     * go over the network, not for ones answered wholly from the cache. The cache holds 31457280
     * bytes (30 MiB), and both timeouts are 20 seconds.
     */
    public OkHttpClient getOkHttpClient(boolean isCache, boolean isRetry) {
        File cacheFile = null;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (isCache) {
            //缓存路径; 缓存大小
            cacheFile = new File(context.getCacheDir(), "responses");
            // Makes sure the cache directory exists before a Cache is opened on it.
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            builder.cache(new Cache(cacheFile, 31457280L));
        }
        builder.retryOnConnectionFailure(isRetry);
        //设置日志
        if (HConst.HTTP_LOG_ENABLE) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        builder.addInterceptor(new HttpOAuthInterceptor());
        //设置缓存
        builder.addNetworkInterceptor(NETWORKINTERCEPTOR);
        //设置请求的连接与读取超时时间
        builder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    //缓存的配置
    private final Interceptor NETWORKINTERCEPTOR = new Interceptor() {     //网络拦截器
        // Rewrites cache directives on both sides of each network exchange. On the request side it
        // uses FORCE_CACHE when offline and FORCE_NETWORK when a refresh is pending. On the
        // response side it adds a Cache-Control header that makes a stored copy stale at once
        // while online, or lets it be used up to an hour stale while offline.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Offline: ask for the cached copy only.
            if (!NetWorkUtils.checkNetState(context)) {
                //网络不可用，使用缓存数据
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Logging("没有网络链接");
            }
            // Checked after the offline branch, so a pending refresh replaces FORCE_CACHE with
            // FORCE_NETWORK even when offline. Clearing the flag right away limits it to this one
            // request.
            if (isRefresh) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
                refresh(!isRefresh);
                Logging("刷新操作");
            }

            Response response = chain.proceed(request);
            // Connectivity is checked again after the exchange, so the header reflects the state
            // when the response arrived, not when the request left.
            boolean b = NetWorkUtils.checkNetState(context);
            if (b) {
                //网络可用，在线缓存
                Logging("网络已连接，缓存时间为：0");
                return response.newBuilder()
                        .addHeader("Cache-Control", "public, max-age=" + 0)
                        .removeHeader("Pragma")
                        .build();
            } else {
                //离线时候的缓存时间
                Logging("网络未连接，缓存时间为：3600");
                // max-stale=3600 lets a stored copy up to 3600 seconds past expiry still answer a
                // request.
                return response.newBuilder()
                        .addHeader("Cache-Control", "public, only-if-cached, max-stale=3600")
                        .removeHeader("Pragma")
                        .build();
            }

        }
    };

    /**
     * Every client shares HConst.BASE_URL and the MyGsonConverterFactory built on JsonUtils' Gson.
     * Each also gets the RxJava adapter, so ApiService methods can return Observable as well as
     * Call.
     */
    public Retrofit getRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(HConst.BASE_URL)
                .addConverterFactory(MyGsonConverterFactory.create(JsonUtils.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient);
        return builder.build();
    }

    /**
     * Serializes the element to JSON text, passes it through Aes.encrypt and wraps the returned
     * string as a JSON primitive. The server then receives params as one JSON string instead of an
     * object; e.g. {"tagid":3,"status":1} goes out as a single quoted string.
     */
    public JsonElement encodeParams(JsonElement jsonElement) {
        String text = Aes.encrypt(jsonElement.toString(), "1", "");
        return new JsonPrimitive(text);
    }

    /**
     * Envelope builder for requests that may need encrypted params; only verifyGroup and
     * cancelGroupManager pass true here. It fills method, params, uid and token, then calls
     * setSign with decodeKey after all of them are set. Unlike the Object overload, it never logs
     * the envelope.
     */
    public ReqEntity getReqEntity(String method, JsonElement params, boolean isEncrypt) {
        ReqEntity reqEntity = new ReqEntity();
        reqEntity.method = method;
        reqEntity.params = isEncrypt ? encodeParams(params) : params;
        reqEntity.uid = userId;
        reqEntity.token = token;
        reqEntity.setSign(decodeKey);
        return reqEntity;
    }

    /**
     * Params go in unchanged as any object, with no encryption. When logging is on, the whole
     * envelope is printed as JSON.
     */
    public ReqEntity getReqEntity(String method, Object params) {
        ReqEntity reqEntity = new ReqEntity();
        reqEntity.method = method;
        reqEntity.params = params;
        reqEntity.uid = userId;
        reqEntity.token = token;
        reqEntity.setSign(decodeKey);
        if (HConst.HTTP_LOG_ENABLE) {
            Log.d("Logger", "请求接口:\n" + new Gson().toJson(reqEntity));
        }
        return reqEntity;
    }

    /**
     * Takes a caller-chosen method name and params as they are, unencrypted, and sends them on the
     * uncached client; cancelFriend follows the same path to a different endpoint.
     */
    public Call<ResEntity<JsonElement>> attentionFriend(String method, JsonElement params) {
        ReqEntity reqEntity = getReqEntity(method, params, false);
        return getApiService().attentionFriend(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<JsonElement>> cancelFriend(String method, JsonElement params) {
        ReqEntity reqEntity = getReqEntity(method, params, false);
        return getApiService().cancelFriend(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Maps the arguments onto the server's field names, sending type_bame as type_name. Goes
     * through the uncached client, so the reply is never taken from a stored copy.
     */
    public Call<ResEntity<GroupCreateRes>> createGroup(String groupName,
                                                       int type_id,
                                                       String type_bame,
                                                       String logo_content,
                                                       String file_name,
                                                       String description,
                                                       String user_name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", groupName);
        jsonObject.addProperty("logo_content", logo_content);
        jsonObject.addProperty("file_name", file_name);
        jsonObject.addProperty("description", description);
        jsonObject.addProperty("user_name", user_name);
        jsonObject.addProperty("type_id", type_id);
        jsonObject.addProperty("type_name", type_bame);
        ReqEntity reqEntity = getReqEntity("mtag_createmtag", jsonObject);
        return getApiService().createGroup(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<ResponseSendMsgEntity.DataEntity>> addChat(JsonElement params) {
        ReqEntity reqEntity = getReqEntity("msg_add", params);
        return getApiService().addChat(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * An empty JsonObject is still sent as params, so the server gets {} rather than no params.
     * Uses the cache-and-retry client.
     */
    public Call<ResEntity<List<GroupTypeEntity>>> getGroupTypes() {
        JsonObject jsonObject = new JsonObject();
        ReqEntity reqEntity = getReqEntity("mtag_getmtagtypes", jsonObject, false);
        return getApiCacheRetryService().getGroupTypes(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * The caller supplies the method name (spelled mothed) and the params, which go through the
     * logging overload without encryption.
     */
    public Call<ResEntity<List<GroupEntity>>> getGroups(String mothed, JsonElement params) {
        ReqEntity reqEntity = getReqEntity(mothed, params);
        return getApiCacheRetryService().getGroups(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<List<GroupEntity>>> getGroupsWithType(String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        ReqEntity reqEntity = getReqEntity("thread_recommendmtags", jsonObject, false);
        return getApiCacheRetryService().getGroupsWithType(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * page is sent as PageIndex with no PageSize, so the page length is whatever the server
     * applies.
     */
    public Call<ResEntity<List<GroupEntity>>> getUnVerifyGroups(int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageIndex", page);
        ReqEntity reqEntity = getReqEntity("mtag_getauditmtags", jsonObject, false);
        return getApiCacheRetryService().getUnVerifyGroups(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<List<String>>> getKekeManagers() {
        JsonObject jsonObject = new JsonObject();
        ReqEntity reqEntity = getReqEntity("mtag_getadmins", jsonObject, false);
        return getApiCacheRetryService().getKekeManagers(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Unlike the group lists above, group details use the uncached client, so each call reaches
     * the server.
     */
    public Call<ResEntity<GroupInfoEntity>> getGroupInfo(int tagId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        ReqEntity reqEntity = getReqEntity("mtag_getmtagmessage", jsonObject, false);
        return getApiService().getGroupInfo(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<GroupJoinRespEntity>> joinGroup(String user_name, int tagId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", user_name);
        jsonObject.addProperty("tagid", tagId);
        ReqEntity reqEntity = getReqEntity("mtag_join", jsonObject, false);
        return getApiService().joinGroup(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<ResponseExitGroupEntity>> exitGroup(int tagId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        ReqEntity reqEntity = getReqEntity("mtag_quitmtag", jsonObject, false);
        return getApiService().exitGroup(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * One of the two calls with encrypted params: {"tagid":..,"status":..} is replaced by the
     * string from encodeParams before sending.
     */
    public Call<ResEntity<GroupActionResStatus>> verifyGroup(int tagId, int status) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("status", status);
        ReqEntity reqEntity = getReqEntity("mtag_auditmtag", jsonObject, true);
        return getApiService().verifyGroup(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<ResStatus>> applyGroupManager(String user_name, int tagId, String apply_msg) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_name", user_name);
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("description", apply_msg);
        ReqEntity reqEntity = getReqEntity("mtag_applyforadmin", jsonObject, false);
        return getApiService().applyGroupManager(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Also sends its params encrypted, through the same encodeParams path as verifyGroup.
     */
    public Call<ResEntity<GroupActionResStatus>> cancelGroupManager(int tagId, int admin_uid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("admin_uid", admin_uid);
        ReqEntity reqEntity = getReqEntity("mtag_canceladministrator", jsonObject, true);
        return getApiService().cancelGroupManager(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Sent unencrypted, unlike the two audit-style calls just above it.
     */
    public Call<ResEntity<ResStatus>> agreeAndRefuseGroupManager(int tagId, int apply_uid, int status) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("apply_uid", apply_uid);
        jsonObject.addProperty("status", status);
        ReqEntity reqEntity = getReqEntity("mtag_auditapplicationrecord", jsonObject, false);
        return getApiService().agreeAndRefuseGroupManager(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * All four paging and filter values are passed through unchanged. This uses the
     * cache-and-retry client, so call refresh(true) first to force the request onto the network.
     */
    public Call<ResEntity<GroupDetailsEntity>> getGroupTopics(int tagId, int searchtype, int PageIndex, int PageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("searchtype", searchtype);
        jsonObject.addProperty("PageIndex", PageIndex);
        jsonObject.addProperty("PageSize", PageSize);
        ReqEntity reqEntity = getReqEntity("thread_getthreadlist", jsonObject, false);
        return getApiCacheRetryService().getGroupTopics(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<List<GroupMaster>>> getGroupMaster(int tagId, int PageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("PageIndex", PageIndex);
        ReqEntity reqEntity = getReqEntity("thread_contributorsort", jsonObject, false);
        return getApiCacheRetryService().getGroupMaster(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * The six favorite, top and elite toggles that follow share this shape: tagid and tid in,
     * ResStatus out, uncached client, no encryption.
     */
    public Call<ResEntity<ResStatus>> topicCollect(int tagId, int tid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("tid", tid);
        ReqEntity reqEntity = getReqEntity("thread_addfavorite", jsonObject, false);
        return getApiService().topicCollect(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<ResStatus>> topicCancelCollect(int tagId, int tid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("tid", tid);
        ReqEntity reqEntity = getReqEntity("thread_cancelfavorite", jsonObject, false);
        return getApiService().topicCancelCollect(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<ResStatus>> topicSetTopc(int tagId, int tid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("tid", tid);
        ReqEntity reqEntity = getReqEntity("thread_settop", jsonObject, false);
        return getApiService().topicSetTop(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<ResStatus>> topicCancleSetTopc(int tagId, int tid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("tid", tid);
        ReqEntity reqEntity = getReqEntity("thread_canceltop", jsonObject, false);
        return getApiService().topicCancelSetTop(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<ResStatus>> topicSetElite(int tagId, int tid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("tid", tid);
        ReqEntity reqEntity = getReqEntity("thread_setessence", jsonObject, false);
        return getApiService().topicSetElite(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<ResStatus>> topicCancelSetElite(int tagId, int tid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("tid", tid);
        ReqEntity reqEntity = getReqEntity("thread_cancelessence", jsonObject, false);
        return getApiService().topicCancelSetElite(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * The argument order is (tid, tagId), the reverse of the toggles above, and the thread id is
     * sent as thread_id rather than tid.
     */
    public Call<ResEntity<JsonElement>> topicDelete(int tid, int tagId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("thread_id", tid);
        ReqEntity reqEntity = getReqEntity("thread_deletethread", jsonObject, false);
        return getApiService().topicDelete(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<TopicPulishEntity>> topicPublish(JsonElement params) {
        ReqEntity reqEntity = getReqEntity("thread_addthread", params, false);
        return getApiService().topicPublish(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Keeps the (tid, ..., tagId) order; tid goes out as thread_id and pid is sent under its own
     * name.
     */
    public Call<ResEntity<JsonElement>> topicDeleteReply(int tid, int pid, int tagId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagid", tagId);
        jsonObject.addProperty("pid", pid);
        jsonObject.addProperty("thread_id", tid);
        ReqEntity reqEntity = getReqEntity("thread_deletepost", jsonObject, false);
        return getApiService().topicDeleteReply(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * The three "my" lists take only PageIndex and use the uncached client, so each page is
     * fetched from the server.
     */
    public Call<ResEntity<List<ThreadListEntity>>> myPublishTopicList(int PageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageIndex", PageIndex);
        ReqEntity reqEntity = getReqEntity("thread_mythreadlist", jsonObject, false);
        return getApiService().myPublishTopicList(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<List<ThreadListEntity>>> myCollectTopicList(int PageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageIndex", PageIndex);
        ReqEntity reqEntity = getReqEntity("thread_myfavoritelist", jsonObject, false);
        return getApiService().myCollectTopicList(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<List<TopicComments.ReplylistEntity>>> myReplyTopicList(int PageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageIndex", PageIndex);
        ReqEntity reqEntity = getReqEntity("thread_mypostlist", jsonObject, false);
        return getApiService().myReplyTopicList(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Gson turns the id list into a JSON array, e.g. [4, 9] gives {"thread_ids":[4,9]}, and an
     * empty list sends [].
     */
    public Call<ResEntity<JsonElement>> delMyPublishTopics(List<Integer> tids) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("thread_ids", JsonUtils.getGson().toJsonTree(tids));
        ReqEntity reqEntity = getReqEntity("thread_deletemythreads", jsonObject);
        return getApiService().delMyPublishTopics(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Same array encoding as delMyPublishTopics, but the ids go under pids; delMyCollectTopics
     * below reuses thread_ids with a different server method.
     */
    public Call<ResEntity<JsonElement>> delMyReplyTopics(List<Integer> pids) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("pids", JsonUtils.getGson().toJsonTree(pids));
        ReqEntity reqEntity = getReqEntity("thread_deletemyposts", jsonObject);
        return getApiService().delMyReplyTopics(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<JsonElement>> delMyCollectTopics(List<Integer> tids) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("thread_ids", JsonUtils.getGson().toJsonTree(tids));
        ReqEntity reqEntity = getReqEntity("thread_cancelfavorites", jsonObject);
        return getApiService().delMyCollectTopics(HConst.NON_REST_HTTP, reqEntity);
    }

    public Call<ResEntity<WeiboEntity>> weiboPublish(JsonElement params) {
        ReqEntity reqEntity = getReqEntity("doing_add", params, false);
        return getApiService().weiboPublish(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * doid is a long, so ids beyond the int range stay exact as a JSON number.
     */
    public Call<ResEntity<JsonElement>> weiboDelete(long doid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("doid", doid);
        ReqEntity reqEntity = getReqEntity("doing_delete", jsonObject);
        return getApiService().weiboDelete(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Single-thread detail on the cache-and-retry client; here the id is sent as tid, not
     * thread_id.
     */
    public Call<ResEntity<Topic>> getTopic(int tid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tid", tid);
        ReqEntity reqEntity = getReqEntity("thread_threadmsg", jsonObject);
        return getApiCacheRetryService().getTopic(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Passes null as params, which picks the Object overload and puts no params object into the
     * envelope.
     */
    public Call<ResEntity<CreateGroupCondition>> checkGroupCreateCondition() {
        ReqEntity reqEntity = getReqEntity("customer_getmoresetting", null);
        return getApiCacheRetryService().checkGroupCreateCondition(HConst.NON_REST_HTTP, reqEntity);
    }


    /**
     * The page size is fixed at 20 and results are asked for in "inputtime desc" order; cat_id
     * goes out as a string under catid.
     */
    public Call<ResEntity<SchoolCourseDetailsEntity>> getCourseChapterList(String cat_id, int PageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", cat_id);
        jsonObject.addProperty("PageIndex", PageIndex);
        jsonObject.addProperty("PageSize", 20);
        jsonObject.addProperty("Sort", "inputtime desc");
        ReqEntity reqEntity = getReqEntity("v9_news_getchapterlist", jsonObject, false);
        return getApiService().getCourseChapters(HConst.NON_REST_HTTP, reqEntity);
    }

    /**
     * Skips the envelope and the login fields entirely. The five values go straight to
     * ApiService.xfHandwriting with no NON_REST_HTTP argument, on the uncached client.
     */
    public Call<XFResponse> xfHandwriting(String imageBase64, String appid, String curTime, String param, String checkSum) {
        return getApiService().xfHandwriting(imageBase64, appid, curTime, param, checkSum);
    }

    /**
     * HttpResultFunc unwraps each response, so subscribers receive only its data. The request and
     * its unsubscription run on the io scheduler, and results arrive on the Android main thread.
     */
    public Observable<CategoryContainer> requestCategoryData(String newsId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", newsId);
        ReqEntity reqEntity = getReqEntity("v9_news_getmagazineindex", jsonObject);
        return getApiService().requestCategoryData(HConst.NON_REST_HTTP, reqEntity)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same unwrap-and-schedule pipeline as requestCategoryData, with a different server method.
     */
    public Observable<List<WaikanExerciseCate>> requestWaikanCategoryData(String newsId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", newsId);
        ReqEntity reqEntity = getReqEntity("v9_news_getmagazinecombinedexaminfo", jsonObject);
        return getApiService().requestWaikanCategoryData(HConst.NON_REST_HTTP, reqEntity)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pipeline; sends type_flag 40 with a fixed page size of 20.
     */
    public Observable<List<CommentsEntity>> requestcommentData(String newsId, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from_id", newsId);
        jsonObject.addProperty("type_flag", 40);
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        ReqEntity reqEntity = getReqEntity("comment_commentlist", jsonObject);
        return getApiService().requestcommentData(HConst.NON_REST_HTTP, reqEntity)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Builds the same request as loadArticleNotes (type_flag 1, 20 per page) but emits only the
     * unwrapped NoteInfo.
     */
    public Observable<NoteInfo> requestNoteInfo(String newsId, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from_id", newsId);
        jsonObject.addProperty("type_flag", 1);
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        ReqEntity reqEntity = getReqEntity("comment_newscommentlist", jsonObject);
        return getApiService().requestNoteInfo(HConst.NON_REST_HTTP, reqEntity)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ExplainPoint> requestHandout(String newsId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", newsId);
        ReqEntity reqEntity = getReqEntity("v9_news_getarticlehandout", jsonObject);
        return getApiService().requestHandout(HConst.NON_REST_HTTP, reqEntity)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No HttpResultFunc here, so subscribers receive the whole ResEntity envelope rather than just
     * its data.
     */
    public Observable<ResEntity<JsonElement>> getCourseJudgeLevel(String newsId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", newsId);
        ReqEntity reqEntity = getReqEntity("v9_news_getmagazinecomment", jsonObject);
        return getApiService().getCourseJudgeLevel(HConst.NON_REST_HTTP, reqEntity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //========================词汇复习===============================================
    public Call<ResEntity<List<QuestionCategory>>> getWordsReviewExamList(int cid, JsonElement words) {
        // words is added under word_list as a ready-made JsonElement, unchanged.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", cid);
        jsonObject.add("word_list", words);
        ReqEntity reqEntity = getReqEntity("word_getwordsreviewexamlist", jsonObject);
        return getApiService().getWordsReviewExamList(HConst.NON_REST_HTTP, reqEntity);
    }

//===================笔记======================

    public Observable<ResEntity<NoteInfo>> loadArticleNotes(String newsId, int pageIndex) {
        // Same body and server method as requestNoteInfo, but the ResEntity wrapper is kept for
        // the subscriber.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from_id", newsId);
        jsonObject.addProperty("type_flag", 1);
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        ReqEntity reqEntity = getReqEntity("comment_newscommentlist", jsonObject);
        return getApiService().getArticleNoteInfo(HConst.NON_REST_HTTP, reqEntity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rx map step that returns each response's data field as it is, without checking anything else
     * in the envelope; a null data is passed on as null.
     */
    private class HttpResultFunc<T> implements Func1<ResEntity<T>, T> {

        @Override
        public T call(ResEntity<T> httpResult) {
            return httpResult.data;
        }
    }


//===========战马模块============

    //战马教师

    public Observable<ResEntity<List<AITeacher>>> keke_ai_gettrainteacherlist() {
        // Neither this call nor keke_ai_gettraincategorylist sets schedulers, so the subscriber
        // decides where the request runs and where results arrive.
        return getApiService().keke_ai_gettrainteacherlist(HConst.NON_REST_HTTP, getReqEntity("keke_ai_gettrainteacherlist", new JsonObject()));
    }
//战马分类

    public Observable<ResEntity<List<AITrainingCategory>>> keke_ai_gettraincategorylist() {
        JsonObject jsonObject = new JsonObject();
        return getApiService().keke_ai_gettraincategorylist(HConst.NON_REST_HTTP, getReqEntity("keke_ai_gettraincategorylist", jsonObject));
    }

    //获取训练题目列表

    public Observable<ResEntity<List<AITrainingSceneItem>>> keke_ai_gettraintopiclist(int catid, int pageIndex) {
        // The page size is fixed at 20; catid and pageIndex come from the caller.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", catid);
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        return getApiService().keke_ai_gettraintopiclist(HConst.NON_REST_HTTP, getReqEntity("keke_ai_gettraintopiclist", jsonObject))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //====================链词笔记=================================

    public Observable<ResEntity<List<InitConfig.NoteSticky>>> sentence_getsentencetipslist(String newsid) {
        // The id is sent under the key newsid here, not news_id as in the magazine requests.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsid", newsid);
        return getApiService().sentence_getsentencetipslist(HConst.NON_REST_HTTP, getReqEntity("sentence_getsentencetipslist", jsonObject))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取学生笔记

    public Observable<ResEntity<NoteInfo>> comment_newscommentlist(String newsid) {
        // Fetches one large page (PageIndex 1, PageSize 200) with type_flag 5. The userid field
        // comes from BaseApplication, not from this class's userId, which only fills the
        // envelope's uid.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type_flag", 5);
        jsonObject.addProperty("PageSize", 200);
        jsonObject.addProperty("from_id", newsid);
        jsonObject.addProperty("PageIndex", 1);
        jsonObject.addProperty("userid", BaseApplication.getInstance().userID);
        return getApiService().comment_newscommentlist(HConst.NON_REST_HTTP, getReqEntity("comment_newscommentlist", jsonObject))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
