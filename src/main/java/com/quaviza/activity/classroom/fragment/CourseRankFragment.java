/*
 * Shows a class's study leaderboard in a pull-to-refresh list. It is built the same way as the
 * check-in ranking, but the rows are drawn by the shared AllLeaderBoardAdapter. The sort type and
 * class number pass from newInstance through the arguments Bundle into onCreate, and onCreateView
 * wires up the list and starts a refresh. Each refresh calls getData, which posts both values to
 * teacher_studentstudysort, puts the caller's own study record in front of the returned list and
 * rebinds the adapter. Tapping a row opens that user's home page.
 */
package com.quaviza.activity.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.course.board.AllLeaderBoardAdapter;
import com.quaviza.activity.course.board.LeaderBoardEntity;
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

public class CourseRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    public static CourseRankFragment newInstance(int sortType, String classNum) {
        CourseRankFragment fragment = new CourseRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sortType", sortType);
        bundle.putString("class_num", classNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle arguments = getArguments();
        sortType = arguments.getInt("sortType");
        classNum = arguments.getString("class_num");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = View.inflate(context, R.layout.view_swipy_recyclerview, null);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        // Detaching from any existing parent keeps rootView from having two parents once the
        // framework attaches it.
        ViewParent parent = rootView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(rootView);
        }

        // The listener and adapter are set up before autoRefresh so that the first load has
        // somewhere to deliver its rows.
        initView();
        srlLayout.autoRefresh();
        return rootView;
    }

    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;
    private int sortType;
    private String classNum;
    private AllLeaderBoardAdapter boardAdapter;

    private void initView() {
        srlLayout.setOnRefreshListener((SwipyRefreshLayoutDirection direction) -> getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        // The adapter gets the same sortType that getData sends with every request, and both come
        // from one argument that is not changed after onCreate.
        boardAdapter = new AllLeaderBoardAdapter(sortType);
        recyclerView.setAdapter(boardAdapter);

        boardAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("sorttype", sortType);
        object.addProperty("class_num",classNum);
        JVolleyUtils.getInstance().send("teacher_studentstudysort", object, new RequestCallBack<CourseRankFragment.CourseSort>() {
            @Override
            public void onSuccess(ResponseInfo<CourseRankFragment.CourseSort> info) {
                // If any part of the response is missing, the previous rows stay bound, and
                // onFinish still stops the spinner.
                if (info.result == null||info.result.list == null || info.result.mystudylog == null) {
                    return;
                }
                // The caller's own study record goes in at index 0, so the server's first-ranked
                // entry appears at position 1.
                info.result.list.add(0, info.result.mystudylog);
                boardAdapter.bindData(true, info.result.list);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Called after success or failure, so the refresh indicator is always cleared when
                // a request ends.
                srlLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Position 0 is the caller's own entry, so tapping the top row opens their own home page.
        UserHomeActivity.launch(getActivity(), boardAdapter.getItem(position).uid);
    }

    /**
     * Gson target for the study ranking response. list holds the ranked entries and mystudylog
     * holds the caller's own entry, and onSuccess binds only when both are present.
     */
    public static class CourseSort {
        @SerializedName("list")
        public List<LeaderBoardEntity> list;
        @SerializedName("mystudylog")
        public LeaderBoardEntity mystudylog;
    }
}
