/*
 * Shows another user's play history as a list, first from a per-user cache and then from the
 * "customer_userhistorylist" request. onCreate builds the cache key and adapter in initView, binds
 * any cached JSON through parseData, then shows the loading toast and calls getData;
 * pull-to-refresh calls getData again. A reply whose result is a JSON array is written back to the
 * cache, and every reply is parsed into UserHistoryEntity rows. Tapping a row turns every row into
 * a Channel, loads them into the player's queue and opens the tapped one.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.UserHistoryAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.UserHistoryEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SimpleCache;
import com.quaviza.widget.LoadToast;
import com.quaviza.widget.audio.AudioStateImageView;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class UserHistoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView listview;
    RelativeLayout title;
    ImageView titlegoback;
    TextView titlecontent;
    SwipyRefreshLayout srllayout;
    LoadToast lt;
    AudioStateImageView iv_play;
    private Activity context;
    private UserHistoryAdapter adpter;

    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    /**
     * Built in initView from the class name, the logged-in user's id and the viewed user's id, so
     * each viewed user has its own cache entry.
     */
    private static String HISTORY_KEY;

    /**
     * Does nothing for a null context or a user id of zero or less. With SINGLE_TOP, a launch
     * while this page is already on top does not create a second instance.
     */
    public static void launch(Context context, int userId, String userName) {
        if (context == null || userId <= 0) return;
        Intent intent = new Intent(context, UserHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_user_programs);
        initView();
        // Order matters: initView must set HISTORY_KEY and the adapter before the cached list is
        // read and bound here. The cached rows therefore appear before the network reply arrives.
        getHistoryData();
        lt.show();
        getData();
    }

    private void initView() {
        // Example: a viewer with userID "12" viewing user 345 gets the class name followed by
        // "12_345". The viewed id defaults to 0 when the extra is absent.
        HISTORY_KEY = UserHistoryActivity.class.getName() + BaseApplication.getInstance().userID
                + "_" + getIntent().getIntExtra(USER_ID, 0);
        lt = new LoadToast(this).setText("").setTranslationY(100);
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlecontent = (TextView) findViewById(R.id.title_content);
        iv_play = (AudioStateImageView) findViewById(R.id.iv_play);
        title = (RelativeLayout) findViewById(R.id.title);
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(this);
        srllayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        srllayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        titlegoback.setOnClickListener(this);
        // An empty or absent user name puts a fixed fallback word into the title format instead.
        titlecontent.setText(TextUtils.isEmpty(getIntent().getStringExtra(USER_NAME)) ?
                getString(R.string.user_history_list_title, "他") :
                getString(R.string.user_history_list_title, getIntent().getStringExtra(USER_NAME)));
        adpter = new UserHistoryAdapter(context);
        listview.setAdapter(adpter);
    }

    /**
     * The cache bucket is the logged-in userID read as an int. With no logged-in id nothing is
     * read, and the list stays empty until the request returns.
     */
    private void getHistoryData() {
        String uid = BaseApplication.getInstance().userID;
        if (!TextUtils.isEmpty(uid) && SimpleCache.contain(Integer.valueOf(uid), HISTORY_KEY)) {
            parseData(SimpleCache.get(Integer.valueOf(uid), HISTORY_KEY));
        }
    }

    /**
     * Writes only when flag is true and a user id is present, into the same bucket and key that
     * getHistoryData reads.
     */
    public void setHistoryData(boolean flag, String result) {
        String uid = BaseApplication.getInstance().userID;
        if (!flag || TextUtils.isEmpty(uid)) return;
        SimpleCache.put(Integer.valueOf(uid), HISTORY_KEY, result + "");
    }

    private void getData() {
        JsonObject params = new JsonObject();
        // The viewed user's id is sent as "userid", or 0 if the extra is missing.
        params.addProperty("userid", getIntent().getIntExtra(USER_ID, 0));
        JVolleyUtils.getInstance().send("customer_userhistorylist", params,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        if (responseInfo != null) {
                            // Stores the raw JSON text before parsing, so the next open can show
                            // it at once. Only a JSON array result is stored.
                            if (responseInfo.result != null && responseInfo.result.isJsonArray()) {
                                setHistoryData(true, responseInfo.result + "");
                            }
                            // Parsed even when the result was not stored.
                            parseData(responseInfo.result + "");
                        }
                    }

                    @Override
                    public void onFailure(UltimateError ultimateError) {
                        super.onFailure(ultimateError);
                        lt.error();
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        super.onFinish(isSuccess);
                        // Called with the outcome flag, so the refresh spinner stops after both
                        // success and failure.
                        lt.success();
                        srllayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Turns JSON array text into UserHistoryEntity rows and binds them. A null list or any
     * exception leaves the adapter as it was, so an unreadable cache entry or reply is ignored
     * without notice.
     */
    private void parseData(String results) {
        try {
            List list = JsonUtils.GsonToList(results, UserHistoryEntity.class);
            if (list == null) return;
            adpter.bindData(true, list);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header views are subtracted so that position maps onto the adapter's own index. Anything
        // other than a UserHistoryEntity is ignored.
        Object obj = adpter.getItem(position - listview.getHeaderViewsCount());
        if (obj instanceof UserHistoryEntity) {
            UserHistoryEntity entity = (UserHistoryEntity) adpter.getItem(position - listview.getHeaderViewsCount());
            Channel channel = new Channel();
            channel.catid = entity.getCatid() + "";
            channel.updatetime = entity.getUpdatetime() + "";
            channel.title = entity.getTitle();
            channel.thumb = entity.getThumb();
            channel.download = entity.getDownload();
            channel.type = entity.getType();
            channel.news_id = entity.getNews_id() + "";
            channel.playcost = entity.getPlaycost();
            // The player's queue is updated with every row, in list order, before the tapped
            // channel is opened.
            app.player.getMediaQueue().update(toChannelList());
            ArticleManager.enterAD(context, channel);
        }
    }

    /**
     * Builds one Channel per row of adpter.dataList, in the same order and with the same field
     * copying as onItemClick. Numeric ids and updatetime become strings by concatenation, so a
     * catid of 7 becomes "7".
     */
    private List<Channel> toChannelList() {
        List<Channel> queue = new ArrayList<>();
        for (UserHistoryEntity item : adpter.dataList) {
            Channel channel = new Channel();
            channel.catid = item.getCatid() + "";
            channel.updatetime = item.getUpdatetime() + "";
            channel.title = item.getTitle();
            channel.thumb = item.getThumb();
            channel.download = item.getDownload();
            channel.type = item.getType();
            channel.news_id = item.getNews_id() + "";
            channel.playcost = item.getPlaycost();
            queue.add(channel);
        }
        return queue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards this page's resume to the audio state view; onPause forwards the pause the same
        // way.
        iv_play.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        iv_play.onPause();
    }
}
