/*
 * Shows a list of programs with pull-to-refresh and load-more, topped by a grid of category
 * buttons and a sort control bar. The grid menu and the first list page are drawn at once from
 * JSON cached in SharedPreferences, then fetched again. A reply that matches the cached text is
 * not applied again; a different reply is drawn and cached. The isRefreshing and isLoadingMore
 * flags and pageIndex are shared by the request callbacks, applyListResponse and finishLoading: a
 * refresh replaces items, a load-more appends to them, and finishLoading clears the flag that is
 * set. requestPage reads requestMap, which onActivityCreated fills.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.TabProSpeak2LAct;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.adapter.TabProSpeakLVAdapter;
import com.quaviza.constant.ServerUrl;
import com.quaviza.entity.Cmenu;
import com.quaviza.entity.RequestParamsEntity;
import com.quaviza.entity.TabProSpeakSearchList;
import com.quaviza.entity.TingNavEntity;
import com.quaviza.utils.JUtils;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.KekeErrorHelper;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.PullDownMoreListView;
import com.quaviza.widget.TabProListenControlBarPop;
import com.quaviza.widget.android.SwipeRefreshLayout;
import com.velviria.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 口语
 */
public class TabProSpeakFm extends BaseFragment implements View.OnClickListener {
    SwipeRefreshLayout refreshLayout;
    PullDownMoreListView listView;

    /**
     * Wraps the items list itself, so changing items and calling notifyDataSetChanged is enough to
     * update the rows.
     */
    private TabProSpeakLVAdapter listAdapter;
    private HeaderGridAdapter headerGridAdapter;

    /**
     * Assigned once in createControlBarView; while it is non-null, the view and the sort pop are
     * not rebuilt.
     */
    TextView sortView;

    TabProListenControlBarPop controlBarPop;

    /**
     * Opened in onCreate and read by every cache and sort lookup below, so it must exist before
     * onActivityCreated or any listener runs.
     */
    SharedPreferences prefs;
    private final String headerGridCacheKey = "cache_tabprospeakfm_headergrid";
    private final String listCacheKey = "cache_tabprospeakfm_listview";
    /**
     * Holds the catid picked in the sort pop, and sortCacheKey + "name" holds its label;
     * requestPage sends the catid as the Sort field, or "updatetime asc" if nothing is saved.
     */
    private final String sortCacheKey = "tabprospeakfm_sort";

    private Map<String, Object> requestMap;
    /**
     * Backs the header grid adapter; applyHeaderGrid refills it in place so the adapter keeps the
     * same list.
     */
    ArrayList<Cmenu> menus = new ArrayList<>();

    /**
     * applyListResponse uses these flags to choose replace or append, and ignores data when
     * neither is set; finishLoading checks isRefreshing first.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;

    /**
     * Pages start at 1. Load-more increments it before the request and the failure handler
     * decrements it again, so a retry asks for the same page.
     */
    int pageIndex = 1;
    ArrayList<TabProSpeakSearchList.DataEntity> items = new ArrayList<>();

