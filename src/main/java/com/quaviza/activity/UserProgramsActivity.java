/*
 * onCreate builds the view and cache key, binds any cached JSON, shows the loading toast and
 * starts the request; pull-to-refresh repeats the request. Every reply is cached without checking
 * its JSON type and is parsed into UserProgramsEntity rows. A tap opens the program detail page
 * for that row. The logged-in id is parsed as an int to choose the cache bucket for reads and
 * writes.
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
import com.quaviza.adapter.UserProgramListAdapter;
import com.quaviza.entity.UserProgramsEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SimpleCache;
import com.quaviza.widget.LoadToast;
import com.quaviza.widget.audio.AudioStateImageView;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * Lists a user's columns from "customer_usercolumnlist", using the same cache scheme as the
 * history page: the key is the class name plus the viewer's id and the listed user's id.
 */
public class UserProgramsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView listview;
    RelativeLayout title;
    ImageView titlegoback;
    TextView titlecontent;
    SwipyRefreshLayout srllayout;
    LoadToast lt;
    AudioStateImageView iv_play;
    private Activity context;
    private UserProgramListAdapter adpter;

    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    /**
     * Static, so it holds the key of whichever instance most recently ran initView; each create
     * rewrites it.
     */
    private static String HISTORY_KEY;

    /**
     * Rejects a null context or a non-positive id. SINGLE_TOP avoids stacking a second copy when
     * this page is already on top.
     */
    public static void launch(Context context, int userId, String userName) {
        if (context == null || userId <= 0) return;
        Intent intent = new Intent(context, UserProgramsActivity.class);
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
        getHistoryData();
        // Any cached rows are already bound when the toast appears and the request starts.
        lt.show();
        getData();
    }

    private void initView() {
        // Must precede getHistoryData. The static key is rebuilt for whichever user is logged in
        // now and whichever user is listed.
        HISTORY_KEY = UserProgramsActivity.class.getName() + BaseApplication.getInstance().userID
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
        // With no user name in the intent, a fixed fallback word fills the title format.
        titlecontent.setText(TextUtils.isEmpty(getIntent().getStringExtra(USER_NAME)) ?
                getString(R.string.user_program_list_title, "他") :
                getString(R.string.user_program_list_title, getIntent().getStringExtra(USER_NAME)));
        adpter = new UserProgramListAdapter();
        listview.setAdapter(adpter);
    }

    /**
     * Nothing is read when no user is logged in. Otherwise the bucket is the logged-in id as an
     * int, and the key is the one initView built.
     */
    private void getHistoryData() {
        String uid = BaseApplication.getInstance().userID;
        if (!TextUtils.isEmpty(uid) && SimpleCache.contain(Integer.parseInt(uid), HISTORY_KEY)) {
            parseData(SimpleCache.get(Integer.parseInt(uid), HISTORY_KEY));
        }
    }

    /**
     * A false flag or a missing login skips the write; the only caller here passes true.
     */
    public void setHistoryData(boolean flag, String result) {
        String uid = BaseApplication.getInstance().userID;
        if (!flag || TextUtils.isEmpty(uid)) return;
        SimpleCache.put(Integer.parseInt(uid), HISTORY_KEY, result + "");
    }

    private void getData() {
        JsonObject params = new JsonObject();
        // params is captured by the callback below, which logs it when the request starts.
        params.addProperty("userid", getIntent().getIntExtra(USER_ID, 0));
        JVolleyUtils.getInstance().send("customer_usercolumnlist", params,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        LogUtils.d("---->method:customer_usercolumnlist");
                        LogUtils.d("---->params:" + params);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        // Unlike the history page, any result is cached, not only JSON arrays. The
                        // text form of the JsonElement is both stored and parsed.
                        if (responseInfo != null) {
                            lt.success();
                            setHistoryData(true, responseInfo.result + "");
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
                        // The success toast is shown only on a successful finish; the spinner
                        // stops in both cases.
                        if (isSuccess) lt.success();
                        srllayout.setRefreshing(false);
                    }
                });
    }

    /**
     * A null list leaves the rows as they were. Any parsing exception is logged and likewise
     * leaves them unchanged.
     */
    private void parseData(String results) {
        try {
            List list = JsonUtils.GsonToList(results, UserProgramsEntity.class);
            if (list == null) return;
            adpter.bindData(true, list);
        } catch (Exception e) {
            LogUtils.d("---->api desc error");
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
        // The raw position indexes the adapter. The list's row id, turned into a string,
        // identifies the program, while the entity supplies the type, directory type and VIP
        // flags.
        Object object = adpter.getItem(position);
        if (object instanceof UserProgramsEntity) {
            UserProgramsEntity obj = (UserProgramsEntity) object;
            ProgramDetailActivity.launch(context, "" + id,
                    obj.type, obj.dir_type, true, obj.vip_type, obj.vip_free, obj.skip_type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the audio state view in step with this page's resume and pause.
        iv_play.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        iv_play.onPause();
    }
}
