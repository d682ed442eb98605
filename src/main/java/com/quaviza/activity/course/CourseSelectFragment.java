/*
 * Builds a filter header from the course-type list and, below it, a paged list of courses. Tapping
 * a filter chip stores its search type and level and reloads from page 1. Scrolling to the bottom
 * asks for the next page while the server reports more pages. Each list request gets a sequence
 * number, and only the newest request may change the list or the loading flag. After each page
 * arrives, the subscription flags are recomputed from the local collection database on a
 * background thread, and then the adapter is redrawn.
 */
package com.quaviza.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.course.main.CourseListActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.db.CourseCollectDbAdapter;
import com.quaviza.entity.CourseEntity;
import com.quaviza.entity.CourseTypeEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.widget.design.DesignViewUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CourseSelectFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    LinearLayout mHeadView;
    RecyclerView mRecyclerView;
    private RecyclerView.ItemDecoration commFull1Divider;
    private CourseSelectAdapter courseSelectAdapter;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * A value of -1 means no filter is chosen, so the request carries no operation fields.
     */
    int currentSearchType = -1;
    int currentLevel = -1;

    /**
     * Page numbers start at 1; page 1 means a fresh list.
     */
    int pagerIndex = 1;
    /**
     * The total page count from the last accepted response; it stays 0 until one arrives, which
     * blocks loading more pages.
     */
    private int currentPagerCount;
    private boolean isLoading;
    /**
     * Grows by one on each list request so that late responses can be told apart from the newest
     * one.
     */
    private int requestSeq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and set up only once and then reused each time the fragment's
        // view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_select, container, false);
            mHeadView = rootView.findViewById(R.id.headView);
            mRecyclerView = rootView.findViewById(R.id.recycler_view);
            mSwipeLayout = rootView.findViewById(R.id.swipe_layout);

            dp8 = getResources().getDimensionPixelSize(R.dimen.dp8);
            dp24 = getResources().getDimensionPixelSize(R.dimen.dp21);
            contentSize = getResources().getDimension(R.dimen.page_content2);
            initView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            // The cached root must leave its old parent before it is returned, or adding it to the
            // new container would fail.
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        initColor();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        courseSelectAdapter = new CourseSelectAdapter();
        mRecyclerView.setAdapter(courseSelectAdapter);
        courseSelectAdapter.setOnItemClickListener(this);
        updateItemDivider();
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
                // More pages load only when no request is in flight and pageCount is above the
                // current page; with pageCount 3 and page 3 nothing happens.
                if (DesignViewUtils.isSlideToBottom(recyclerView)) {
                    if (!isLoading && currentPagerCount > pagerIndex) {
                        // The page number goes up before the request, so getListData sends and
                        // captures the new page.
                        pagerIndex++;
                        mSwipeLayout.setRefreshing(true);
                        getListData(false);
                    }
                }
            }
        });
        // The first list load passes isFirst with page 1, so it may use cached data before the
        // network.
        getTopData();
        getListData(true);
        mSwipeLayout.setRefreshing(true);
    }

    /**
     * The first call adds the divider; a later call removes it and recurses once to add a new one,
     * so the list never holds two dividers.
     */
    private void updateItemDivider() {
        if (commFull1Divider == null) {
            commFull1Divider = ItemDecorationUtils.getCommFull1Divider(context, true);
            mRecyclerView.addItemDecoration(commFull1Divider);
        } else {
            mRecyclerView.removeItemDecoration(commFull1Divider);
            commFull1Divider = null;
            updateItemDivider();
        }
    }

    int textColor1;

    private void initColor() {
        textColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    }

    private void getListData(boolean isFirst) {
        JsonObject params = new JsonObject();
        // The level is sent only together with a chosen search type.
        if (currentSearchType != -1) {
            params.addProperty("operation_type", currentSearchType);
            params.addProperty("operation_value", currentLevel);
        }
        params.addProperty("PageIndex", pagerIndex);
        params.addProperty("PageSize", 20);
        // The page and sequence number are captured now, because the fields may change before the
        // response arrives.
        final int requestedPage = pagerIndex;
        final int seq = ++requestSeq;
        isLoading = true;
        JVolleyUtils.getInstance().send("course_searchlist", params, new RequestCallBack<ArrayList<CourseEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<CourseEntity>> info) {
                // A stale response is dropped. For example, if a chip tap starts request 3 while
                // request 2 for page 2 is in flight, the late page 2 does not touch the list.
                if (seq != requestSeq) return;
                isLoading = false;
                currentPagerCount = info.responseEntity.pageCount;
                mSwipeLayout.setRefreshing(false);
                // The first argument is true only when the request was for page 1.
                courseSelectAdapter.bindData(requestedPage == 1, info.result);
                refreshCollectInfo(info.result);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Only the newest request clears the loading flag here, so after it fails,
                // scrolling can still start another load.
                if (seq == requestSeq) isLoading = false;
            }
        }, isFirst && pagerIndex == 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }

    /**
     * Each entity's subscription flag is set from the local database on the computation scheduler.
     * Once the map finishes, the whole adapter is redrawn on the main thread.
     */
    private void refreshCollectInfo(ArrayList<CourseEntity> result) {
        Observable.just(result).map(new Func1<ArrayList<CourseEntity>, Object>() {
            @Override
            public Object call(ArrayList<CourseEntity> courseEntities) {
                CourseCollectDbAdapter courseCollectDbAdapter = CourseCollectDbAdapter.getInstance();
                for (CourseEntity item : courseEntities) {
                    item.isattention = courseCollectDbAdapter.isCollectById(item.catid) ? 1 : 0;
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
        JVolleyUtils.getInstance().send("course_getcoursetypelist", new RequestCallBack<ArrayList<CourseTypeEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<CourseTypeEntity>> info) {
                // The response is ignored when the activity is gone or finishing, since building
                // the header needs it.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                initHeadView(info.result);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private void initHeadView(ArrayList<CourseTypeEntity> result) {
        // An empty or null type list keeps the current header.
        if (result == null || result.isEmpty()) return;
        // Rebuilding removes the rows from any earlier call before adding new ones.
        mHeadView.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (CourseTypeEntity item : result) {
            // Each type becomes one row with a title and a flow of chips; every chip in the row
            // carries that type's search type.
            mHeadView.addView(getLinearLayout(item, item.searchtype), layoutParams);
        }
    }

    int dp8;
    int dp24;
    float contentSize;

    private View getLinearLayout(CourseTypeEntity item, int searchtype) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(getTitleTextView(item.title));
        linearLayout.addView(getFlowLayout(item.content, searchtype), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(0, dp8, 0, 0);
        return linearLayout;
    }

    private View getFlowLayout(List<CourseTypeEntity.ContentBean> content, int searchtype) {
        FlowLayout flowLayout = new FlowLayout(getActivity());
        for (int i = 0; i < content.size(); i++) {
            flowLayout.addView(getEditText(content.get(i), searchtype));
        }
        return flowLayout;
    }

    /**
     * Shared by all chips: it restores the previous chip to the theme text color and a transparent
     * background, highlights the tapped one, copies its tags into the filter fields, and reloads
     * from page 1.
     */
    View.OnClickListener topItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (courrentCheckedTextView != null) {
                textColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
                courrentCheckedTextView.setTextColor(textColor1);
                courrentCheckedTextView.setBackgroundResource(R.drawable.trans_bg);
            }
            TextView textView = (TextView) v;
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(selectBackground);
            courrentCheckedTextView = textView;
            // These tags are set as ints in getEditText, so the casts unbox them.
            currentSearchType = (int) v.getTag(R.id.tag_search_type);
            currentLevel = (int) v.getTag(R.id.tag_level);
            mSwipeLayout.setRefreshing(true);
            onRefresh();
        }
    };

    int selectBackground = com.velviria.R.drawable.slt_round_btn_blue;
    TextView courrentCheckedTextView;

    private TextView getEditText(CourseTypeEntity.ContentBean contentBean, int searchtype) {
        // Inflating against mHeadView without attaching it resolves the layout attributes; the
        // FlowLayout params set below replace the resulting ones.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_text_1, mHeadView, false);
        textView.setText(contentBean.title);
        textView.setTag(R.id.tag_search_type, searchtype);
        textView.setTag(R.id.tag_level, contentBean.level);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        textView.setPadding(dp8, 0, dp8, 0);
        textView.setHeight(dp24);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setLayoutParams(new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));
        textView.setOnClickListener(topItemClick);
        return textView;
    }

    private View getTitleTextView(String title) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_text_2, mHeadView, false);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, 0, 0, 0);
        textView.setHeight(dp24);
        return textView;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Positions with no data are ignored.
        CourseEntity entity = courseSelectAdapter.getData(position);
        if (entity != null) {
            CourseListActivity.launch(context, entity);
        }
    }

    @Override
    public void onRefresh() {
        pagerIndex = 1;
        getListData(false);
    }
}
