/*
 * Shows a course's completion screen: a study-log summary of minutes, passes and credits above a
 * paged list of finished items. getFragment stores the searchtype in the arguments. onCreateView
 * inflates the layout once, binds the views on every call and calls autoRefresh on the swipe
 * layout. Loading happens in getData, which the refresh listener calls: a top pull restarts at
 * page 1, and a bottom pull fetches the next page. Each response updates the paging fields and
 * allowed swipe direction, then parseData fills the summary and the list. Tapping an item saves a
 * Category record before opening the pass summary.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.SchoolCoursePassSummary;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SchoolProjectFinishAdapter;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Category;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.SchoolCourseFinishEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.SwipyAppBarScrollListener;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

/**
 * 学校模块，课程详情内、结业界面
 */
public class SchoolProjectFinishFragment extends AppBarActivityFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Argument key for the searchtype; it is sent with each request and passed on to the summary
     * screen.
     */
    private static final String KEY_SEARCHTYPE = "searchtype";

    /**
     * Next page to request, counted from 1; a top refresh resets it, and each response sets it to
     * the server's page index plus one.
     */
    int pageIndex = 1;
    /**
     * Total pages reported by the last response; it decides whether bottom loading stays enabled.
     */
    int pageCount = 1;

    /**
     * tv_empty takes the list's place when a response has no items.
     */
    View rootView, tv_empty;
    SwipyRefreshLayout srlLayout;
    RecyclerView recyclerView;
    SchoolProjectFinishAdapter adapter;

    TextView course_learning_time, course_pass_through, course_keke_beans;

    Activity context;


    public static SchoolProjectFinishFragment getFragment(int searchtype) {
        SchoolProjectFinishFragment fragment = new SchoolProjectFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCHTYPE, searchtype);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Context is captured only when the root is first inflated.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(context, R.layout.fragment_school_project_finish, null);
        }

        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initView();
        // Called on every view creation, not only the first.
        srlLayout.autoRefresh();
        return rootView;
    }

    private void initView() {
        tv_empty = rootView.findViewById(R.id.tv_empty);
        srlLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    getData(true);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    getData(false);
                }
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // initView runs again for a reused root, so the divider is added only when none exists
        // yet.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        }

        // A fresh adapter is set each time, and the list is refilled by the loads that follow.
        adapter = new SchoolProjectFinishAdapter();
        recyclerView.setAdapter(adapter);
        // Clearing first keeps repeated initView calls from stacking scroll listeners;
        // appBarLayout comes from AppBarActivityFragment.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appBarLayout, srlLayout, recyclerView));
        adapter.setOnItemClickListener(this);

        course_learning_time = (TextView) rootView.findViewById(R.id.course_learning_time);
        course_pass_through = (TextView) rootView.findViewById(R.id.course_pass_through);
        course_keke_beans = (TextView) rootView.findViewById(R.id.course_keke_beans);
    }


    /**
     * Synchronized, so parameter building and the page reset do not interleave between two
     * callers.
     */
    private synchronized void getData(final boolean isRefresh) {
        if (isRefresh) {
            // Both fields restart at 1, so the first request after a top pull asks for page 1.
            pageCount = pageIndex = 1;
        }
        JsonObject params = new JsonObject();
        params.addProperty("studytype", 1);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("searchtype", getArguments().getInt(KEY_SEARCHTYPE, 0));

        // 首页与后续分页使用不同的请求方式
        int method = JVolleyUtils.CACHE_OFF;
        // Page 1 may use the local cache before the network; later pages always go to the network.
        if (pageIndex <= 1) {
            method = JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET;
        }
        JVolleyUtils.getInstance().send("v9_news_getstudymsg", params, new RequestCallBack<SchoolCourseFinishEntity>() {
            @Override
            public void onSuccess(ResponseInfo<SchoolCourseFinishEntity> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    pageCount = responseInfo.responseEntity.pageCount;
                    // This compares pageIndex before it is advanced. For example, requesting page
                    // 1 with pageCount 1 gives 1 >= 1, so only top refresh is allowed. With
                    // pageCount 3 both directions stay on, and pageIndex then becomes 2.
                    srlLayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                    pageIndex = responseInfo.responseEntity.pageIndex + 1;
                    parseData(isRefresh, responseInfo.result);
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                srlLayout.setRefreshing(false);
            }
        }, method);
    }

    private void parseData(boolean isRefresh, SchoolCourseFinishEntity entity) {
        if (entity == null) {
            return;
        }
        updateLogView(entity);
        // Visibility depends only on this response's list: if it is null or empty, the message
        // shows and the list hides.
        tv_empty.setVisibility((entity.getList() == null || entity.getList().isEmpty()) ? View.VISIBLE : View.GONE);
        srlLayout.setVisibility((entity.getList() == null || entity.getList().isEmpty()) ? View.GONE : View.VISIBLE);
        adapter.bindData(isRefresh, entity.getList());
    }

    private void updateLogView(SchoolCourseFinishEntity entity) {
        // Without a study log, the three summary fields keep their previous text.
        if (entity == null || entity.getMystudylog() == null) {
            return;
        }
        int numColor = context.getResources().getColor(R.color.keke_font_blue);
        // Each number goes through NumUtils.NumOver1000 and is coloured blue by
        // StringUtils.setNumColor, followed by a newline and its Chinese label.
        course_learning_time.setText(StringUtils.setNumColor(numColor, NumUtils.NumOver1000(entity.getMystudylog().getMinutes()) + "分钟\n学习时间"));
        course_pass_through.setText(StringUtils.setNumColor(numColor, NumUtils.NumOver1000(entity.getMystudylog().getStudycount()) + "个\n闯关数"));
        course_keke_beans.setText(StringUtils.setNumColor(numColor, NumUtils.NumOver1000(entity.getMystudylog().getCredits()) + "豆\n奖励"));
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder iewHolder, View view, int position) {
        //结业项目列表
        ProgramDetailItem item = this.adapter.getData(position);
        if (item == null) {return;}
        // Builds a category from the item's id, name and image, with a download count of 0.
        Category category = new Category();
        category.id = "" + item.catid;
        category.title = "" + item.catname;
        category.icon = "" + item.lmpic;
        category.downloadCount = 0;
        category.type = item.type;
        // Saved before the launch, so the category record exists when the summary screen opens.
        DownloadDbAdapter.getInstance().saveDownloadCategory(category);
        //进入项目详细
        SchoolCoursePassSummary.launchDisp(context, getArguments().getInt(KEY_SEARCHTYPE, 0), (int) item.catid, Integer.valueOf(item.id), item);

    }

}
