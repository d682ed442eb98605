/*
 * Shows one category's article list in a pull-to-refresh list with load-more paging, fetched 20
 * items at a time from the v9_news_getcolumnlist endpoint. newInstance packs the position and
 * catId into arguments that onCreate reads back. onViewCreated wires the refresh, load-more and
 * item-click listeners, and onActivityCreated starts the first page 1 load. initData_ListView is
 * the shared loader: page 1 replaces mData and splices in ads through addKekeAd, later pages
 * append, and page, loadGen, isRefresh and isMore track which request is in flight. Taps dispatch
 * by entry type, and the download button fetches page 1 again to save it offline.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.adapter.RecommendChildOtherFAdapter;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.AdShowEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.RecommendOtherC;
import com.quaviza.entity.RecommendPic;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.DownloadArticleManager;
import com.quaviza.utils.AdRandomUtils;
import com.quaviza.widget.PullDownMoreListView;
import com.quaviza.widget.android.SwipeRefreshLayout;
import com.velviria.R;
import com.news.utils.JsonFactory;

import java.util.ArrayList;

public class TabProReadChildTFm extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Tab index from the "position" argument; it stays 0 when no arguments were set.
     */
    public int pos = 0;


    private RecommendChildOtherFAdapter adapter;

    private PullDownMoreListView listView;

    private SwipeRefreshLayout mSrl;


    /**
     * isRefresh and isMore are set while a page 1 refresh or a load-more is in flight; onFinish
     * and disposeRefreshState clear them and stop the matching spinner.
     */
    boolean isRefresh = false;
    boolean isMore = false;

    /**
     * Last page requested: onLoadMore pre-increments it, so after page 1 the next load asks for 2,
     * and a failed load-more moves it back by one.
     */
    private int page = 1;
    /**
     * Bumped on each pull-to-refresh. A load-more callback compares its captured copy with it and
     * does nothing if a refresh came in between, so a page 3 request sent at gen 0 whose reply
     * arrives at gen 1 is neither appended nor rolled back.
     */
    private int loadGen = 0;
    private String catId;

    /**
     * Rows shown by the list, mixing articles with inserted ad entries; it is handed to the
     * adapter at construction, and every change to it here is followed by notifyDataSetChanged.
     */
    private ArrayList<IKekeAd> mData = new ArrayList<>();

    /**
     * Night-mode flag copied from the host in onCreate; it picks the grey given to a tapped
     * Channel title.
     */
    private boolean isNight;

    /**
     * The position and category id go into the arguments Bundle so Android can restore them when
     * it re-creates the fragment; onCreate reads them back by the same keys.
     */
    public static TabProReadChildTFm newInstance(int pos, String catId) {

        TabProReadChildTFm fm = new TabProReadChildTFm();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putString("catId", catId);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_tabpro_read_child);

        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt("position");
            catId = bundle.getString("catId");
        }
        // The cast requires the host to be a BaseActivity; with no activity attached the flag
        // stays false.
        if (getActivity() != null) {
            isNight = ((BaseActivity) getActivity()).isNight;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.download).setOnClickListener(this);
        // The setup block runs only while listView is still null, so listeners and the adapter are
        // created once per fragment instance.
        if (listView == null) {
            listView = (PullDownMoreListView) view.findViewById(R.id.listView);

            mSrl = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh);
            mSrl.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);

            mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts at page 1, and a page 1 response replaces mData instead
                    // of appending to it. Pending load-more responses are dropped.
                    isRefresh = true;
                    loadGen++;
                    page = 1;
                    initData_ListView(JVolleyUtils.CACHE_ON_LOAD_NET, 1);

                }
            });
            listView.setCanLoadMore(true, true);
            listView.setOnLoadListener(new PullDownMoreListView.OnLoadMoreListener() {

                @Override
                public void onLoadMore() {
                    isMore = true;
                    // The pre-increment makes the request and page agree before the call goes out;
                    // onFinish undoes it if the load fails.
                    initData_ListView(JVolleyUtils.CACHE_ON_LOAD_NET, ++page);
                }
            });
            // The adapter is built over mData itself; initAd attaches it to the list only when an
            // activity is present.
            adapter = new RecommendChildOtherFAdapter(context, mData, true);
            initAd(listView);
            listView.setOnItemClickListener(this);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rebinds the visible rows each time the fragment returns to the foreground; any
            // exception from the adapter is printed instead of propagated.
            if (adapter != null && adapter.getData() != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs as a refresh of page 1 and shows the spinner until its onFinish
        // clears it.
        mSrl.setRefreshing(true);
        isRefresh = true;
        page = 1;
        // CACHE_ON_LOAD_LOCAL_NET is used only for this first load; refresh and load-more both
        // pass CACHE_ON_LOAD_NET.
        initData_ListView(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET, 1);
    }

    /**
     * 接口v9_news_getcolumnlist
     * post参数
     * catid
     * PageIndex
     * PageSize
     */
    private void initData_ListView(int cacheOrder, final int pageIndex) {
        // Page 1 replaces mData; a later page is appended unless a refresh started after it was
        // requested, in which case the result is dropped.
        final boolean refresh = pageIndex == 1;
        // Refresh generation at send time, checked in both callbacks of this request.
        final int gen = loadGen;
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        params.addProperty("PageIndex", pageIndex);
        // Fixed page size of 20; downloadArticle requests the same first page with the same size.
        params.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("v9_news_getcolumnlist", params, new RequestCallBack<RecommendOtherC>() {
            @Override
            public void onSuccess(ResponseInfo<RecommendOtherC> responseInfo) {
                if (responseInfo.result != null) {
                    if (refresh) {
                        mData.clear();
                        mData.addAll(responseInfo.result.data);
                        // Ads are inserted only after the page rows are in place, because their
                        // target indexes are positions within mData.
                        addKekeAd();

                        adapter.notifyDataSetChanged();
                    } else if (gen == loadGen) {
                        // An empty later page only shows a toast saying there is no data; whether
                        // page is rolled back is decided in onFinish by isFromSuccess alone.
                        if (responseInfo.result.data.size() > 0) {
                            mData.addAll(responseInfo.result.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast("暂无数据");
                        }
                    }
                }
            }

            @Override
            public void onFinish(boolean isFromSuccess) {
                super.onFinish(isFromSuccess);
                if (refresh) {
                    mSrl.setRefreshing(false);
                    isRefresh = false;
                } else {
                    // Moves page back so the next load-more retries the same page, but only if no
                    // refresh came in between and no newer load-more has moved page. Example: page
                    // 2 fails while page is still 2, so page returns to 1 and the next onLoadMore
                    // asks for 2 again.
                    if (!isFromSuccess && gen == loadGen && page == pageIndex) {
                        page--;
                    }
                    // The load-more footer is stopped even when the result was dropped by the
                    // generation check.
                    listView.onLoadMoreFinish();
                    isMore = false;
                }
            }
        }, cacheOrder);
    }


    /**
     * Stops whichever spinner is active. A refresh takes precedence, so with both flags set only
     * the refresh spinner stops and isMore stays true.
     */
    public void disposeRefreshState() {
        if (isRefresh) {
            mSrl.setRefreshing(false);
            isRefresh = false;
        } else if (isMore) {
            listView.onLoadMoreFinish();
            isMore = false;
        }
    }


    /**
     * Inserts ads from the cached ad_list JSON into mData at the configured indexes, in array
     * order. Each insert shifts later rows, so each index counts earlier inserts, and the loop
     * stops at the first index past mData's size or when the ads run out. With indexes {3, 8}, two
     * ads and 5 rows, the first ad goes to 3 (6 rows) and index 8 ends the loop.
     */
    private void addKekeAd() {
        AdShowEntity adShowEntity = AdShowEntity.getAdByAId(AdShowEntity.ID_PROGRAM_LIST);
        if (adShowEntity != null && adShowEntity.mAdIsShow && adShowEntity.mAdIndexs.length > 0) {
            String json = BigJsonConfig.getInstance().getString("ad_list");
            if (!TextUtils.isEmpty(json)) {
                try {
                    //解析广告信息转为RecommendPic
                    ArrayList<RecommendPic> adList = JsonFactory.fromJson(json, new TypeToken<ArrayList<RecommendPic>>() {
                    }.getType());
                    // The requested ad count equals the number of configured slots; the loop below
                    // also copes with fewer ads coming back.
                    ArrayList<RecommendPic> ads = AdRandomUtils.getAdsByType(adList, -1, 6, adShowEntity.mAdIndexs.length);
                    if (ads != null && ads.size() > 0) {
                        for (int i = 0; i < adShowEntity.mAdIndexs.length; i++) {
                            if (i < ads.size() && adShowEntity.mAdIndexs[i] <= mData.size()) {
                                mData.add(adShowEntity.mAdIndexs[i], ads.get(i));
                            } else {
                                break;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Attaches the adapter to the list; with no activity the list is left without one.
     */
    private void initAd(ListView m_listView) {
        if (getActivity() == null) {
            return;
        }
        m_listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView t_title = (TextView) view.findViewById(R.id.item_title);
        IKekeAd object = mData.get(position);
        // Channel rows open through ArticleManager, and their title then turns to a grey chosen by
        // isNight.
        if (object instanceof Channel) {
            Channel music = (Channel) object;
            ArticleManager.enterAD(this.getActivity(), music);
            if (isNight) {
                t_title.setTextColor(0xff999999);
            } else {
                t_title.setTextColor(0xff666666);
            }
        } else if (object instanceof RecommendPic) {
            //点击事件
            RecommendPic pic = (RecommendPic) object;
            // The banner click is reported before navigating. from_type chooses the target: 0
            // opens the program detail, 1 the video top list and 2 a web page; any other value
            // only records the click.
            KVolley.addBannerClickRate(pic.banner_id);
            switch (pic.from_type) {
                case 0:
                    // The flag argument is isBook == 0, so an isBook of 0 is passed as true.
                    ProgramDetailActivity.launch(getActivity(), pic.id, pic.type, pic.dir_type, pic.isBook == 0,
                            pic.vip_type, pic.vip_free, pic.skip_type);
                    break;
                case 1:
                    VideoTopListActivity.launch(getActivity(), VideoTopEntity.fromBanner(pic));
                    break;
                case 2:
                    BaseWebActivity.launch(getActivity(), pic.url);
                    break;
            }


        }
    }

    @Override
    public void onClick(View v) {
        // The confirmation dialog needs an attached activity and a true result from
        // isLoginAndGoLogin; the login check is made only when an activity is present.
        if (getActivity() == null || !BaseApplication.getInstance().isLoginAndGoLogin()) {
            return;
        }
        new AlertDialog(getActivity()).builder()
                .setTitle("下载")
                .setMsg("即将下载当前列表")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadArticle();
                    }
                }).show();
    }


    /**
     * Fetches page 1 from the network again, independent of what the list shows, and passes the
     * raw rows without ads to DownloadArticleManager.
     */
    private void downloadArticle() {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        params.addProperty("PageIndex", 1);
        params.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("v9_news_getcolumnlist", params, new RequestCallBack<RecommendOtherC>() {
            @Override
            public void onSuccess(ResponseInfo<RecommendOtherC> responseInfo) {
                if (responseInfo.result != null) {
                    new DownloadArticleManager().startDownload(getActivity(), responseInfo.result.data);
                }
            }

            @Override
            public void onFinish(boolean isFromSuccess) {
                super.onFinish(isFromSuccess);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_NET);
    }

}
