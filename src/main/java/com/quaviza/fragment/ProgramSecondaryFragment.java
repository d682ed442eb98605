/*
 * Shows one category's sub-programs in a pull-to-refresh list. The category id and a sort choice
 * come from the fragment arguments. Pages of 20 are requested through JVolleyUtils, with a page
 * counter that a pull down resets and network results advance. Pull down replaces the list, and
 * pull up appends the next page. When an ad configuration is present, the menu adapter is wrapped
 * in a native-ad adapter at fixed positions, and item clicks are mapped back to menu positions
 * before the detail screen opens.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.adapter.ProgramMenuAdapter;
import com.quaviza.entity.AdShowEntity;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.velviria.R;
import com.youdao.sdk.nativeads.ViewBinder;
import com.youdao.sdk.nativeads.YouDaoAdAdapter;
import com.youdao.sdk.nativeads.YouDaoNativeAdPositioning;
import com.youdao.sdk.nativeads.YouDaoNativeAdRenderer;

import java.util.ArrayList;
import java.util.List;

public class ProgramSecondaryFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Sent as PageSize with every request.
     */
    private static final int PAGE_SIZE = 20;
    PullToRefreshListView listView;
    ProgramMenuAdapter menuAdapter;
    ArrayList<ProgramMenu> menus;
    private String catId;
    private SortType sortType;
    /**
     * The constant is picked by the ordinal passed as position, and its orderBy text is sent as
     * the Sort field.
     */
    private enum SortType {
        default_sort("sort desc"),
        update_time("updatetime desc"),
        cat_id("cidf desc");
        public String orderBy;

        SortType(String s) {
            orderBy = s;
        }
    }

    public static ProgramSecondaryFragment newInstance(int position, String catId) {
        ProgramSecondaryFragment f = new ProgramSecondaryFragment();
        Bundle args = new Bundle();
        args.putString("catId", catId);
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catId = getArguments().getString("catId");
        // position must be 0, 1 or 2, or values() throws ArrayIndexOutOfBoundsException. For
        // example, 1 selects update_time and sends "updatetime desc".
        sortType = SortType.values()[getArguments().getInt("position")];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_secondary, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        // BOTH enables the pull-down refresh and the pull-up load-more callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull down restarts at page 1 and asks loadData to clear the list before adding.
                page = 1;
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull up keeps the current page, so it requests the page after the last network
                // result and appends it.
                loadData(false);
            }
        });
    }

    /**
     * Index of the next page to request. It starts at 1 and is advanced only in onSuccess.
     */
    int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        menus = new ArrayList<>();
        menuAdapter = new ProgramMenuAdapter(getActivity(), menus);
        // menus and menuAdapter must exist before setupAdapter, which may wrap menuAdapter in the
        // ad adapter.
        setupAdapter();
        showProgressDialog();
        loadData(true);
    }

    /**
     * clear decides whether a successful non-empty result replaces the list or is appended. The
     * request uses the current catId, page and sort.
     */
    private void loadData(final boolean clear) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", catId);
        jsonObject.addProperty("PageIndex", page);
        jsonObject.addProperty("PageSize", PAGE_SIZE);
        jsonObject.addProperty("Sort", sortType.orderBy);
        JVolleyUtils.getInstance().send("v9_news_getsubcategorys", jsonObject, new RequestCallBack<List<ProgramMenu>>() {
            @Override
            public void onFinish(boolean cached) {
                closeProgressDialog();
                listView.onRefreshComplete();
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);

            }

            @Override
            public void onSuccess(ResponseInfo<List<ProgramMenu>> responseInfo) {
                try {
                    if (responseInfo.result != null && responseInfo.result.size() != 0) {
                        if (clear) {
                            menus.clear();
                        }
                        // A result marked as coming from the cache leaves page unchanged. Only a
                        // network result moves it on, for example from 1 to 2.
                        if (!responseInfo.resultFormCache) {
                            page++;
                        }
                        menus.addAll(responseInfo.result);
                        menuAdapter.notifyDataSetChanged();
                        listView.onRefreshComplete();
                    } else {
                        // An empty or null result keeps the current items and only tells the user
                        // that everything is loaded.
                        listView.onRefreshComplete();
                        showToast("数据已全部加载完毕");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeProgressDialog();
            }
        }, page == 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }

    private YouDaoAdAdapter adAdapter;

    /**
     * Ads are used only when the entry for this id exists, is marked to show, and lists at least
     * one index. Each index becomes a fixed ad slot, and ads are rendered with the menu item
     * layout's title, chapter and image views. Otherwise the plain menu adapter is set.
     */
    private void setupAdapter() {
        AdShowEntity adEntity = AdShowEntity.getAdById("0193a23ba9462ca6403cb94698d15381");
        if (adEntity != null && adEntity.mAdIsShow && adEntity.mAdIndexs.length > 0) {
            YouDaoNativeAdPositioning.Builder builder = YouDaoNativeAdPositioning.newBuilder();
            for (int index : adEntity.mAdIndexs) {
                builder.addFixedPosition(index);
            }
            adAdapter = new YouDaoAdAdapter(getActivity(), menuAdapter, builder.build());
            YouDaoNativeAdRenderer adRenderer =
                    new YouDaoNativeAdRenderer(
                            new ViewBinder.Builder(R.layout.item_program_menu)
                                    .titleId(R.id.title)
                                    .textId(R.id.chapter)
                                    .iconImageId(R.id.image)
                                    .build());
            adAdapter.registerAdRenderer(adRenderer);
            adAdapter.loadAds("0193a23ba9462ca6403cb94698d15381");
            listView.setAdapter(adAdapter);
        } else {
            listView.setAdapter(menuAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without ads, adAdapter is null, the exception is caught, and position is used less the header rows.
        // A mapped position outside menus is ignored too.
        try {
            // because of header view and move the first item adapteritem to listitem
            position = position - listView.getRefreshableView().getHeaderViewsCount();
            int childPosition = adAdapter.getOriginalPosition(position);
            if (childPosition >= 0 && childPosition < menus.size()) {
                position = childPosition;
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // isBook is true when is_book equals "0". The numeric catid is turned into a String by
            // concatenation.
            boolean isBook = "0".equals(menus.get(position).is_book);
            ProgramDetailActivity.launch(getActivity(), menus.get(position).catid + "", menus.get(position).type, menus.get(position).dir_type, isBook, menus.get(position).vip_type, menus.get(position).vip_free, menus.get(position).skip_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
