/*
 * Shows a customer-service help screen with a list of question-and-answer pairs downloaded as JSON
 * over Volley. On creation it binds the layout, installs the list adapter, starts the question
 * download and an order-status request, and may prompt the user to turn on notifications. The
 * prompt appears only while the shared preference "notify_toast_cancel" is true; choosing the
 * negative button stores false so it is not shown again. A tap on the line-service text opens a
 * dialog that launches a mini-program page, and the Volley queue is stopped when the activity is
 * destroyed.
 */
package com.quaviza.qiyu.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.dialog.AppRedirectDialog;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.constant.ServerUrl;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.qiyu.entity.OrderHasEntity;
import com.quaviza.qiyu.entity.QuestionEntity;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NotificationsUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.WXMiniProgramUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityCustomServiceCenter2Binding;
import com.news.utils.JsonFactory;

import java.util.ArrayList;

public class CustomServiceCenterActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key shared by launch and initData for passing the screen title.
     */
    private static final String TITLE = "title";
    String title;
    CenterAdapter mCenterAdapter;
    NotificationsUtils notifyManager;
    private ActivityCustomServiceCenter2Binding binding;

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, CustomServiceCenterActivity2.class);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityCustomServiceCenter2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvLineCustom.setOnClickListener(this);
        initRecyclerView();
        initData();
        // Defaults to true, so the notification check runs until the user has declined it once.
        Boolean b = SPUtil.get("notify_toast_cancel", true);
        if (b) {
            checkNotifyPermission();
        }
    }


    /**
     * Builds the notification helper on first use, and shows a non-cancelable dialog only when
     * notifications are currently disabled.
     */
    private void checkNotifyPermission() {
        if (notifyManager == null) {
            notifyManager = new NotificationsUtils(this);
        }
        if (!notifyManager.areNotificationsEnabled()) {
            // The positive button opens the app's notification settings; if starting that intent
            // throws, the catch falls back to the general app-details settings page for this
            // package.
            new AlertDialog(this).builder().setMsg("请开启通知权限，可以及时收到客服回复。").setPositiveButton("", v -> {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    // The package extra is added only from Android O upward, while the
                    // "app_package" and "app_uid" extras below are added on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    }
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }

            }).setNegativeButton("拒绝", v -> SPUtil.put("notify_toast_cancel", false)).setCancelable(false).show();
        }
    }

    private void initRecyclerView() {
        binding.backBtn.setOnClickListener(v -> finish());
        mCenterAdapter = new CenterAdapter();
        binding.recyclerView.setAdapter(mCenterAdapter);
    }

    /**
     * The title extra is read here, after the adapter exists, because the question download's
     * callback binds data into mCenterAdapter.
     */
    private void initData() {
        title = getIntent().getStringExtra(TITLE);
        getQuestionListInfo();
        // Stores the server's "has" flag in hasOrder when the order-status request succeeds; no
        // failure handler is given here.
        JVolleyUtils.getInstance().send("customer_userhasorder", new RequestCallBack<OrderHasEntity>() {
            @Override
            public void onSuccess(ResponseInfo<OrderHasEntity> info) {
                hasOrder = info.result.has;
            }
        });
    }

    /**
     * Holds the order-status flag written by the callback in initData; it stays 0 until that
     * request succeeds.
     */
    int hasOrder;
    private RequestQueue queue;

    /**
     * Fetches the question JSON with a GET and parses it into QuestionEntity items; an empty
     * response body leaves the list unbound.
     */
    private void getQuestionListInfo() {
        StringRequest request = new StringRequest(Request.Method.GET, ServerUrl.DEFAULT_URL + "/keke/json/other/question.json", s -> {
            LogUtil.d(s);
            if (!TextUtils.isEmpty(s)) {
                ArrayList<QuestionEntity> mlist = JsonFactory.fromJson(s, new TypeToken<ArrayList<QuestionEntity>>() {
                }.getType());

                // Only entries with id 1 are shown; if more than one matches, each bindData call
                // receives that entry's list in turn.
                for (QuestionEntity questionEntity : mlist) {
                    if (questionEntity.id == 1) {
                        mCenterAdapter.bindData(true, questionEntity.list);
                    }
                }
            }
        }, error -> LogUtil.e("q", error.getMessage(), error));

        // A new request queue is created for each call and kept in the field so onDestroy can stop
        // it.
        queue = Volley.newRequestQueue(getApplicationContext());
        queue.add(request);


    }


    @Override
    public void onClick(View v) {
        // The dialog's callback opens the mini-program help page and returns null because the
        // callback must return a value.
        if (v.getId() == R.id.tv_line_custom) {
            AppRedirectDialog dialog = new AppRedirectDialog(this, () -> {
                WXMiniProgramUtils.openMiniApp(this, "pages/common_helper/common_helper?appflag=0");
                return null;
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends pending Volley work when the activity goes away; the queue is
        // null if no download was started.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Static nested adapter, so it holds no reference to the activity; each row shows one question
     * and its answer in the item_custom_service_center layout.
     */
    private static class CenterAdapter extends BaseArrayRecyclerAdapter<QuestionEntity.ListBean> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, QuestionEntity.ListBean listBean, int position) {
            // The title view id comes from a different library's R class than the answer view's
            // id.
            holder.setText(cn.smssdk.gui.R.id.tv_title, listBean.question);
            holder.setText(R.id.tv_des, listBean.answer);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_custom_service_center;
        }
    }
}
