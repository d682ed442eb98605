/*
 * Lets the user post a titled topic to one group. Launch passes the group id as an extra, and the
 * publish button runs topicPublish, which checks both fields and sends the "thread_addthread"
 * request with subject, message and tag id while a loading dialog shows. A parsable reply goes to
 * parseData, which builds a thread entry from the returned tid, the typed title and the user data
 * held on BaseApplication. It posts that entry on the default EventBus for any subscriber and
 * closes the screen. An unparsable reply leaves the screen open with the typed text.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.GroupDetailsEntity;
import com.quaviza.entity.TopicPulishEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class PublishTopicOldActivity extends BaseActivity implements View.OnClickListener {
    private Activity context;
    private LoadingDialog loadingDialog;
    private EmojiEditText et_title;
    private EmojiEditText et_content;
    private static final String GROUP_ID = "groupId";
    /**
     * Starts the screen with the group id under GROUP_ID; FLAG_ACTIVITY_SINGLE_TOP stops a second
     * launch from stacking another copy when this screen is already on top.
     */
    public static void Launch(Context context, int groupId) {
        Intent intent = new Intent(context, PublishTopicOldActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_publish_topic_old);
        initView();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(context);
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);

        findViewById(R.id.bt_publish).setOnClickListener(this);
        findViewById(R.id.title_goback).setOnClickListener(this);
        KeyboardListenRelativeLayout keyboardListenLinearLayout = findViewById(R.id.keyboardRelativeLayout);
        keyboardListenLinearLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {

            }
        });
    }

    private void topicPublish() {
        String api = "thread_addthread";
        // Title is checked before content, so with both empty only the missing-title toast shows;
        // either check returns before any request is built.
        if(TextUtils.isEmpty(et_title.getText())){
            ToastUtils.showShortToast("这篇帖子还没标题呢");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText())){
            ToastUtils.showShortToast("这篇帖子还没内容哦!");
            return;
        }
        // The group id read back from the launch intent becomes the tag id, and a launch without
        // the extra sends 0; the "" + prefix turns each Editable into a plain String.
        JsonObject params = new JsonObject();
        params.addProperty("subject", ""+et_title.getText());
        params.addProperty("msg", ""+et_content.getText());
        params.addProperty("tagid", getIntent().getIntExtra(GROUP_ID,0));
        JVolleyUtils.getInstance().send(api,params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:"+api);
                LogUtils.d("---->params:"+params);
                loadingDialog.showLoading("发表中...");
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // Only a non-null response reaches parseData, and its result is turned into a
                // String so JsonUtils can parse it as JSON.
                if (responseInfo != null) {
                    loadingDialog.dismissWithSuccess();
                    parseData("" + responseInfo.result);
                }
            }


            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                loadingDialog.dismissWithFailure();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                loadingDialog.dismissWithSuccess();
            }
        });
    }

    private void parseData(String str) {
        try {
            // Only tid comes from the reply; subject, author and time are filled locally from the
            // form and the current user. Any exception, including a reply Gson cannot map or a
            // user id that Integer.valueOf cannot parse, is only logged, and the screen stays
            // open.
            TopicPulishEntity entity = JsonUtils.GsonToBean(str, TopicPulishEntity.class);
            if (entity != null) {
                showToast("发表成功");
                GroupDetailsEntity.ThreadEntity threadEntity = new GroupDetailsEntity.ThreadEntity();
                threadEntity.setTid(entity.getTid());
                threadEntity.setSubject(""+et_title.getText());
                threadEntity.setUid(Integer.valueOf(BaseApplication.getInstance().userID));
                threadEntity.setAvatar(""+BaseApplication.getInstance().userIcon);
                threadEntity.setUsername(""+BaseApplication.getInstance().userName);
                // The dateline is in whole seconds since the epoch, so for example 12,345 ms
                // becomes 12.
                threadEntity.setDateline(Calendar.getInstance().getTimeInMillis()/1000);
                EventBus.getDefault().post(threadEntity);
                finish();
            }
        } catch (Exception e) {
            LogUtils.d("---->api desc error:"+e);
        }
    }


    @Override
    public void onClick(View v) {
        // The publish button goes to topicPublish and the back arrow to finish; clicks on other
        // views do nothing.
        int id = v.getId();
        if (id == R.id.bt_publish) {
            topicPublish();
        } else if (id == R.id.title_goback) {
            finish();
        }
    }
}
