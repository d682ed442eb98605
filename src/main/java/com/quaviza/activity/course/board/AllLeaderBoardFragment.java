/*
 * One leaderboard page for a single board type. It builds a swipe-to-refresh list once, starts a
 * refresh when the view is first created, and on each refresh asks the server for that board. The
 * reply's ranking list has the current user's own entry inserted at row 0 before it is handed to
 * AllLeaderBoardAdapter. Tapping a row opens that user's home page.
 */
package com.quaviza.activity.course.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

public class AllLeaderBoardFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * The board type travels in the arguments bundle, so it is restored when the system recreates
     * the fragment.
     */
    public static AllLeaderBoardFragment newInstance(int boardType) {
        AllLeaderBoardFragment fragment = new AllLeaderBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("boardType", boardType);
        fragment.setArguments(bundle);
        return fragment;
    }

    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;
    private int boardType;
    private AllLeaderBoardAdapter boardAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires creation through newInstance; without arguments, getArguments() returns null
        // here.
        boardType = bundle.getInt("boardType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built only once and reused when the view is created again. Any later
        // call detaches it from its previous parent before returning it, because Android rejects
        // adding a view that already has a parent.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(context, R.layout.view_swipy_recyclerview, null);
            recyclerView = rootView.findViewById(R.id.recyclerview);
            srlLayout = rootView.findViewById(R.id.srl_layout);
            initView();
            // Called after initView so that the refresh listener is already set, which makes the
            // first load go through getData.
            srlLayout.autoRefresh();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        boardAdapter = new AllLeaderBoardAdapter(boardType);
        recyclerView.setAdapter(boardAdapter);
        boardAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // The board type is sent as sort_type, so each page requests its own ranking.
        jsonObject.addProperty("sort_type", boardType);
        jsonObject.addProperty("operation_flag", 2);
        JVolleyUtils.getInstance().send("course_getstudymsg", jsonObject, new RequestCallBack<CourseSort>() {
            @Override
            public void onSuccess(ResponseInfo<CourseSort> responseInfo) {
                // All three parts are required. If the user's own entry is missing, the whole
                // reply is ignored and the list keeps its old rows.
                if (responseInfo.result == null || responseInfo.result.list == null || responseInfo.result.mystudylog == null)
                    return;
                // The user's own entry becomes row 0, so the other users start at row 1. This
                // lines up with the adapter printing row numbers as ranks.
                responseInfo.result.list.add(0, responseInfo.result.mystudylog);
                boardAdapter.bindData(true, responseInfo.result.list);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Stops the refresh spinner whether the request succeeded or failed.
                srlLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int pos) {
        // Row 0 is the current user's own entry, so tapping it opens the user's own home page.
        int uid = boardAdapter.getItem(pos).uid;
        UserHomeActivity.launch(getActivity(), uid);
    }

    /**
     * Gson shape of the reply: the ranked users plus the requesting user's own entry.
     */
    public static class CourseSort {
        @SerializedName("list")
        public List<LeaderBoardEntity> list;
        @SerializedName("mystudylog")
        public LeaderBoardEntity mystudylog;
    }
}
