/*
 * Shows a paged list of listening programs fetched from the server, filtered by a grade and a sort
 * order that are chosen in a popup control bar and kept in shared preferences. When mCategory is
 * set, the grade filter is hidden and mCategory is sent in its place with a different search type.
 * Every load goes through loadData, which first renders any cached JSON, then posts a request and
 * passes the reply to handleResponse. The mRefreshing and mLoadingMore flags decide whether
 * results replace or extend mDataList and which loading indicator is stopped, while mPageIndex
 * tracks the page requested.
 */
package com.quaviza.fragment;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.adapter.TabProSpeakLVAdapter;
import com.quaviza.constant.ServerUrl;
import com.quaviza.entity.RequestParamsEntity;
import com.quaviza.entity.TabProSpeakSearchList;
import com.quaviza.entity.TingNavEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TabProListenFm extends BaseFragment implements View.OnClickListener
{

    /**
     * Preference key holding the last reply JSON that was saved, read on the first load so data
     * shows before the network replies.
     */
    private final String mCacheKey = "cache_tabprolistenfm_listview";
    /**
     * When empty, the grade filter is shown and sent as listenlevel; otherwise this value is
     * parsed as an integer and sent as kouyusort.
     */
    public  String mCategory;

    private       PullDownMoreListView           mListView;
    private       TabProSpeakLVAdapter           mAdapter;
                  SharedPreferences              mPrefs;
    /**
     * Base request map built in onActivityCreated; loadData replaces its Params entry on every
     * call, so it must exist before the first load.
     */
    private       Map<String, Object>            mRequestParams;
    /**
     * Preference keys for the chosen grade and sort ids; the display names are written under
     * separate keys alongside them.
     */
    private final String                         mGradeKey          = "tabprolistenfm_grade";
    private final String                         mSortKey          = "tabprolistenfm_sort";
    TextView mGradeView;
    TextView mSortView;
                  /**
                   * mRefreshing makes a successful result replace the list and mLoadingMore makes
                   * it append; refresh is checked first, and with both false the list is left
                   * unchanged.
                   */
                  boolean                        mRefreshing        = false;
                  boolean                        mLoadingMore = false;
                  /**
                   * One-based page sent as PageIndex; reset to 1 on refresh, raised before a
                   * load-more and lowered back if that request fails.
                   */
                  int                            mPageIndex         = 1;
                  /**
                   * Backing list handed to the adapter; each change to it is followed by
                   * notifyDataSetChanged.
                   */
                  ArrayList<TabProSpeakSearchList.DataEntity> mDataList          = new ArrayList<>();
                  /**
                   * Scratch map reused by buildParams and cleared on each call.
                   */
                  Map<String, Object>            mParams            = new HashMap<>();
    TabProListenControlBarPop mControlBarPop;
    SwipeRefreshLayout mRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_tabpro_listen);
        mPrefs = SPUtil.getTempSP("TabProListenFm", -1);
    }

    Drawable mFiltrateDrawable;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mControlBarPop = new TabProListenControlBarPop(new TabProListenControlBarPop.OnRefreshListener()
        {

            @Override
            public void onRefreshPush(int type, String selected, TingNavEntity entity)
            {
                // An empty selection does nothing, so the tapped label keeps its highlighted look.
                if (!TextUtils.isEmpty(selected))
                {
                    // Any type other than GRADE updates the sort label.
                    TextView view = type == mControlBarPop.GRADE ? mGradeView : mSortView;
                    updateFilterView(view, false, selected);
                    // Only with an entity is the choice saved and the list reloaded; its catid
                    // becomes the filter value that loadData reads back from preferences.
                    if (entity != null)
                    {
                        if (mControlBarPop.GRADE == type)
                        {
                            SPUtil.put(mPrefs.edit(), mGradeKey, entity.getCatid());
                            SPUtil.put(mPrefs.edit(), "tabprolistenfm_gradename", selected);
                        }
                        else if (mControlBarPop.SORT == type)
                        {
                            SPUtil.put(mPrefs.edit(), mSortKey, entity.getCatid());
                            SPUtil.put(mPrefs.edit(), "tabprolistenfm_sortname", selected);
                        }
                        mRefreshing = true;
                        mPageIndex = 1;
                        loadData(null, mPageIndex);
                    }
                }
            }
        }, rootView.findViewById(R.id.rl_control_bar));
        mSortView = (TextView) rootView.findViewById(R.id.tv_sort);
        mGradeView = (TextView) rootView.findViewById(R.id.tv_grade);
        mSortView.setOnClickListener(this);
        // Without a category both filters are usable and show the saved names or their defaults;
        // with one, the grade label is hidden but still takes its space and gets no click
        // listener.
        if (TextUtils.isEmpty(mCategory))
        {
            mGradeView.setVisibility(View.VISIBLE);
            mGradeView.setOnClickListener(this);
            mSortView.setText(SPUtil.get(mPrefs, "tabprolistenfm_sortname", "发布时间"));
            mGradeView.setText(SPUtil.get(mPrefs, "tabprolistenfm_gradename", "四级难度"));
        }
        else
        {
            mGradeView.setVisibility(View.INVISIBLE);
        }
        // The list, refresh layout and adapter are wired only while mListView is still null, so a
        // later call on the same instance keeps the first setup.
        if (mListView == null)
        {
            mListView = (PullDownMoreListView) view.findViewById(R.id.listView);
            mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    mRefreshing = true;
                    mPageIndex = 1;
                    loadData(null, mPageIndex);
                }
            });
            mRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
            mAdapter = new TabProSpeakLVAdapter(context, mDataList);
            mListView.setCanLoadMore(true, true);
            mListView.setOnLoadListener(new PullDownMoreListView.OnLoadMoreListener()
            {

                @Override
                public void onLoadMore()
                {
                    // The page is raised before loading; onFailure lowers it again so the same
                    // page is requested next time.
                    mLoadingMore = true;
                    mPageIndex++;
                    loadData(null, mPageIndex);
                }
            });
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // A null is_book counts as a book here, since only the exact string "0" gives
                    // true.
                    boolean isNotBook = "0".equals(mDataList.get(position).is_book);
                    if (!TextUtils.isEmpty(mCategory))
                    {
                        ProgramDetailActivity.launch(context, mDataList.get(position).catid,
                                mDataList.get(position).type, isNotBook, 0, 0, 0);
                    }
                    else
                    {
                        ProgramDetailActivity.launch(context, mDataList.get(position).catid, mDataList.get(position).type,
                                isNotBook, 0, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Standard params with Method replaced by the search method and the user id added; these
        // stay in the map for every later request.
        mRequestParams = RequestParamsEntity.getStandardParams();
        mRequestParams.remove("Method");
        mRequestParams.put("Method", "v9_news_searchlist");
        mRequestParams.put("UID", BaseApplication.getInstance().userID);
        ((BaseActivity) getActivity()).showProgressDialog();
        // Marks the first load as a refresh so both the cached data and the network reply replace
        // the list.
        mRefreshLayout.setRefreshing(true);
        mRefreshing = true;
        // The empty default means no cache, which handleResponse skips.
        String cache = SPUtil.get(mPrefs, mCacheKey, "");
        mPageIndex = 1;
        loadData(cache, mPageIndex);

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_sort:
                // A tap while the popup is open is ignored; otherwise the popup opens with the
                // current text as its selected value and the label takes the highlighted look.
                if (!mControlBarPop.isShowing())
                {
                    mControlBarPop.showPop(context, mControlBarPop.SORT, mSortView
                            .getText().toString());
                    updateFilterView(mSortView, true, mSortView.getText().toString());
                }

                break;
            case R.id.tv_grade:
                if (!mControlBarPop.isShowing())
                {
                    mControlBarPop.showPop(context, mControlBarPop.GRADE, mGradeView
                            .getText().toString());
                    updateFilterView(mGradeView, true, mGradeView.getText().toString());
                }

                break;
            default:
                break;
        }
    }

    private void loadData(final String cache, final int pageIndex)
    {

        // Renders the cache at once with save false, so it neither rewrites the cache nor ends the
        // loading state; refresh and load-more pass null, which renders nothing.
        handleResponse(cache, false);
        // Example: with no category, saved grade "0" and the default sort, page 2 gives Params
        // {PageIndex:2, PageSize:20, searchtype:0, listenlevel:0, Sort:"updatetime asc"}.
        if (TextUtils.isEmpty(mCategory))
        {
            mRequestParams.put("Params", buildParams(pageIndex, 20, 0,
                    (String) SPUtil.get(mPrefs, mGradeKey, "0"),
                    (String) SPUtil.get(mPrefs, mSortKey, "updatetime asc")));
        }
        else
        {
            mRequestParams.put("Params", buildParams(pageIndex, 20, 1,
                    mCategory,
                    (String) SPUtil.get(mPrefs, mSortKey, "updatetime asc")));
        }
        // The whole map, with Params nested as an object, is serialized and sent as one
        // query-string value named Request on a POST.
        JSONObject json = new JSONObject(mRequestParams);
        final RequestParams params = new RequestParams();
        params.addQueryStringParameter("Request", json + "");
        final String url = ServerUrl.ENVIRONMENT_CURRENT;
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                LogUtils.d("----->api:" + url);
                LogUtils.d("----->params:" + params.getQueryStringParams());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo)
            {
                LogUtils.d("----->res:" + responseInfo.result);
                // Closing the dialog can throw, for instance when getActivity returns null; the
                // exception is only printed so the reply is still handled.
                try
                {
                    ((BaseActivity) getActivity()).closeProgressDialog();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Only the first load carries a cache; if the reply equals it, the list already
                // shows that data, so only the loading state is finished.
                if (cache != null && cache.equals(responseInfo.result))
                {
                    System.out.println("数据相同,不用更新");
                    handleResponse(null, true);
                }
                else
                {
                    handleResponse(responseInfo.result, true);
                }

            }

            @Override
            public void onFailure(HttpException error, String msg)
            {
                try
                {
                    ((BaseActivity) getActivity()).closeProgressDialog();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                mRefreshLayout.setRefreshing(false);
                if (mRefreshing)
                {
                    mRefreshing = false;
                }
                else if (mLoadingMore)
                {
                    // A failed load-more also steps mPageIndex back, e.g. from 3 to 2, so the next
                    // scroll requests page 3 again.
                    mListView.onLoadMoreComplete();
                    mLoadingMore = false;
                    mPageIndex--;
                }
                LogUtils.d("----->exec:" + error + "   s:" + msg);
                // Code 0 is treated as no network connection, 500 and above as a server error
                // showing the code, anything else as another error with its status code.
                if (error.getExceptionCode() == 0)
                    showToast("无网络连接,请检查您的网络设置");
                else if (error.getExceptionCode() >= 500)
                    showToast("服务器异常,错误码:" + error.getExceptionCode());
                else
                    showToast("其他异常,状态码:" + error.getExceptionCode());
            }
        });

    }

    /**
     * Parses a list reply and merges it according to the flags; save is true only for network
     * replies, which may then be cached and end the loading state.
     */
    private void handleResponse(String json, boolean save)
    {
        try
        {
            // Empty or null JSON skips parsing but still reaches the save branch below, which is
            // how an unchanged reply ends loading.
            if (!TextUtils.isEmpty(json))
            {
                TabProSpeakSearchList entity = JsonUtils.fromJson(json, TabProSpeakSearchList.class);
                if (entity == null)
                {
                    if (save)
                        finishLoading();
                    return;
                }
                // The reply code is mapped to a result kind; only success touches the list, and
                // the other kinds just show a message.
                KekeErrorHelper.JsonResponseInfo info = KekeErrorHelper.dealWithResponseException(entity.getCode());
                switch (info)
                {
                    case CODE_SUCCESS:
                        if (null != entity.getData())
                        {
                            if (mRefreshing)
                            {
                                mDataList.clear();
                                mDataList.addAll(entity.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                            else if (mLoadingMore)
                            {
                                // An empty further page adds nothing and shows a toast, while
                                // mPageIndex keeps its raised value.
                                if (entity.getData().size() > 0)
                                {
                                    mDataList.addAll(entity.getData());
                                    mAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    showToast("暂无数据");
                                }
                            }
                            if (save)
                            {
                                // The cache key is overwritten by each saved successful reply,
                                // load-more pages included.
                                SPUtil.put(mPrefs.edit(), mCacheKey, json);
                            }
                        }
                        break;
                    case CODE_PARAM_ERROR:
                        ToastUtils.showShortToast("服务器正在玩命加载中...");
                        break;
                    default:
                        Toast.makeText(context, info.getDesc() + "", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            // Same effect as finishLoading, reached after any non-null entity whatever its code.
            if (save)
            {
                if (mRefreshing)
                {
                    mRefreshLayout.setRefreshing(false);
                    mRefreshing = false;
                }
                else if (mLoadingMore)
                {
                    mListView.onLoadMoreComplete();
                    mLoadingMore = false;
                }
            }
        }
        catch (Exception e)
        {
            // A parse or handling error shows a toast and, for network replies, ends the loading
            // state so the indicators stop.
            showToast("服务器接口异常");
            if (save)
                finishLoading();
        }

    }

    /**
     * Stops the indicator that belongs to the active flag, checking refresh first.
     */
    private void finishLoading()
    {
        if (mRefreshing)
        {
            mRefreshLayout.setRefreshing(false);
            mRefreshing = false;
        }
        else if (mLoadingMore)
        {
            mListView.onLoadMoreComplete();
            mLoadingMore = false;
        }
    }

    /**
     * Builds the inner Params object; grade is parsed to an integer level and a non-numeric value
     * leaves it 0, e.g. "3" gives 3 while "abc" gives 0.
     */
    private JSONObject buildParams(int pageIndex, int pageSize, int searchType, String grade, String sort)
    {
        int level = 0;
        try
        {
            level = Integer.parseInt(grade);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        // Clearing the reused map drops keys left by the previous call, such as listenlevel when
        // kouyusort is now wanted.
        mParams.clear();
        mParams.put("PageIndex", pageIndex);
        mParams.put("PageSize", pageSize);
        mParams.put("searchtype", searchType);
        if (TextUtils.isEmpty(mCategory))
        {
            mParams.put("listenlevel", level);
        }
        else
        {
            mParams.put("kouyusort", level);
        }
        mParams.put("Sort", sort);
        return new JSONObject(mParams);
    }

    /**
     * Restyles a filter label as open or closed and sets its text only when it differs.
     */
    public void updateFilterView(TextView view, boolean isSelected, String value)
    {
        if (!value.equals(view.getText()))
            view.setText(value);

        if (isSelected)
        {
            view.setTextColor(0xFFF35001);
            mFiltrateDrawable = context.getResources().getDrawable(R.drawable.tabpro_listen_filtrate_open);
        }
        else
        {
            view.setTextColor(0xFF1F5598);
            mFiltrateDrawable = context.getResources().getDrawable(R.drawable.tabpro_listen_filtrate_close);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // for the icon to be drawn at a size.
        mFiltrateDrawable.setBounds(0, 0, mFiltrateDrawable.getMinimumWidth(), mFiltrateDrawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, mFiltrateDrawable, null);
    }
}
