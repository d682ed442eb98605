/*
 * Provides a friend search screen. A typed keyword is saved to search history, then sent to
 * "customer_searchuser" in pages of 20. Results build up in searchData, which AddFriendAdapter
 * shows in a pull-to-refresh list that loads further pages from its bottom edge. Four share items
 * pass a share target to ShareManager.shareSingle. The static launch method opens
 * SearchGroupActivity on its friend tab instead of this activity.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.adapter.AddFriendAdapter;
import com.quaviza.db.SearchHistoryDbAdapter;
import com.quaviza.entity.FansEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ShareManager;
import com.quaviza.widget.SettingItemView;
import com.velviria.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class FriendAddActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    ImageView mTitleGoback;
    TextView mTitleContent;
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
     * Holds the keyword of the last fresh search. Load-more requests reuse it, so edits made in
     * the box afterwards do not change which query is paged.
     */
    private String currentKey;
    /**
     * The same list object is given to the adapter. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<FansEntity> searchData = new ArrayList<>();
    private AddFriendAdapter addFriendAdapter;
    public static void launch(Context context) {
        SearchGroupActivity.launch(context, R.id.tab_friend);
    }

    /**
     * The next page to request. It is reset to 1 for a fresh search and incremented only when a
     * page returns rows. For example, after pages 1 and 2 have loaded, it is 3.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_add);
        mTitleGoback = findViewById(R.id.title_goback);
        mTitleContent = findViewById(R.id.title_content);
        mSearchEtInput = findViewById(R.id.search_et_input);
        mClearEdit = findViewById(R.id.clear_edit);
        mSearch = findViewById(R.id.search);
        mShareChat = findViewById(R.id.share_chat);
        mSharePhone = findViewById(R.id.share_phone);
        mShareSina = findViewById(R.id.share_sina);
        mShareTencent = findViewById(R.id.share_tencent);
        mResultListView = findViewById(R.id.result_listView);
        mContainer = findViewById(R.id.container);

        pageIndex = 1;
        addFriendAdapter = new AddFriendAdapter(this, searchData);
        mResultListView.setAdapter(addFriendAdapter);
        mTitleContent.setText("添加好友");
        mTitleGoback.setOnClickListener(this);
        mClearEdit.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mSearchEtInput.setOnEditorActionListener(this);
        mShareChat.setOnClickListener(shareOnclick);
        mSharePhone.setOnClickListener(shareOnclick);
        mShareSina.setOnClickListener(shareOnclick);
        mShareTencent.setOnClickListener(shareOnclick);
        // Only the pull-from-bottom gesture is enabled, and it drives onPullUpToRefresh's
        // load-more.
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
                // Load-more requests the current pageIndex for the stored key and does not re-read
                // the input box.
                goSearch(currentKey, true);

            }
        });
        mResultListView.setOnItemClickListener((parent, view, position, id) -> {
            // The list position is reduced by one before it is passed to the adapter.
            UserHomeActivity.launch(context, addFriendAdapter.getItemId(position - 1));
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mTitleGoback) {
            finish();
        } else if (v == mClearEdit) {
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

    /**
     * A fresh search (isAdd false) or a reload. An empty keyword only shows a toast. Otherwise the
     * keyword is saved to history before the request is sent.
     */
    private void goSearch(boolean isAdd) {
        String key = mSearchEtInput.getText().toString();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索关键字");
            return;
        }
        SearchHistoryDbAdapter.getInstance(getApplicationContext()).saveSearchHistory(key);

        goSearch(key, isAdd);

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
                // Only fresh searches show the blocking dialog. Load-more relies on the list's own
                // indicator, which onFinish completes.
                if (!isAdd)
                    showProgressDialog();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                try {
                    if (isAdd)
                        mResultListView.onRefreshComplete();
                    else
                        closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<FansEntity>> info) {
                try {
                    if (!isAdd) {
                        // A fresh search replaces the old results, while load-more appends to
                        // them.
                        searchData.clear();
                    }
                    // A non-empty page shows the container, appends the rows and advances
                    // pageIndex. An empty load-more page shows a toast and keeps the list. An
                    // empty fresh search hides the container.
                    if (info.result.size() > 0) {
                        mContainer.setVisibility(View.VISIBLE);
                        searchData.addAll(info.result);
                        addFriendAdapter.notifyDataSetChanged();
                        pageIndex++;
                    } else {
                        if (isAdd) {
                            showToast("没有数据了");
                            return;
                        }
                        showToast("没有搜索到结果");
                        mContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private View.OnClickListener shareOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts from WEIXIN_CIRCLE and is overwritten when the clicked view matches one of
            // the four share items.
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
            ShareManager.shareSingle(((Activity) context), type);
        }
    };
}
