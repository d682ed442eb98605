/*
 * Shows one group's member list in a pull-to-refresh list, and a tap on a member opens that user's
 * home page. newInstance stores the group id, and onCreateView builds the view only once through
 * initView, which wires pull-down to a reload and pull-up to the next page. getData is the only
 * loading path: a refresh resets paging to page 1, and each reply records the server's page and
 * total so that pull-up stops after the last page. No page size is sent, so page length is left to
 * the server.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.TopicMasterAdapter;
import com.quaviza.entity.GroupMaster;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.SwipyAppBarScrollListener;
import com.quaviza.widget.design.PullToRecyclerView;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

//小组成员列表
public class TopicMasterListFragment extends AppBarActivityFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Argument key for the group id; newInstance must be used or getArguments() is null.
     */
    private static final String GID_KEY = "gid";
    private View rootView;
    TopicMasterAdapter adapter;
    PullToRecyclerView pullToRecyclerView;
    RecyclerView recyclerview;
    /**
     * pageIndex is the next page to ask for, pageCount the server's total; a reply with pageIndex
     * 2 and pageCount 2 sets pageIndex to 3, which ends further pull-ups.
     */
    int pageIndex = 1;
    int pageCount = 1;

    public static TopicMasterListFragment newInstance(int gid) {
        TopicMasterListFragment frgament = new TopicMasterListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GID_KEY, gid);
        frgament.setArguments(bundle);
        return frgament;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            this.context = getActivity();
            rootView = inflater.inflate(R.layout.fragment_topic_list, container, false);
            // Only a new rootView is set up; a reused one keeps its adapter, rows and listeners.
            initView();
        }
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        pullToRecyclerView = (PullToRecyclerView) rootView.findViewById(R.id.pullRecyclerView);
        // Both pull directions stay on; only the pageIndex check below stops loading at the end.
        pullToRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerview = pullToRecyclerView.getRefreshableView();
        recyclerview.setId(getId());
        pullToRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up after the last page only shows the toast and stops the footer spinner,
                // with no request.
                if (pageIndex > pageCount) {
                    showToast("没有更多数据了");
                    pullToRecyclerView.completeRefresh();
                } else {
                    getData(false);
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(ItemDecorationUtils.getCommFullDivider(getContext(), true));
        }
        // The adapter gets the activity, unlike the divider, which gets getContext().
        adapter = new TopicMasterAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);

        recyclerview.addOnScrollListener(new SwipyAppBarScrollListener(appBarLayout, pullToRecyclerView, recyclerview));
    }

    @Override
    public void onLazyLoad() {
        // Skips loading when onLazyLoad arrives before initView has created the list.
        if (pullToRecyclerView == null) {
            return;
        }
        getData(true);
    }

    /**
     * On a refresh the paging fields are reset first, so the request carries page 1; only the
     * group id and page index are sent.
     */
    private synchronized void getData(boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        RetrofitService.getInstance()
                .getGroupMaster(getArguments().getInt(GID_KEY, 0), pageIndex)
                .enqueue(new SimpleCallBack<List<GroupMaster>>() {
                    @Override
                    public void onSuccess(Call<ResEntity<List<GroupMaster>>> call, Response<ResEntity<List<GroupMaster>>> response) {
                        // The spinner is stopped on every reply, so a reply with no body still
                        // ends the refresh.
                        pullToRecyclerView.completeRefresh();
                        // Only the body is checked here; data is handed to bindData as it came.
                        if (response.body() != null) {
                            pageCount = response.body().pageCount;
                            pageIndex = response.body().pageIndex + 1;
                            adapter.bindData(isRefresh, response.body().data);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResEntity<List<GroupMaster>>> call, Throwable t) {
                        super.onFailure(call, t);
                        pullToRecyclerView.completeRefresh();
                    }
                });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // Uses the clicked adapter's item id for that row as the user id given to
        // UserHomeActivity.launch.
        UserHomeActivity.launch(context, adapter.getItemId(position));
    }
}
