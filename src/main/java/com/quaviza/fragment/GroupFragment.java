/*
 * Builds the group home screen: a grid of the user's own groups, a hot-group list framed by a
 * header and a footer, and a notice entry that can carry a "NEW" badge. One "thread_myteam"
 * request fills both adapters from a single response, and pull-to-refresh sends it again. The
 * badge shows while a stored preference flag is true; dragging it away or opening the notice
 * screen clears the badge and sets the flag to false. Group add and remove events from EventBus
 * move items between the two adapters without a reload.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.GroupDetailsActivity;
import com.quaviza.activity.GroupDiscoveryActivity;
import com.quaviza.activity.UserGroupActivity;
import com.quaviza.activity.WeiboActivity;
import com.quaviza.adapter.GroupAdapter;
import com.quaviza.adapter.MyGroupAdapter;
import com.quaviza.entity.GroupEntity;
import com.quaviza.entity.MyGroupEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.Scroll_GridView;
import com.quaviza.widget.Scroll_Listview;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.quaviza.widget.weiboview.BGABadgeLinearLayout;
import com.quaviza.widget.weiboview.BGABadgeable;
import com.quaviza.widget.weiboview.BGADragDismissDelegate;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View rootView;
    private SwipyRefreshLayout srl_layout;
    private BGABadgeLinearLayout weibo_notice;
    private Scroll_GridView myGroupGridView;
    private Scroll_Listview hotGroupListView;
    private MyGroupAdapter myGroupAdapter;
    private GroupAdapter hotGroupAdapter;
    /**
     * Preference key for the badge flag. It reads as true until it is first stored as false.
     */
    private static final String SHOW_GUIDE_WEIBO = "show_guide_weibo";

    public static GroupFragment getFragment() {
        return new GroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated once and reused, so the widgets found in initView keep any
        // header and footer added earlier.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.fragment_my_group, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initView();
        srl_layout.autoRefresh();
        return rootView;
    }

    private void initView() {
        // onCreateView may run again for the same instance; register only once
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        srl_layout = ((SwipyRefreshLayout) rootView.findViewById(R.id.srl_layout));
        srl_layout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        rootView.findViewById(R.id.user_group_more).setOnClickListener(this);
        rootView.findViewById(R.id.group_notice_layout).setOnClickListener(this);
        weibo_notice = ((BGABadgeLinearLayout) rootView.findViewById(R.id.weibo_notice));
        // The default of true means the badge shows on first launch, before the flag has ever been
        // written.
        if (SPUtil.get(SHOW_GUIDE_WEIBO, true)) {
            weibo_notice.showTextBadge("NEW");
            weibo_notice.setDragDismissDelegage(new BGADragDismissDelegate() {
                @Override
                public void onDismiss(BGABadgeable badgeable) {
                    // Dismissing the badge by dragging it away hides it and stores false, so later
                    // calls to initView skip the badge.
                    weibo_notice.hideBadge();
                    SPUtil.put(SHOW_GUIDE_WEIBO, false);
                }
            });
        }

        myGroupGridView = (Scroll_GridView) rootView.findViewById(R.id.grid_myGroup);
        hotGroupListView = (Scroll_Listview) rootView.findViewById(R.id.listview_hotGroup);
        myGroupGridView.setOnItemClickListener(this);
        hotGroupListView.setOnItemClickListener(this);

        myGroupAdapter = new MyGroupAdapter();
        myGroupGridView.setAdapter(myGroupAdapter);

        // A fresh header and footer are inflated on every call, but they are attached only when
        // the reused list has none yet. Without the count checks, each view creation would stack
        // another header and footer.
        View header = View.inflate(getActivity(), R.layout.header_discover_group, null);
        header.findViewById(R.id.user_hotgroup_more).setOnClickListener(this);
        View footer = View.inflate(getActivity(), R.layout.footer_discover_group, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDiscoveryActivity.launch(context);
            }
        });
        if (hotGroupListView.getHeaderViewsCount() == 0) {
            // The header is added before setAdapter and passed as not selectable, so taps on it
            // reach only its own "more" button and never onItemClick.
            hotGroupListView.addHeaderView(header, null, false);
        }
        hotGroupAdapter = new GroupAdapter(getActivity());
        hotGroupListView.setAdapter(hotGroupAdapter);
        if (hotGroupListView.getFooterViewsCount() == 0) {
            hotGroupListView.addFooterView(footer, null, false);
        }
    }

    private void getData() {
        JsonObject params = new JsonObject();
        // The request sends an empty parameter object. One response supplies both the user's team
        // list and the hot group list.
        JVolleyUtils.getInstance().send("thread_myteam", params, new RequestCallBack<MyGroupEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:thread_myteam");
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<MyGroupEntity> info) {
                if (info != null && info.result != null) {
                    myGroupAdapter.bindData(true, info.result.getMyteamlist());
                    // Both adapters are bound only when the response has a result, so an empty
                    // response keeps the rows already shown.
                    hotGroupAdapter.bindData(true, info.result.getHotgrouplist());
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // onFinish stops the spinner on both success and failure.
                srl_layout.setRefreshing(false);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_group_more:
                // The user id is held as a string and parsed here. A non-numeric value throws
                // NumberFormatException.
                int userID = Integer.valueOf(BaseApplication.getInstance().userID);
                String userName = BaseApplication.getInstance().userName;
                UserGroupActivity.launch(getActivity(), userID, userName);
                break;
            case R.id.user_hotgroup_more:
                GroupDiscoveryActivity.launch(context);
                break;
            case R.id.group_notice_layout:
                WeiboActivity.launch(context);
                // Opening the notice screen also clears the badge and stores the flag as false,
                // the same as dismissing it by drag.
                weibo_notice.hideBadge();
                SPUtil.put(SHOW_GUIDE_WEIBO, false);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The two clickable views share this listener, so the parent reference tells them apart.
        // The hot list uses the item id, which stays correct even though the header shifts row
        // positions.
        if (parent == hotGroupListView) {
            GroupDetailsActivity.launch(context, (int) id);
        } else if (parent == myGroupGridView) {
            // The last grid cell opens group discovery instead of a group. For example, with a
            // count of 5, positions 0 to 3 open details and position 4 opens discovery.
            if (position >= myGroupAdapter.getCount() - 1) {
                GroupDiscoveryActivity.launch(context);
            } else {
                GroupDetailsActivity.launch(context, (int) id);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupEntity groupEntity) {
        if (groupEntity != null) {
            switch (groupEntity.getAction()) {
                case GROUP_ADD:
                    // Joining a group adds it to the user's grid and takes it out of the hot list.
                    // Leaving a group only removes it from the grid, and the hot list is left as
                    // it is.
                    myGroupAdapter.addItem(groupEntity);
                    hotGroupAdapter.removeItem(groupEntity);
                    break;
                case GROUP_REMOVE:
                    myGroupAdapter.removeItem(groupEntity);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Here the fragment unregisters before super.onDestroy, unlike the category fragment,
        // which unregisters after it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
