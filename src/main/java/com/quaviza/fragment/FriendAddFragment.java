/*
 * Searches users and shows the results in a list that pages. A search from the button or the
 * keyboard resets pageIndex to 1, saves the key to history and replaces the results. A pull-up
 * asks for the next page of the last key and appends it. searchData is the list the adapter shows,
 * so the request callback edits it in place and notifies the adapter. The share rows go through
 * one listener that maps each row to a share platform.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.AddFriendAdapter;
import com.quaviza.db.SearchHistoryDbAdapter;
import com.quaviza.entity.FansEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ShareManager;
import com.quaviza.widget.SettingItemView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velviria.R;

import java.util.ArrayList;

/**
 * Friend tab of the search screen (FriendAddActivity.launch opens it): searches users by keyword
 * (customer_searchuser, pages of 20, pulling up appends the next page), a result opens the user's
 * home, and the share rows invite friends through WeChat, QQ, Weibo or SMS.
 */
public class FriendAddFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    EditText mSearchEtInput;
    ImageView mClearEdit;
    TextView mSearch;
    SettingItemView mShareChat;
    SettingItemView mSharePhone;
    SettingItemView mShareSina;
    SettingItemView mShareTencent;
    PullToRefreshListView mResultListView;
    FrameLayout mContainer;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * The key of the last search that started at page 1, reused for pull-up paging.
     */
    private String currentKey;
    private final ArrayList<FansEntity> searchData = new ArrayList<>();
    private AddFriendAdapter addFriendAdapter;
    /** The 1-based page to request next; it advances only when a page returns results. */
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_add, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment can outlive its view, so a recreated view restarts paging at page 1 while
        // searchData keeps the earlier results.
        pageIndex = 1;
        addFriendAdapter = new AddFriendAdapter(getActivity(), searchData);
        mResultListView.setAdapter(addFriendAdapter);
        mClearEdit.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mSearchEtInput.setOnEditorActionListener(this);
        mShareChat.setOnClickListener(shareOnclick);
        mSharePhone.setOnClickListener(shareOnclick);
        mShareSina.setOnClickListener(shareOnclick);
        mShareTencent.setOnClickListener(shareOnclick);
        // Only pulling from the bottom is enabled, because paging only ever appends.
        mResultListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mResultListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                goSearch(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上拉加载更多");
                // The next page is for the last searched key, not for unsent input.
                goSearch(currentKey, true);
            }
        });
        // The list's header row takes position 0.
        mResultListView.setOnItemClickListener((parent, v, position, id) ->
                UserHomeActivity.launch(getActivity(), addFriendAdapter.getItemId(position - 1)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mClearEdit) {
            mSearchEtInput.setText("");
        } else if (v == mSearch) {
            pageIndex = 1;
            goSearch(false);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageIndex = 1;
            goSearch(false);
            return true;
        }
        return false;
    }

    /** A fresh search (isAdd false) starts at page 1; the key is saved to the search history. */
    private void goSearch(boolean isAdd) {
        // Not trimmed, so leading and trailing spaces are sent as typed.
        String key = mSearchEtInput.getText().toString();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索关键字");
            return;
        }
        // Every submitted key is saved to history, even if the request then fails.
        SearchHistoryDbAdapter.getInstance(getActivity().getApplicationContext()).saveSearchHistory(key);
        goSearch(key, isAdd);
        // Set after the request has gone out; that request uses the pageIndex the caller just
        // reset.
        currentKey = key;
    }

    private void goSearch(String key, final boolean isAdd) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        jsonObject.addProperty("keyword", key);
        JVolleyUtils.getInstance().send("customer_searchuser", jsonObject, new RequestCallBack<ArrayList<FansEntity>>() {
            @Override
            public void onStart() {
                // A pull-up shows the list's own loading footer instead, which onFinish completes.
                if (!isAdd) showProgressDialog();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                // Skips UI work when the list field is null.
                if (mResultListView == null) return;
                if (isAdd) {
                    mResultListView.onRefreshComplete();
                } else {
                    closeProgressDialog();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<FansEntity>> info) {
                // A null result leaves the list untouched, even for a search that started at page
                // 1.
                if (mResultListView == null || info == null || info.result == null) return;
                if (!isAdd) {
                    searchData.clear();
                }
                // pageIndex only advances here. A new search sends page 1; 20 results move it to
                // 2, so the next pull-up asks for page 2. An empty page while appending leaves it
                // unchanged, so pulling again asks for the same page.
                if (info.result.size() > 0) {
                    mContainer.setVisibility(View.VISIBLE);
                    searchData.addAll(info.result);
                    addFriendAdapter.notifyDataSetChanged();
                    pageIndex++;
                } else if (isAdd) {
                    showToast("没有数据了");
                } else {
                    showToast("没有搜索到结果");
                    // The result container is hidden only when a new search finds nothing, not
                    // when paging runs out.
                    mContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Initialised when the fragment is constructed, so it is ready by the time onViewCreated
     * assigns it. Any view that none of the four rows matches falls back to WEIXIN_CIRCLE.
     */
    private final View.OnClickListener shareOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SHARE_MEDIA type = SHARE_MEDIA.WEIXIN_CIRCLE;
            if (v == mShareChat) {
                type = SHARE_MEDIA.WEIXIN;
            } else if (v == mShareTencent) {
                type = SHARE_MEDIA.QQ;
            } else if (v == mShareSina) {
                type = SHARE_MEDIA.SINA;
            } else if (v == mSharePhone) {
                type = SHARE_MEDIA.SMS;
            }
            Activity activity = getActivity();
            // Skipped while the fragment is detached.
            if (activity != null) ShareManager.shareSingle(activity, type);
        }
    };
}
