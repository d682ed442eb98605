/*
 * Shows a pull-to-refresh list of the groups in one category and keeps it in step with group add
 * and remove events posted on EventBus. The factory stores the category in the fragment arguments,
 * and initView reads it back each time the view is created. A refresh calls getData, whose
 * Retrofit callback hands the returned list to the adapter. Registration with EventBus happens in
 * initView and is undone in onDestroy. Tapping a row opens the details screen for that row's id.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quaviza.activity.GroupDetailsActivity;
import com.quaviza.adapter.GroupAdapter;
import com.quaviza.entity.GroupEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.JsonUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class GroupCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String KEY_TYPE = "type";
    private static final String DEFAULT_TYPE = "hotgroup";

    View rootView;
    Activity context;
    GroupAdapter adapter;
    SwipyRefreshLayout srl_layout;
    ListView listView;
    String type;

    /**
     * String concatenation turns a null type into the text "null". That text is not empty, so a
     * null type does not fall back to DEFAULT_TYPE in initView; only an empty string does.
     */
    public static GroupCategoryFragment getFragment(String type) {
        GroupCategoryFragment fragment = new GroupCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, "" + type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root view and the context are kept for the life of the fragment instance,
        // so later calls reuse them instead of inflating again.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(getActivity(), R.layout.fragment_group_category, null);
        }
        // A reused root view may still be attached to the container from the previous view
        // creation. It must be detached first, because a view with a parent cannot be added to
        // another container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // initView runs on every view creation, so each call builds a new adapter and refresh
        // listener. autoRefresh comes after it so those already exist.
        initView();
        srl_layout.autoRefresh();
        return rootView;
    }

    private void initView() {
        // onCreateView may run again for the same instance; register only once
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The category defaults to "hotgroup" when there are no arguments or the stored value is
        // empty.
        type = getArguments() == null || TextUtils.isEmpty(getArguments().getString(KEY_TYPE)) ? DEFAULT_TYPE : getArguments().getString(KEY_TYPE);
        srl_layout = ((SwipyRefreshLayout) rootView.findViewById(R.id.srl_layout));
        listView = ((ListView) rootView.findViewById(R.id.listview));
        srl_layout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        adapter = new GroupAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void getData() {
        RetrofitService.getInstance().getGroupsWithType(type)
                .enqueue(new SimpleCallBack<List<GroupEntity>>() {
                    @Override
                    public void onSuccess(Call<ResEntity<List<GroupEntity>>> call, Response<ResEntity<List<GroupEntity>>> response) {
                        // The spinner is stopped before the null checks, so a response without a
                        // body or without data still ends the refresh and leaves the current rows
                        // as they are.
                        srl_layout.setRefreshing(false);
                        if (response.body() != null && response.body().data != null) {
                            adapter.bindData(true, response.body().data);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResEntity<List<GroupEntity>>> call, Throwable t) {
                        super.onFailure(call, t);
                        // The failure path stops the spinner as well, so the indicator does not
                        // keep spinning after a network error.
                        srl_layout.setRefreshing(false);
                    }
                });

    }

    private void parseData(boolean isRefresh, String info) {
        try {
            List<GroupEntity> list = JsonUtils.GsonToList(info, GroupEntity.class);
            adapter.bindData(isRefresh, list);
        } catch (Exception e) {
            LogUtils.d("---->api desc error:" + e);
        }
    }

    /**
     * MAIN delivery lets the handler touch the adapter directly. Both actions refresh the matching
     * row in place, and any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupEntity groupEntity) {
        if (groupEntity != null) {
            switch (groupEntity.getAction()) {
                case GROUP_ADD:
                    adapter.updateItem(groupEntity);
                    break;
                case GROUP_REMOVE:
                    adapter.updateItem(groupEntity);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click uses the adapter's item id rather than the row position. The id is narrowed to
        // int before it is passed on.
        GroupDetailsActivity.launch(context, (int) id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the one-time registration in initView. Events keep
        // arriving while the view is torn down and before the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
