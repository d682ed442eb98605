/*
 * Lists recommended groups of one category in a pull-to-refresh list and opens a group's details
 * on tap. launch stores the category in the intent and in a static field. onCreate injects the
 * annotated views, sets up the list and requests the data once, and each pull-down requests it
 * again. getData sends the category value to the thread_recommendmtag endpoint, and parseData
 * turns the JSON reply into GroupEntity items for the adapter. The loading dialog and the refresh
 * indicator are closed when the request finishes.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.adapter.GroupAdapter;
import com.quaviza.entity.GroupEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.JsonUtils;
import com.velviria.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

public class GroupClassificationActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private final static String TITLE_KEY = "title";
    private final static String GROUP_KEY = "group";
    @ViewInject(R.id.title_content)
    private TextView tv_title;
    @ViewInject(R.id.listView)
    private PullToRefreshListView ptrListView;
    private GroupAdapter adapter;
    /**
     * The group type goes into the intent, so each instance keeps the type it was launched with.
     * It is also kept in a static field. With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top is reused
     * and onCreate does not run again for it.
     */
    public static void launch(Context from, GroupType afterCreate, String title) {
        Intent intent = new Intent(from, GroupClassificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // leaving the extra missing.
        intent.putExtra(TITLE_KEY, title + "");
        intent.putExtra(GROUP_KEY, afterCreate);
        group = afterCreate;
        from.startActivity(intent);
    }

    @OnClick(R.id.title_goback)
    private void onBack(View view) {
        finish();
    }

    private LoadingDialog loadingdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_classfication);
        // Fills the @ViewInject fields and binds onBack to the back view; it must run before
        // initView, which uses tv_title and ptrListView.
        ViewUtils.inject(this);
        initView();
        getData();
    }

    /**
     * Stays null until launch is called. getData uses it only when the intent has no type, then
     * falls back to GROUP_CHOSEN.
     */
    private static GroupType group;

    private void initView() {
        loadingdialog = new LoadingDialog(this);
        tv_title.setText("" + getIntent().getStringExtra(TITLE_KEY));
        // Only pulling down from the top triggers a refresh; there is no pull-up paging.
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new GroupAdapter(this);
        ptrListView.setAdapter(adapter);
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        ptrListView.setOnItemClickListener(this);
    }

    private void getData() {
        final JsonObject params = new JsonObject();
        GroupType type = (GroupType) getIntent().getSerializableExtra(GROUP_KEY);
        // Precedence is the intent extra, then the static field, then GROUP_CHOSEN; for example a
        // launch with GROUP_MOVIES sends type 4.
        if (type == null) type = group == null ? GroupType.GROUP_CHOSEN : group;
        params.addProperty("type", type.getValue());
        JVolleyUtils.getInstance().send("thread_recommendmtag", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                loadingdialog.showLoading();
                LogUtils.d("---->method:" + "thread_recommendmtag");
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                // A null response leaves the list unchanged.
                if (info == null) return;
                loadingdialog.dismissWithSuccess();
                // The JsonElement is turned into its JSON text so JsonUtils can parse it as a
                // list.
                parseData("" + info.result);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                loadingdialog.dismissWithFailure();
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                loadingdialog.dismissWithSuccess();
                // onFinish runs whichever way the request ends and stops the pull-down indicator;
                // without this call the list would stay in its refreshing state.
                ptrListView.onRefreshComplete();
            }
        });
    }

    private void parseData(String result) {
        // Parsing errors are only logged, so a malformed reply keeps whatever the adapter already
        // shows.
        try {
            List<GroupEntity> list = JsonUtils.GsonToList(result, GroupEntity.class);
            if (list == null) return;
            adapter.bindData(true, list);
        } catch (Exception e) {
            LogUtils.d("---->api desc error");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the adapter's row id, narrowed to int, as the group id rather than the list
        // position.
        GroupDetailsActivity.launch(this, (int) id);
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away so it does not outlive the activity.
        loadingdialog.dismiss();
        super.onDestroy();
    }

    /**
     * Each constant carries the numeric type sent as the request's "type" parameter, from 1 for
     * GROUP_CHOSEN to 4 for GROUP_MOVIES.
     */
    public enum GroupType {
        GROUP_CHOSEN(1), GROUP_DAILY(2), GROUP_PRACTICAL(3), GROUP_MOVIES(4),;
        public int value;

        GroupType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
