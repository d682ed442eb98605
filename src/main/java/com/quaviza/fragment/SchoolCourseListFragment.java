/*
 * Shows a paged, pull-to-refresh list of school courses, filtered by a search type and a listen
 * level read from the fragment arguments. A pull from the top resets paging and reloads the first
 * page, and a pull from the bottom requests the next page. Each successful response updates the
 * page counters, decides whether bottom pulls stay allowed, and passes the items with the refresh
 * flag to the adapter. The refresh gesture is switched by the app bar's open state and re-enabled
 * when the list reaches its bottom. Tapping a row opens the course details screen with the row
 * icon as a shared view.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.quaviza.activity.SchoolCourseDetailsActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SchoolCourseAdapter;
import com.quaviza.entity.SchoolCourseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.DesignViewUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

public class SchoolCourseListFragment extends AppBarActivityFragment
        implements BaseRecyclerAdapter.OnItemClickListener {

    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_LEVEL = "key_level";

    /**
     * Create instances through this factory, because initView, getData and onItemClick read
     * getArguments() without a null check.
     */
    public static SchoolCourseListFragment getFragment(int searchtype,int level) {
        SchoolCourseListFragment fragment = new SchoolCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCHTYPE, searchtype);
        bundle.putInt(KEY_LEVEL, level);
        fragment.setArguments(bundle);

        return fragment;
    }

    View rootView;
    Activity context;

    // 下拉刷新封装布局
    SwipyRefreshLayout srlLayout;
    //recyclerview
    RecyclerView recyclerview;
    //列表适配器
    SchoolCourseAdapter adapter;
    //下一页页码
    int pageIndex = 1;
    //总页数
    int pageCount = 1;
    LinearLayoutManager linearLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused on later calls. A reused view is first detached
        // from its old parent, since Android throws IllegalStateException when a view that already
        // has a parent is added again.
        if (null == rootView) {
            this.context = getActivity();
            rootView = View.inflate(context, R.layout.fragment_school_course_list, null);
            initView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }

        return rootView;
    }


    private void initView() {
        srlLayout = rootView.findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        // Resetting both counters makes the next request ask for page 1, which
                        // also makes getData pick the cached loading mode.
                        pageCount = 1;
                        pageIndex = 1;
                        getData(true);
                        break;
                    case BOTTOM:
                        // Uses the pageIndex left by the last successful response, so this is the
                        // page after the last one loaded.
                        getData(false);
                        break;
                }
            }
        });

        recyclerview = rootView.findViewById(R.id.recyclerview);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(ItemDecorationUtils.getCommFull5Divider(context,true));
        adapter = new SchoolCourseAdapter(getArguments().getInt(KEY_SEARCHTYPE,0));
        recyclerview.setAdapter(adapter);


        // item单击事件监听
        adapter.setOnItemClickListener(this);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-enables the pull gesture at the list's end so a bottom pull can load more,
                // even if onOffsetChanged turned it off when the app bar closed.
                if (DesignViewUtils.isSlideToBottom(recyclerView)) {
                    srlLayout.setEnabled(true);
                }

            }
        });
    }

    @Override
    public void onLazyLoad() {
        // A lazy load that arrives before the view exists does nothing.
        if (null == srlLayout) return;
        srlLayout.autoRefresh();
    }


    private synchronized void getData(final boolean isRefresh) {
        JsonObject object = new JsonObject();
        object.addProperty("searchtype", getArguments().getInt(KEY_SEARCHTYPE,0));
        object.addProperty("listenlevel", getArguments().getInt(KEY_LEVEL,1));
        object.addProperty("Sort", "updatetime");
        object.addProperty("PageIndex", pageIndex);
        // The first page is loaded with the local-then-network cache mode, and later pages skip
        // the cache.
        JVolleyUtils.getInstance().send("v9_news_searchlist", object, new RequestCallBack<List<SchoolCourseEntity>>() {

            @Override
            public void onSuccess(ResponseInfo<List<SchoolCourseEntity>> responseInfo) {
                // An empty response leaves the counters and the list as they were.
                if (responseInfo == null || responseInfo.result == null) {
                    return;
                }

                pageCount = responseInfo.responseEntity.pageCount;
                // This check uses the page that was just requested, before the update below. For
                // example, requesting page 3 of 3 leaves only TOP, so bottom pulls stop.
                // Requesting page 2 of 3 allows BOTH, and pageIndex then becomes 3.
                srlLayout.setDirection(pageIndex >= pageCount ?
                        SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                pageIndex = responseInfo.responseEntity.pageIndex + 1;

                adapter.bindData(isRefresh, responseInfo.result);

            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // The spinner stops whether or not the request succeeded.
                srlLayout.setRefreshing(false);
            }
        }, pageIndex <= 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);

    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (null == srlLayout) return;

        // The pull gesture is on while the app bar reports open and off while it is collapsed.
        srlLayout.setEnabled(DesignViewUtils.isAppBarLayoutOpen(verticalOffset));

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Looks up the row through this fragment's own adapter field, not through the adapter
        // parameter.
        SchoolCourseEntity entity = this.adapter.getData(position);
        if (entity != null) {
            SchoolCourseDetailsActivity.launchTransition(context,
                    view.findViewById(R.id.program_icon),getArguments().getInt(KEY_SEARCHTYPE,0),entity.getCatid(),entity.getCatname());
        }
    }

}
