/*
 * Lists courses page by page under a header of filter chips built from the course type list.
 * Choosing a chip stores a search type and level and reloads page 1. Pull-to-refresh also reloads
 * page 1, and scrolling to the bottom fetches the next page while the server reports more pages.
 * Each page's courses are marked as collected or not from a local database on a background thread,
 * and the list is then redrawn. A request sequence number makes only the latest list request
 * update the screen.
 */
package com.quaviza.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.course.main.CourseListActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.db.CourseCollectDbAdapter;
import com.quaviza.entity.CourseEntity;
import com.quaviza.entity.CourseTypeEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.widget.design.DesignViewUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CourseSelectActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    AppBarLayout mAppbar;
    LinearLayout mHeadView;
    CoordinatorLayout mMainContent;
    ImageView mMenuSearch;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    TextView courrentCheckedTextView;
    private CourseSelectAdapter courseSelectAdapter;
    /**
     * -1 means no filter is chosen, so getListData sends no operation fields. currentLevel is only
     * sent alongside it.
     */
    int currentSearchType = -1;
    int currentLevel = -1;
    /**
     * 1-based page number. The scroll listener increments it and onRefresh resets it.
     */
    int pagerIndex = 1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CourseSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_course_select);

        mMenuSearch = (ImageView) findViewById(R.id.menu_search);
        mHeadView = (LinearLayout) findViewById(R.id.headView);
        mAppbar = (AppBarLayout) findViewById(R.id.appbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mMainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);

        // These pixel sizes and the colors must be loaded before getTopData builds the header,
        // because the chip builders read them.
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
        dp3 = getResources().getDimensionPixelSize(R.dimen.dp2);
        dp6 = getResources().getDimensionPixelSize(R.dimen.dp6);
        dp8 = getResources().getDimensionPixelSize(R.dimen.dp8);
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        dp24 = getResources().getDimensionPixelSize(R.dimen.dp21);
        contentSize = getResources().getDimension(R.dimen.page_content2);
        initColor();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(context, true));
        courseSelectAdapter = new CourseSelectAdapter();
        mRecyclerView.setAdapter(courseSelectAdapter);
        courseSelectAdapter.setOnItemClickListener(this);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_red_light);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The refreshing flag also serves as the busy flag. With pageCount 3 and
                // pagerIndex 2, page 3 is fetched. At page 3, paging stops.
                if (DesignViewUtils.isSlideToBottom(recyclerView)) {
                    if (!mSwipeLayout.isRefreshing() && currentPagerCount > pagerIndex) {
                        pagerIndex++;
                        mSwipeLayout.setRefreshing(true);
                        getListData(false);
                    }
                }
            }
        });
        getTopData();
        getListData(true);
        // Shows the spinner for the first load started just above.
        mSwipeLayout.setRefreshing(true);
    }

    private void initColor() {
        textColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        textColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
    }

    /**
     * Total pages from the last accepted response. It stays 0 until one arrives, so no paging can
     * happen before the first page.
     */
    private int currentPagerCount;
    /**
     * Bumped for every list request. A response is only applied if its captured number is still
     * the latest.
     */
    private int requestSeq;

    private void getListData(boolean isFirst) {
        JsonObject object = new JsonObject();
        if (currentSearchType != -1) {
            object.addProperty("operation_type", currentSearchType);
            object.addProperty("operation_value", currentLevel);
        }
        object.addProperty("PageIndex", pagerIndex);
        // The page size is fixed at 20.
        object.addProperty("PageSize", 20);
        // The page is captured because pagerIndex may change before the reply. The first bindData
        // argument is true only for page 1.
        final int requestedPage = pagerIndex;
        final int seq = ++requestSeq;
        JVolleyUtils.getInstance().send("course_searchlist", object, new RequestCallBack<ArrayList<CourseEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<CourseEntity>> responseInfo) {
                // Drops stale replies. If a chip is tapped while page 2 is loading (seq 2), the
                // refresh takes seq 3 and the page 2 reply is ignored.
                if (seq != requestSeq) return;
                currentPagerCount = responseInfo.responseEntity.pageCount;
                mSwipeLayout.setRefreshing(false);
                courseSelectAdapter.bindData(requestedPage == 1, responseInfo.result);
                refreshCollectInfo(responseInfo.result);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Stops the spinner on failure too, but only for the latest request, so an old
                // request cannot hide the spinner of a newer one.
                if (seq == requestSeq) mSwipeLayout.setRefreshing(false);
            }
        }, isFirst && pagerIndex == 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }

    private void refreshCollectInfo(ArrayList<CourseEntity> arrayList) {
        // Runs on the computation scheduler and sets isattention to 1 or 0 per catid on the same
        // objects passed to the adapter. The null return carries no value. Only onCompleted, on
        // the main thread, matters, and it redraws the list.
        Observable.just(arrayList).map(new Func1<ArrayList<CourseEntity>, Object>() {
            @Override
            public Object call(ArrayList<CourseEntity> courseEntities) {
                CourseCollectDbAdapter dbAdapter = CourseCollectDbAdapter.getInstance();
                Iterator<CourseEntity> iterator = courseEntities.iterator();
                while (iterator.hasNext()) {
                    final CourseEntity courseEntity = iterator.next();
                    courseEntity.isattention = dbAdapter.isCollectById(courseEntity.catid) ? 1 : 0;
                }
                return null;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        courseSelectAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getTopData() {
        JVolleyUtils.getInstance().send("course_getcoursetypelist",
                new RequestCallBack<ArrayList<CourseTypeEntity>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<CourseTypeEntity>> responseInfo) {
                        // The result is passed through unchecked. initHeadView returns early on
                        // null or empty.
                        initHeadView(responseInfo.result);
                    }
                }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }


    private void initHeadView(List<CourseTypeEntity> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        // Clears the old rows so a repeated call replaces the header instead of stacking another
        // copy.
        mHeadView.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (CourseTypeEntity typeEntity : arrayList) {
            mHeadView.addView(getLinearLayout(typeEntity, typeEntity.searchtype), layoutParams);
        }
    }

    /**
     * One header row: a title label, then a flow of chips filling the remaining width.
     */
    private View getLinearLayout(CourseTypeEntity t, int searchType) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(getTitleTextView(t.title));
        linearLayout.addView(getFlowLayout(t.content, searchType), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(0, dp8, 0, 0);
        return linearLayout;
    }

    private View getFlowLayout(List<CourseTypeEntity.ContentBean> content, int searchType) {
        FlowLayout flowLayout = new FlowLayout(this);
        for (int i = 0; i < content.size(); i++) {
            final CourseTypeEntity.ContentBean contentBean = content.get(i);
            flowLayout.addView(getEditText(contentBean, searchType));
        }
        return flowLayout;
    }

    int dp5, dp3, dp6, dp8, dp10, dp24;
    float contentSize;
    int textColor1, textColor2;
    int selectBackground = R.drawable.slt_round_btn_blue;

    /**
     * Each chip carries its search type and level as view tags, which topItemClick reads back to
     * build the filter.
     */
    private TextView getEditText(CourseTypeEntity.ContentBean contentBean, int type) {
        TextView textView = new TextView(this);
        textView.setText(contentBean.title);
        textView.setTag(R.id.tag_search_type, type);
        textView.setTag(R.id.tag_level, contentBean.level);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        textView.setTextColor(textColor1);
        textView.setPadding(dp8, 0, dp8, 0);
        textView.setHeight(dp24);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setOnClickListener(topItemClick);
        return textView;
    }

    private View getTitleTextView(String title) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        textView.setTextColor(textColor2);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, 0, 0, 0);
        textView.setHeight(dp24);
        return textView;
    }

    /**
     * Single selection. The previous chip gets its default color and background back, the tapped
     * chip is highlighted, its tags become the filter, and the list reloads from page 1.
     */
    View.OnClickListener topItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (courrentCheckedTextView != null) {
                courrentCheckedTextView.setTextColor(textColor1);
                courrentCheckedTextView.setBackgroundResource(R.drawable.trans_bg);
            }
            TextView textView = (TextView) v;
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(selectBackground);
            courrentCheckedTextView = textView;
            int type = (int) v.getTag(R.id.tag_search_type);
            int level = (int) v.getTag(R.id.tag_level);
            currentSearchType = type;
            currentLevel = level;
            mSwipeLayout.setRefreshing(true);
            onRefresh();
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // A null item is ignored, so a tap yields no navigation when getData(position) returns
        // null.
        CourseEntity item = courseSelectAdapter.getData(position);
        if (item != null) {
            CourseListActivity.launch(context, item);
        }
    }

    @Override
    public void onRefresh() {
        // Always restarts at page 1. getListData(false) skips the cache, and the bumped requestSeq
        // discards any paging reply still in flight.
        pagerIndex = 1;
        getListData(false);
    }
}
