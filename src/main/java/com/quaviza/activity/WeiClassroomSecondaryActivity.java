/*
 * Lists programs for either a category or a topic, with pull-to-refresh, load-more and, for
 * categories, a popup that narrows the list to one sub-category. The launch overloads write title,
 * id and type into the intent. onCreate binds the views, initView reads the extras and creates the
 * list adapter, and getData(true) loads page 1. getData chooses the endpoint and parameters from
 * type, and both reply paths end in initRecyclerViewData, which replaces or appends rows and sets
 * mHasMore. Picking a popup entry swaps id for that sub-category's kindId, sets jump_type to 0 and
 * reloads from page 1.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.adapter.WeiSecondAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.WeiSecondEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WeiClassroomSecondaryActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the launch methods and initView.
     */
    private static final String TITLE = "title";
    private static final String COMMEND_ID = "id";
    private static final String TYPE = "type";
    /**
     * Page size sent to the server, and also the row count at which another page is assumed to
     * exist.
     */
    private static final int PAGESIZE = 20;
    /**
     * 1-based page counter. It is reset to 1 on refresh and on a filter choice, and incremented on
     * load-more.
     */
    private int PageIndex = 1;
    public static final int CAT_TYPE = 1;
    public static final int TOPIC_TYPE = 2;
    /**
     * Overwritten from the intent in initView. A value other than CAT_TYPE or TOPIC_TYPE makes
     * getData send no request.
     */
    private int type = CAT_TYPE;
    TextView mTitleContent;
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    WeiSecondAdapter mWeiSecondAdapter;
    TextView mTvRight;
    private PopupWindow pop;
    /**
     * Sub-categories from the latest category reply, shown in the filter popup; they are replaced
     * only when a reply has a non-empty kindList.
     */
    List<WeiSecondEntity.KindListBean> kindLists = new ArrayList<>();
    String title;
    /**
     * Holds a category, sub-category or topic id, depending on type and on whether a filter was
     * chosen.
     */
    private int id;
    MenuAdapter mMenuAdapter;
    /**
     * Sent as flag for category requests. It is 1 until a sub-category is picked in the popup,
     * then 0 for the rest of this activity's life.
     */
    int jump_type = 1;

    /**
     * catId must be numeric, or Integer.parseInt throws NumberFormatException before the activity
     * starts.
     */
    public static void launch(Context context, String catName, String catId) {
        Intent intent = new Intent(context, WeiClassroomSecondaryActivity.class);
        intent.putExtra(WeiClassroomSecondaryActivity.TITLE, catName);
        intent.putExtra(WeiClassroomSecondaryActivity.COMMEND_ID, Integer.parseInt(catId));
        intent.putExtra(WeiClassroomSecondaryActivity.TYPE, CAT_TYPE);
        context.startActivity(intent);
    }

    /**
     * Only TOPIC_TYPE opens this screen. Any other type goes to WeiClassroomCateActivity at its
     * first tab.
     */
    public static void launch(Context context, int commend_id, String title, int type) {
        if (type == TOPIC_TYPE) {
            Intent intent = new Intent(context, WeiClassroomSecondaryActivity.class);
            intent.putExtra(WeiClassroomSecondaryActivity.COMMEND_ID, commend_id);
            intent.putExtra(WeiClassroomSecondaryActivity.TYPE, type);
            intent.putExtra(WeiClassroomSecondaryActivity.TITLE, title);
            context.startActivity(intent);
        } else {
            WeiClassroomCateActivity.launch(context, commend_id, title, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_wei_class_secondary);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        // The filter button's id comes from the cn.smssdk.gui resource class, and onViewClick
        // compares against the same id.
        mTvRight = (TextView) findViewById(cn.smssdk.gui.R.id.tv_right);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSrLayout = (RecyclerRefreshLayout) findViewById(R.id.sr_layout);
        findViewById(cn.smssdk.gui.R.id.tv_right).setOnClickListener(this::onViewClick);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClick);

        initView();
        getData(true);
    }

    private void initView() {
        // Refresh reloads page 1 and replaces rows. Load-more asks for the next page only while
        // the last page was full.
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                PageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                if (mSrLayout.mHasMore) {
                    PageIndex += 1;
                    getData(false);
                }
            }
        });
        title = getIntent().getStringExtra(TITLE);
        id = getIntent().getIntExtra(COMMEND_ID, 0);
        // A missing extra gives 0, which matches neither type.
        type = getIntent().getIntExtra(TYPE, 0);
        mTitleContent.setText(title);
        // The shorter screen side is passed to the adapter, so the value is the same in either
        // orientation.
        mWeiSecondAdapter = new WeiSecondAdapter(this, Math.min(ScreenUtils.getScreenWidth(this),
                ScreenUtils.getScreenHeight(this)));
        mRecyclerView.setAdapter(mWeiSecondAdapter);
    }

    private void getData(final boolean isRefresh) {
        JsonObject params = new JsonObject();
        // flag is sent only for categories, and the id key depends on type: a topic with id 7
        // sends topic_id=7 and no flag.
        if (type == CAT_TYPE) params.addProperty("flag", jump_type);
        params.addProperty(type == CAT_TYPE ? "kind_id" : "topic_id", id);
        params.addProperty("Sort", "sort desc");
        params.addProperty("PageIndex", PageIndex);
        params.addProperty("PageSize", PAGESIZE);
        if (type == CAT_TYPE) {
            JVolleyUtils.getInstance().send("v9_news_getexcellentmenulist", params, new RefreshRequestCallBack<WeiSecondEntity>(mSrLayout) {
                @Override
                public void onSuccess(ResponseInfo<WeiSecondEntity> responseInfo) {
                    // Stops without changes when the reply has no result or the filter view was
                    // not found.
                    if (null == responseInfo.result || null == mTvRight) return;
                    dealData(responseInfo.result, isRefresh);
                }
            });
        } else if (type == TOPIC_TYPE) {
            // The topic endpoint returns a bare list of ProgramMenu, so this path skips the filter
            // handling in dealData.
            JVolleyUtils.getInstance().send("v9_news_getexcellentmenulistbytopic", params, new RefreshRequestCallBack<ArrayList<ProgramMenu>>(mSrLayout) {
                @Override
                public void onSuccess(ResponseInfo<ArrayList<ProgramMenu>> responseInfo) {
                    if (null == responseInfo.result) return;
                    initRecyclerViewData(responseInfo.result, isRefresh);
                }
            });
        }
    }

    private void dealData(WeiSecondEntity result, boolean isRefresh) {
        // With no sub-categories the filter button is hidden and the earlier kindLists are kept. A
        // non-empty list replaces them and shows the button.
        if (result.kindList == null || 0 == result.kindList.size()) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("筛选");
            kindLists.clear();
            kindLists.addAll(result.kindList);
        }
        initRecyclerViewData(result.menuList, isRefresh);
    }

    private void initRecyclerViewData(List<ProgramMenu> menuList, boolean isRefresh) {
        if (null == mSrLayout) return;

        // isRefresh true (first load, refresh, filter choice) replaces the rows; false appends the
        // next page.
        if (isRefresh) {
            mWeiSecondAdapter.clear();
        }
        mWeiSecondAdapter.addAll(menuList);
        // 20 or more rows mean another page may exist. 19 rows, none, or a null list stop
        // load-more.
        mSrLayout.mHasMore = menuList != null && menuList.size() >= PAGESIZE;
        // State 2 is used when more pages are expected and 1 otherwise.
        mWeiSecondAdapter.setState(mSrLayout.mHasMore ? 2 : 1, true);
        mWeiSecondAdapter.notifyDataSetChanged();
        // The listener is set again on every load and reads the adapter's current items, so
        // positions match the rows on screen.
        mWeiSecondAdapter.setOnItemClickListener(new OSCBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                ProgramMenu menu = (ProgramMenu) mWeiSecondAdapter.getItems().get(position);
                // The boolean argument is true only when is_book is the string "0".
                ProgramDetailActivity.launch(WeiClassroomSecondaryActivity.this, menu.catid + "", menu.type, menu.dir_type,
                        "0".equals(menu.is_book), menu.vip_type, menu.vip_free, menu.skip_type);
            }
        });
    }

    void onViewClick(View v) {
        int viewId = v.getId();
        if (viewId == cn.smssdk.gui.R.id.tv_right) {
            showCourseMenu(mTvRight, kindLists);
        } else if (viewId == R.id.title_goback) {
            finish();
        }
    }

    /**
     * Builds the popup and its list on the first call only, then reuses them; listBeas is bound
     * only on that first call.
     */
    private void showCourseMenu(View v, List<WeiSecondEntity.KindListBean> listBeas) {
        if (pop == null) {
            View content = LayoutInflater.from(this).inflate(R.layout.menu_choose, null, false);
            initRecyclerView(content, listBeas);
            // The popup is 144/360 of the screen width wide: a 1080 px screen gives 432 px.
            pop = new PopupWindow(content, (getResources().getDisplayMetrics().widthPixels) * 144 / 360, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            // Dismissing restores full window opacity, undoing the dimming applied before each
            // show.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;//0.0-1.0
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Dims the activity window to 0.8 alpha while the popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;//0.0-1.0
        getWindow().setAttributes(lp);
        // Posted so the list's measured height is known. The list is capped at half of (screen
        // height minus 46 dp), so a 1920 px screen where 46 dp is 138 px gives (1920 - 138) / 2 =
        // 891 px; a shorter list wraps its content.
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams ll = view.getLayoutParams();
                if (view.getHeight() < (getResources().getDisplayMetrics().heightPixels - DensityUtil.dip2px(WeiClassroomSecondaryActivity.this, 46)) / 2) {
                    ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ll.width = (getResources().getDisplayMetrics().widthPixels) * 144 / 360;
                    view.setLayoutParams(ll);
                } else {
                    ll.height = (getResources().getDisplayMetrics().heightPixels - DensityUtil.dip2px(WeiClassroomSecondaryActivity.this, 46)) / 2;
                    ll.width = (getResources().getDisplayMetrics().widthPixels) * 144 / 360;
                    view.setLayoutParams(ll);
                }
            }
        });
        // Anchored under the filter button with no offset.
        pop.showAsDropDown(v, 0, 0);
    }

    /**
     * The popup's list, kept in a field so the posted size adjustment in showCourseMenu can reach
     * it.
     */
    RecyclerView view;

    private void initRecyclerView(View contentView, List<WeiSecondEntity.KindListBean> listBeas) {
        view = contentView.findViewById(R.id.recycler_view);
        // The adapter is created once and kept across popup builds.
        if (mMenuAdapter == null) {
            mMenuAdapter = new MenuAdapter();
        }
        view.setAdapter(mMenuAdapter);

        mMenuAdapter.bindData(true, listBeas);
        mMenuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                // Picking a sub-category switches category requests to flag 0 and the chosen
                // kindId, then reloads from page 1 with the rows replaced.
                jump_type = 0;
                PageIndex = 1;
                id = ((WeiSecondEntity.KindListBean) (mMenuAdapter.getItem(position))).kindId;

                if (null != pop) pop.dismiss();
                getData(true);
            }
        });
    }

    /**
     * Filter popup rows, each showing one sub-category name in item_textview_choose.
     */
    static class MenuAdapter extends BaseArrayRecyclerAdapter<WeiSecondEntity.KindListBean> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, WeiSecondEntity.KindListBean weiSecondKindList, int position) {
            holder.setText(cn.smssdk.gui.R.id.tv_name, weiSecondKindList.kindName);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_textview_choose;
        }

    }
}
