/*
 * Shows the groups of a given user in a ListView with pull-to-refresh. The viewer may be the
 * logged-in user, with one unpaged request, or someone else, with a paged request by user id.
 * onCreate sets up views and the EventBus subscription, starts the first refresh and checks the
 * manager list. That check reveals the create-group button only for users on the list. Group add
 * and remove events update the adapter in place, and the subscription is released in onDestroy.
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

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.GroupAdapter;
import com.quaviza.entity.GroupEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 若为自己 thread_myteammore
 * <p>
 * 若为其他人 customer_getteamlist：userid,PageIndex
 */
public class UserGroupActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";

    private GroupAdapter adapter;
    /**
     * Assigned in onCreate before initView, because the GroupAdapter is built from it.
     */
    private Activity context;

    View bt_create_group;
    /**
     * True when the viewed user id matches the logged-in user's id; this picks the endpoint, the
     * paging and the adapter mode.
     */
    boolean isLookMe;
    KeyboardListenRelativeLayout keyboardRelativeLayout;
    ListView listview;
    SwipyRefreshLayout srllayout;
    RelativeLayout title;
    TextView titlecontent;
    ImageView titlegoback;
    int pageIndex = 1;
    int pageCount = 1;

    /**
     * Stores the user id as a long, matching the getLongExtra reads, and the name exactly as
     * given.
     */
    public static Intent generateIntent(Context context, long userId, String userName) {
        Intent intent = new Intent(context, UserGroupActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Null context or a non-positive userId starts nothing. Prefixing the name with "" means the
     * stored extra is never null.
     */
    public static void launch(Context context, long userId, String userName) {
        if (context != null && userId > 0) {
            Intent intent = new Intent(context, UserGroupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(USER_ID, userId);
            intent.putExtra(USER_NAME, "" + userName);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_user_groups);
        initView();
        // The group load and the manager check are sent one after the other without waiting, and
        // their replies can arrive in either order.
        srllayout.autoRefresh();
        checkIsKekeGroupManager();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; the pair must stay balanced so the bus
        // drops this activity when it closes.
        EventBus.getDefault().register(this);
        // Comparing a long with an Integer unboxes and widens the Integer, so the user ids are
        // compared by value.
        isLookMe = getIntent().getLongExtra(UserGroupActivity.USER_ID, 0L) == Integer.valueOf(BaseApplication.getInstance().userID);
        bt_create_group = findViewById(R.id.bt_create_group);
        // Stays hidden unless checkIsKekeGroupManager finds the current user among the managers.
        bt_create_group.setVisibility(View.GONE);
        bt_create_group.setOnClickListener(this);

        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);

        // An empty or missing name falls back to the placeholder text before the suffix.
        titlecontent.setText(""+(TextUtils.isEmpty(getIntent().getStringExtra(UserGroupActivity.USER_NAME)) ?
                "(他/她)" : getIntent().getStringExtra(UserGroupActivity.USER_NAME)) + "的小组");

        title = (RelativeLayout) findViewById(cn.smssdk.R.id.title);
        listview = (ListView) findViewById(R.id.listview);


        srllayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        keyboardRelativeLayout = (KeyboardListenRelativeLayout) findViewById(R.id.keyboardRelativeLayout);

        adapter = new GroupAdapter(context);
        adapter.setIslookMe(isLookMe);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        srllayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top restarts at page 1; a pull from the bottom fetches the
                // current pageIndex.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageCount = 1;
                    pageIndex = 1;
                    getData(true);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    getData(false);
                }
            }
        });
    }


    public synchronized void getData(final boolean isRefresh)
    {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        JsonObject params = new JsonObject();
        // The logged-in user's own list is requested with empty params, so no page or user id is
        // sent.
        if (!isLookMe) {
            params.addProperty("PageIndex", pageIndex);
            params.addProperty("userid", getIntent().getLongExtra(UserGroupActivity.USER_ID, 0L));
        }

        String friendGroup = isLookMe ? "thread_myteammore" : "customer_getteamlist";
        RetrofitService.getInstance().getGroups(friendGroup, params)
                .enqueue(new SimpleCallBack<List<GroupEntity>>() {
                    @Override
                    public void onSuccess(Call<ResEntity<List<GroupEntity>>> call, Response<ResEntity<List<GroupEntity>>> response) {
                        // Stopped before the body check, so an empty or null body still ends the
                        // spinner.
                        srllayout.setRefreshing(false);
                        if (response.body() != null && response.body().data != null) {
                            pageCount = response.body().pageCount;
                            if (!isLookMe) {
                                // Uses the page just requested, before it is updated. If page 1 is
                                // requested and pageCount is 3, then 1 < 3 allows BOTH directions
                                // and pageIndex becomes the server's 1 + 1 = 2. When page 3 is
                                // requested, 3 >= 3 leaves only TOP, which ends load-more.
                                srllayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                                pageIndex = response.body().pageIndex + 1;
                            } else {
                                // The user's own list has no paging, so only the top pull stays
                                // enabled.
                                srllayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                            }
                            adapter.bindData(isRefresh, response.body().data);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResEntity<List<GroupEntity>>> call, Throwable t) {
                        // A failed request only stops the spinner, leaving the counters and the
                        // list as they were.
                        super.onFailure(call, t);
                        srllayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Delivered on the main thread, so the adapter changes here are safe to make without a new
     * request. Null events and actions other than add or remove are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupEntity event) {
        if (event != null) {
            switch (event.getAction()) {
                case GROUP_ADD:
                    adapter.addItem(event);
                    break;
                case GROUP_REMOVE:
                    adapter.removeItem(event);
                    break;
            }
        }
    }
    /**
     * Fetches the list of manager ids and shows the create button only if it contains the current
     * userID. An empty or failed reply leaves the button hidden.
     */
    private void checkIsKekeGroupManager() {
        RetrofitService.getInstance()
                .getKekeManagers()
                .enqueue(new SimpleCallBack<List<String>>() {
                    @Override
                    public void onSuccess(Call<ResEntity<List<String>>> call, Response<ResEntity<List<String>>> response) {
                        if (response.body() != null && response.body().data != null && response.body().data.contains(BaseApplication.getInstance().userID)) {

                            bt_create_group.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.title_goback:
                finish();
                break;
            case R.id.bt_create_group:
                // The create button opens the group verification list rather than a create form
                // directly.
                GroupVerifyListActivity.launch(this);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Casts the row id reported by the adapter to int for the details screen.
        GroupDetailsActivity.launch(this, (int) id);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, so no bus event reaches the activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