    Drawable sortDrawable;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.fm_tabpro_speak);
        // SPUtil.getTempSP supplies the store that holds all three cache keys.
        prefs = SPUtil.getTempSP("TabProSpeakFm", -1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only while listView is still null, so listeners and headers are attached
        // once.
        if (listView == null) {
            listView = (PullDownMoreListView) view.findViewById(R.id.listView);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh passes no cached text, so applyListResponse does nothing until the
                    // server reply arrives, and that reply then replaces items.
                    isRefreshing = true;
                    pageIndex = 1;
                    requestPage(null, pageIndex);
                }
            });
            refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
            listView.setCanLoadMore(true, true);
            listView.setOnLoadListener(new PullDownMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Incremented first so the request asks for the next page, e.g. after page 2
                    // it asks for page 3.
                    pageIndex++;
                    isLoadingMore = true;
                    requestPage(null, pageIndex);
                }
            });
            // Order matters: the grid header is position 0 and the control bar position 1, and
            // onClick's setSelection(1) relies on this.
            listView.addHeaderView(createHeaderView());
            listView.addHeaderView(createControlBarView());
            listAdapter = new TabProSpeakLVAdapter(context, items);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int headerCount = listView.getHeaderViewsCount();
                    // Positions count the two headers, so tapping the first data row gives 2 - 2 =
                    // 0.
                    position = position - headerCount;
                    // An is_book value of "0" is passed to the detail screen as isBook = true.
                    boolean isBook = "0".equals(items.get(JUtils.reviseIndex(position, items.size())).is_book);
                    ProgramDetailActivity.launch(context, items.get(JUtils.reviseIndex(position, items.size())).catid, items.get(JUtils.reviseIndex(position, items.size())).type, isBook, 0, 0, 0);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestMap = RequestParamsEntity.getStandardParams();
        requestMap.remove("Method");
        // The search-list method replaces the standard Method; each request later adds its own
        // Params.
        requestMap.put("Method", "v9_news_searchlist");
        requestMap.put("UID", Integer.valueOf(BaseApplication.getInstance().userID));
        ((BaseActivity) getActivity()).showProgressDialog();
        // The refresh flag is set before the first load so that cached and fetched data replace
        // items; with no flag set, applyListResponse would ignore them.
        refreshLayout.setRefreshing(true);
        isRefreshing = true;
        // The cached grid JSON is drawn at once, and fetchNavData compares it with the network
        // reply.
        fetchNavData((String) SPUtil.get(prefs, headerGridCacheKey, ""));
        String cache = SPUtil.get(prefs, listCacheKey, "");
        pageIndex = 1;
        // The cached page-1 reply is drawn without stopping the spinner; the network reply stops
        // it.
        requestPage(cache, 1);
    }

    /**
     * 设置导航栏按钮
     *
     * @param view 头部View
     */
    private void setupGridView(View view) {
        GridView gridView = (GridView) view.findViewById(R.id.gv_content);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no headers, so the click position is the index in menus.
                TabProSpeak2LAct.start(context, menus.get(position));
            }
        });
        ListAdapter adapter = gridView.getAdapter();
        // The adapter is created only the first time; a grid that already has one just gets the
        // current menus.
        if (adapter == null) {
            headerGridAdapter = new HeaderGridAdapter(context, menus);
            gridView.setAdapter(headerGridAdapter);
        } else if (adapter instanceof HeaderGridAdapter) {
            ((HeaderGridAdapter) adapter).setDataNotify(menus);
        }
    }

    private void fetchNavData(final String origin) {
        // save is false, so cached text is only drawn, not written back.
        applyHeaderGrid(origin, false);
        HttpUtils client = new HttpUtils();
        client.send(HttpRequest.HttpMethod.GET, "http://mob.example/app/json/other/kouyu_nav.json", new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException exception, String s) {
                // Code 0 is reported as no connection, 500 and above as a server error, and any
                // other code is shown as a status code.
                if (exception.getExceptionCode() == 0) {
                    showToast("无网络连接,请检查您的网络设置");
                } else if (exception.getExceptionCode() >= 500) {
                    showToast("服务器异常,错误码:" + exception.getExceptionCode());
                } else {
                    showToast("异常,状态码:" + exception.getExceptionCode());
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Equal text is already on screen from the cache, so it is not parsed or saved
                // again.
                if (origin != null && origin.equals(responseInfo.result)) {
                    System.out.println("数据相同,不用更新");
                } else {
                    applyHeaderGrid(responseInfo.result, true);
                }
            }
        });
    }

    private void applyHeaderGrid(String result, boolean save) {
        // A null or empty string leaves the menu unchanged.
        if (!TextUtils.isEmpty(result)) {
            ArrayList<Cmenu> list = null;
            try {
                list = new Gson().fromJson(result, new TypeToken<ArrayList<Cmenu>>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure shows a toast and leaves list null, so menus keep their old
                // entries.
                showToast("服务器接口异常");
            }
            // An empty array also keeps the previous menus instead of clearing the grid.
            if (list != null && list.size() > 0) {
                menus.clear();
                menus.addAll(list);
                headerGridAdapter.notifyDataSetChanged();
                // Only network replies are written back to the cache.
                if (save) {
                    SPUtil.put(prefs.edit(), headerGridCacheKey, result);
                }
            }
        }
    }

    /**
     * 创建ListView的头部View
     */
    private View createHeaderView() {
        View view = View.inflate(getActivity(), R.layout.header_tabpro_speak, null);
        setupGridView(view);
        return view;
    }

    /**
     * 创建ListView 吸顶 View
     */
    public View createControlBarView() {
        View view = View.inflate(getActivity(), R.layout.header_tabpro_speak_controlbar, null);
        if (sortView == null) {
            sortView = (TextView) view.findViewById(R.id.tv_sort);
            sortView.setOnClickListener(this);
            controlBarPop = new TabProListenControlBarPop(new TabProListenControlBarPop.OnRefreshListener() {
                @Override
                public void onRefreshPush(int id, String sortName, TingNavEntity navEntity) {
                    // An empty sort name is ignored: nothing is updated or reloaded.
                    if (!TextUtils.isEmpty(sortName)) {
                        updateSortView(sortView, false, sortName);
                        if (navEntity != null) {
                            // Only choices with id 0 are saved; the saved catid becomes the Sort
                            // field in every later request.
                            if (id == 0) {
                                SPUtil.put(prefs.edit(), sortCacheKey, navEntity.getCatid());
                                SPUtil.put(prefs.edit(), sortCacheKey + "name", sortName);
                            }
                            isRefreshing = true;
                            refreshLayout.setRefreshing(true);
                            pageIndex = 1;
                            // A new sort reloads from page 1 and scrolls to the top.
                            requestPage(null, 1);
                            // Smooth scrolling with an offset needs API 11; it runs over 666 ms,
                            // and older versions jump with setSelection.
                            if (Build.VERSION.SDK_INT >= 11) {
                                listView.smoothScrollToPositionFromTop(0, 0, 666);
                            } else {
                                listView.setSelection(0);
                            }
                        }
                    }
                }
            }, view.findViewById(R.id.rl_control_bar));
        }
        return view;
    }

    private void requestPage(final String origin, int page) {
        // A cached origin is drawn at once; a null origin does nothing here.
        applyListResponse(origin, false);
        final String url = ServerUrl.ENVIRONMENT_CURRENT;
        // Requests page size 20 with searchtype 1 and kouyusort 0.
        requestMap.put("Params", buildRequestParams(page, 20, 1, 0, (String) SPUtil.get(prefs, sortCacheKey, "updatetime asc")));
        JSONObject jsonObject = new JSONObject(requestMap);//转json
        final RequestParams params = new RequestParams();
        // The whole request JSON goes out as a single "Request" query parameter, even though the
        // method is POST.
        params.addQueryStringParameter("Request", jsonObject + "");
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("----->api:" + url);
                LogUtils.d("----->params:" + params.getQueryStringParams());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.d("----->res:" + responseInfo.result);
                // getActivity() returns null once the fragment is detached, so closing the dialog
                // is guarded.
                try {
                    ((BaseActivity) getActivity()).closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (origin != null && origin.equals(responseInfo.result)) {
                    System.out.println("数据相同,不用更新");
                    // An identical reply keeps the items drawn from the cache; passing null only
                    // ends the refresh or load-more state.
                    applyListResponse(null, true);
                } else {
                    applyListResponse(responseInfo.result, true);
                }
            }

            @Override
            public void onFailure(HttpException exec, String s) {
                try {
                    ((BaseActivity) getActivity()).closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshLayout.setRefreshing(false);
                // A failed refresh only clears its flag. A failed load-more moves pageIndex back,
                // e.g. 3 to 2, so the next load-more asks for page 3 again.
                if (isRefreshing) {
                    isRefreshing = false;
                } else if (isLoadingMore) {
                    pageIndex--;
                    listView.onLoadMoreComplete();
                    isLoadingMore = false;
                }
                LogUtils.d("----->exec:" + exec + "   s:" + s);
                if (exec.getExceptionCode() == 0) {
                    showToast("无网络连接,请检查您的网络设置");
                } else if (exec.getExceptionCode() >= 500) {
                    showToast("服务器异常,错误码:" + exec.getExceptionCode());
                } else {
                    showToast("其他异常,状态码:" + exec.getExceptionCode());
                }
            }
        });
    }

    private void applyListResponse(String result, boolean save) {
        try {
            // A null or empty result skips straight to the finishing step.
            if (!TextUtils.isEmpty(result)) {
                TabProSpeakSearchList tabProSpeakSearchList = JsonUtils.fromJson(result, TabProSpeakSearchList.class);
                // When the result does not parse to a list object, loading is still ended for
                // network replies before returning.
                if (tabProSpeakSearchList == null) {
                    if (save) {
                        finishLoading();
                    }
                    return;
                }
                // The server code is mapped to a response kind that picks success, a
                // parameter-error toast, or a toast with the code's description.
                KekeErrorHelper.JsonResponseInfo responseInfo = KekeErrorHelper.dealWithResponseException(tabProSpeakSearchList.getCode());
                switch (responseInfo) {
                    case CODE_SUCCESS:
                        if (tabProSpeakSearchList.getData() != null && tabProSpeakSearchList.getData().size() > 0) {
                            // With neither flag set, the page is not shown but is still cached
                            // when save is true.
                            if (isRefreshing) {
                                items.clear();
                                items.addAll(tabProSpeakSearchList.getData());
                                listAdapter.notifyDataSetChanged();
                            } else if (isLoadingMore) {
                                items.addAll(tabProSpeakSearchList.getData());
                                listAdapter.notifyDataSetChanged();
                            }
                            if (save) {
                                SPUtil.put(prefs.edit(), listCacheKey, result);
                            }
                        }
                        break;
                    case CODE_PARAM_ERROR:
                        ToastUtils.showShortToast("服务器正在玩命加载中...");
                        break;
                    default:
                        Toast.makeText(context, responseInfo.getDesc() + "", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            // Runs for every network reply, including error codes and empty data, so the spinner
            // or footer always stops.
            if (save) {
                finishLoading();
            }
        } catch (Exception e) {
            // Any exception while parsing or applying data also ends loading, so the spinner does
            // not stay on.
            showToast("服务器接口异常");
            if (save) {
                finishLoading();
            }
        }
    }

    /** Stops whichever of the refresh spinner or the load-more footer is running. */
    private void finishLoading() {
        // Refresh is checked first, so if both flags are set only the refresh ends.
        if (isRefreshing) {
            refreshLayout.setRefreshing(false);
            isRefreshing = false;
        } else if (isLoadingMore) {
            listView.onLoadMoreComplete();
            isLoadingMore = false;
        }
    }

    /**
     * One map is reused and cleared on each call.
     */
    Map<String, Object> pageParams = new HashMap<>();

    /**
     * 构建列表分页请求参数
     * @param pageindex 页码
     * @param pageSize  每页条数
     * @param sortType  searchtype
     * @param kouyuSort kouyusort
     * @param sortName  排序字段
     */
    private JSONObject buildRequestParams(int pageindex, int pageSize, int sortType, int kouyuSort, String sortName) {
        pageParams.clear();
        pageParams.put("PageIndex", pageindex);
        pageParams.put("PageSize", pageSize);
        pageParams.put("searchtype", sortType);
        pageParams.put("kouyusort", kouyuSort);
        pageParams.put("Sort", sortName);
        // For page 2 with the default sort this gives
        // {"PageIndex":2,"PageSize":20,"searchtype":1,"kouyusort":0,"Sort":"updatetime asc"}.
        return new JSONObject(pageParams);
    }

    /**
     * 设置导航栏选项的适配器
     */
    public class HeaderGridAdapter extends MyBaseAdapter<Cmenu> {
        public HeaderGridAdapter(Context context, ArrayList<Cmenu> items) {
            super(context, items);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_tabpro_speak_header;
        }

        @Override
        protected void bindView(View view, Cmenu item, int i) {
            TextView tv = (TextView) ViewHolder.get(view, R.id.tv_title);
            tv.setText(item.catname);
            ImageView iv_icon = (ImageView) ViewHolder.get(view, R.id.iv_icon);
            iv_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Universal Image Loader loads the lmpic URL into the icon asynchronously.
            ImageLoader.getInstance().displayImage(item.lmpic, iv_icon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort:
                // Scrolls so the control bar header at position 1 is at the top before the pop
                // opens.
                listView.setSelection(1);
                // Opens the pop only if it is not already showing and shows the button as active;
                // the pop's callback sets it back to inactive.
                if (!controlBarPop.isShowing()) {
                    controlBarPop.showPop(context, 0, sortView.getText().toString());
                    updateSortView(sortView, true, sortView.getText().toString());
                }

                break;
        }
    }

    /**
     * 更新排序按钮的文字、颜色和图标
     *
     * @param view     排序按钮
     * @param active   是否为展开状态
     * @param sortName view显示的名字
     */
    public void updateSortView(TextView view, boolean active, String sortName) {
        // The text is set only when the label changes.
        if (!sortName.equals(view.getText())) {
            view.setText(sortName);
        }
        // The active and inactive states each set their own text colour and filter icon.
        if (active) {
            view.setTextColor(-831487);
            sortDrawable = context.getResources().getDrawable(R.drawable.tabpro_listen_filtrate_open);
        } else {
            view.setTextColor(-14723688);
            sortDrawable = context.getResources().getDrawable(R.drawable.tabpro_listen_filtrate_close);
        }
        // setCompoundDrawables draws nothing without bounds, so the icon's bounds are set to its
        // minimum size first.
        sortDrawable.setBounds(0, 0, sortDrawable.getMinimumWidth(), sortDrawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, sortDrawable, null);
    }
}
