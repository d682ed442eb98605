/*
 * Shows a paged ranking list for a study search type, fetched from one of two server methods
 * chosen by the bundle arguments, and opens a user's home page when a row is tapped. Callers
 * either take a ready fragment from getFragment or a bundle from one of the generateBundle
 * overloads, and the URL type stored there decides both the request parameters and the adapter
 * constructor. onCreateView builds the views and triggers an automatic refresh: a pull from the
 * top resets paging and calls getData, and a pull from the bottom requests the next page.
 * pageIndex and pageCount are shared between the refresh listener and the response callback, which
 * advances them and limits which pull directions stay available.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SchoolProjectRankingAdapter;
import com.quaviza.entity.SchoolCourseRankingEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.SwipyAppBarScrollListener;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

public class SchoolProjectFinishRankingFragment extends AppBarActivityFragment implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_SORT_TYPE = "sorttype";
    private static final String KEY_SHOW_TITTLE = "show_tittle";
    private static final String KEY_REQUREST_URL = "requrest_url";
    private static final String KEY_ARTICLE_ID = "article";

    View titleLayout;
    Activity context;
    View rootView;
    RecyclerView recyclerView;
    SchoolProjectRankingAdapter adapter;
    SwipyRefreshLayout srlLayout;
    /**
     * pageIndex is the next page to request and pageCount is the total reported by the last
     * response. Both start at 1, so the first request asks for page 1.
     */
    int pageIndex = 1;
    int pageCount = 1;

    /**
     * Builds arguments for the common ranking with the title bar shown, for callers that create
     * the fragment themselves.
     */
    public static Bundle generateBundle(int searchType, int sortType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCHTYPE, searchType);
        bundle.putInt(KEY_SORT_TYPE, sortType);
        bundle.putBoolean(KEY_SHOW_TITTLE, true);
        bundle.putSerializable(KEY_REQUREST_URL, URL_TYPE.URL_COMM_RANKING);
        return bundle;
    }

    /**
     * Unlike generateBundle, this puts no show-title flag, so initView reads the default false and
     * hides the title bar.
     */
    public static SchoolProjectFinishRankingFragment getFragment(int searchType, int sortType) {
        SchoolProjectFinishRankingFragment fragment = new SchoolProjectFinishRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCHTYPE, searchType);
        bundle.putInt(KEY_SORT_TYPE, sortType);
        bundle.putSerializable(KEY_REQUREST_URL, URL_TYPE.URL_COMM_RANKING);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments for an article ranking. Only the search type and the article id reach the request,
     * and the adapter is built without a sort type.
     */
    public static Bundle generateBundle(int searchType, long artcleId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCHTYPE, searchType);
        bundle.putLong(KEY_ARTICLE_ID, artcleId);
        bundle.putBoolean(KEY_SHOW_TITTLE, true);
        bundle.putSerializable(KEY_REQUREST_URL, URL_TYPE.URL_ARTICLE_RANKING);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. A reused view must be detached from
        // its previous parent, because Android refuses to add a view that already has one.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(context, R.layout.fragment_school_project_ranking, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // initView runs on every call here, and autoRefresh then starts the first load through the
        // top-refresh path.
        initView();
        srlLayout.autoRefresh();
        return rootView;
    }

    private void initView() {
        titleLayout = rootView.findViewById(cn.smssdk.R.id.title);
        titleLayout.setVisibility(getArguments().getBoolean(KEY_SHOW_TITTLE, false) ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.title_goback).setOnClickListener(this);
        srlLayout = rootView.findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {//刷新
                    pageCount = 1;
                    pageIndex = 1;
                    getData(true);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    // A bottom pull keeps the current pageIndex, which the previous response has
                    // already advanced to the next page.
                    getData(false);
                }
            }
        });
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // The divider check stops a second divider being stacked on the RecyclerView when initView
        // runs again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        }
        // The article variant builds the adapter from the search type only, while the common
        // ranking also passes the sort type.
        if ((URL_TYPE) getArguments().getSerializable(KEY_REQUREST_URL) == URL_TYPE.URL_ARTICLE_RANKING) {
            adapter = new SchoolProjectRankingAdapter(getArguments().getInt(KEY_SEARCHTYPE, 0));
        } else {
            adapter = new SchoolProjectRankingAdapter(getArguments().getInt(KEY_SEARCHTYPE, 0), getArguments().getInt(KEY_SORT_TYPE, 0));
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Clearing first leaves a single app bar scroll listener, even though initView runs again
        // on each onCreateView.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appBarLayout, srlLayout, recyclerView));
    }

    /**
     * Builds parameters from the arguments and the current page, sends them, and passes isRefresh
     * on to adapter.bindData together with the returned list.
     */
    private synchronized void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        URL_TYPE urlType = (URL_TYPE) getArguments().getSerializable(KEY_REQUREST_URL);
        JsonObject params = new JsonObject();
        switch (urlType) {
            case URL_COMM_RANKING:
                params.addProperty("studytype", 2);
                params.addProperty("PageIndex", pageIndex);
                params.addProperty("searchtype", getArguments().getInt(KEY_SEARCHTYPE, 0));
                // Sort types above 4 are sent as 1 and the others are sent unchanged. For example,
                // sort type 5 sends 1 and sort type 3 sends 3.
                params.addProperty("sorttype", getArguments().getInt(KEY_SORT_TYPE, 0) > 4 ? 1 : getArguments().getInt(KEY_SORT_TYPE, 0));
                break;
            case URL_ARTICLE_RANKING:
                params.addProperty("searchtype", getArguments().getInt(KEY_SEARCHTYPE, 0));
                params.addProperty("id", getArguments().getLong(KEY_ARTICLE_ID, 0));
                break;
        }
        // The enum's value string is the server method name.
        String method = "" + urlType.value;
        // Only the first page (pageIndex 1 or lower) is sent with CACHE_ON_LOAD_LOCAL_NET, and
        // later pages use CACHE_OFF.
        JVolleyUtils.getInstance().send(method, params, new RequestCallBack<SchoolCourseRankingEntity>() {
            @Override
            public void onSuccess(ResponseInfo<SchoolCourseRankingEntity> info) {
                if (null != info && null != info.result) {
                    pageCount = info.responseEntity.pageCount;
                    // The direction is chosen with the page just requested, before it is advanced.
                    // Requesting page 1 of 3 leaves BOTH, so a bottom pull can load more, while
                    // page 3 of 3 allows only TOP.
                    srlLayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                    // The next request uses the page the server echoed plus one, so an echoed page
                    // 2 makes the next request ask for page 3.
                    pageIndex = info.responseEntity.pageIndex + 1;
                    SchoolCourseRankingEntity courseEntity = info.result;
                    // On a refresh, the user's own entry goes to the top when the returned list does
                    // not already contain it, by equals. It is tagged with the current user id first.
                    if (isRefresh && null != courseEntity.getList() && null != courseEntity.getMystudylog() && !courseEntity.getList().contains(courseEntity.getMystudylog())) {
                        courseEntity.getMystudylog().setUid(BaseApplication.getInstance().userID);
                        courseEntity.getList().add(0, courseEntity.getMystudylog());
                    }
                    adapter.bindData(isRefresh, courseEntity.getList());
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Stops the refresh indicator once the request finishes.
                srlLayout.setRefreshing(false);
            }
        }, pageIndex <= 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The adapter's item id for the tapped row is passed to UserHomeActivity.launch.
        UserHomeActivity.launch(context, adapter.getItemId(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button in the title bar finishes the host activity.
            case R.id.title_goback:
                context.finish();
                break;
        }
    }

    /**
     * Each constant carries the server method name that getData sends, and it is stored in the
     * arguments as a Serializable.
     */
    public enum URL_TYPE {
        URL_ARTICLE_RANKING("v9_news_getstudynewssort"), URL_COMM_RANKING("v9_news_getstudymsg");
        public String value;

        URL_TYPE(String value) {
            this.value = value;
        }
    }

}
