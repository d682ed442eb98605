/*
 * Shows a paged list of either followed users or fans, chosen by the position argument, which
 * indexes FriendType's constants. onActivityCreated builds the adapter for that type and loads
 * page 1. Pulling from the top reloads from page 1, and pulling from the bottom loads the next
 * page. pageIndex is the shared state, advanced after each successful load. An empty first page or
 * a failed refresh shows the no-data panel, whose click reloads from page 1, and tapping a row
 * opens that user's home screen.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.AttentionListAdapter;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.FansListAdapter;
import com.quaviza.entity.FansEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

public class UserFansFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    RecyclerView mRecyclerView;
    SwipyRefreshLayout mSrlLayout;
    RelativeLayout mRlNoData;
    TextView mTvNoData;
    BaseArrayRecyclerAdapter<FansEntity> adapter;
    /**
     * Next page to request, starting at 1; it is incremented after every successful response and
     * reset to 1 before each refresh.
     */
    int pageIndex = 1;
    private FriendType friendType;

    /**
     * Click on the no-data panel, the only view given this listener; it retries from the first
     * page as a refresh.
     */
    @Override
    public void onClick(View v) {
        pageIndex = 1;
        getData(true);
    }

    /**
     * Each constant pairs a request endpoint with its empty-list message; order matters because
     * newInstance's position indexes values(), 0 for attention and 1 for fans.
     */
    public enum FriendType {
        attention("friend_attentionlist", "您还没有添加任何好友"),
        fans("friend_fanslist", "您还没有任何粉丝");

        public final String url;
        public final String noDataDesc;

        FriendType(String url, String noDataDesc) {
            this.url = url;
            this.noDataDesc = noDataDesc;
        }
    }

    public static Fragment newInstance(int position) {
        UserFansFragment fragment = new UserFansFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments from newInstance; a position outside 0..1 throws
        // ArrayIndexOutOfBoundsException here.
        friendType = FriendType.values()[getArguments().getInt("position")];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_fans, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSrlLayout = view.findViewById(R.id.srl_layout);
        mRlNoData = view.findViewById(R.id.rl_no_data);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRlNoData.setOnClickListener(this);
        mSrlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        pageIndex = 1;
                        getData(true);
                        break;
                    case BOTTOM:
                        getData(false);
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, true));
        switch (friendType) {
            case attention:
                adapter = new AttentionListAdapter(getActivity());
                break;
            case fans:
                adapter = new FansListAdapter(getActivity());
                break;
            default:
                throw new RuntimeException("no friendType !! checked arguments position");
        }
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        showProgressDialog();
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void getData(final boolean isRefresh) {
        JsonObject params = new JsonObject();
        params.addProperty("PageIndex", pageIndex);
        JVolleyUtils.getInstance().send(friendType.url, params, new RequestCallBack<List<FansEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<List<FansEntity>> info) {
                closeProgressDialog();
                if (info != null) {
                    try {
                        int pageCount = info.responseEntity.pageCount;
                        // Bottom pull is disabled once the page just loaded is the last one: with
                        // pageCount 3, loading page 3 sets TOP only, while page 2 keeps BOTH;
                        // pageIndex still holds the requested page because the increment follows.
                        mSrlLayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                        pageIndex++;
                        // A null list always shows the panel, but an empty list during load-more
                        // goes to bindData, so existing rows stay.
                        if (info.result == null || (info.result.size() == 0 && isRefresh)) {
                            mTvNoData.setText(friendType.noDataDesc);
                            mRlNoData.setVisibility(View.VISIBLE);
                        } else {
                            mRlNoData.setVisibility(View.GONE);
                            adapter.bindData(isRefresh, info.result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // A failed load-more leaves the current list as it is; only a failed refresh shows
                // the tap-to-refresh panel.
                if (isRefresh) {
                    try {
                        mTvNoData.setText("点击刷新");
                        mRlNoData.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                // Runs after success or failure to stop the spinner; the try guards against views
                // that are no longer usable.
                try {
                    closeProgressDialog();
                    mSrlLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        try {
            // Passes the adapter's item id for the tapped position to UserHomeActivity.launch; any
            // exception is only logged.
            UserHomeActivity.launch(context, adapter.getItemId(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
