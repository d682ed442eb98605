/*
 * Shows the comment list for one category in a RecyclerView inside a RecyclerRefreshLayout, with
 * posting, replying and a praise toggle. onRefreshing resets pageIndex to 1 and calls
 * getData(true), while onLoadMore calls getData(false). A successful response advances pageIndex
 * and goes to parseData. parseData clears the adapter on refresh, appends the page and sets the
 * adapter's load state. A tapped item puts replyParams into reply mode and sets insertPosition
 * just after it; each post's onFinish returns both to top-level mode. praise flips a check box at
 * once and flips it back if the request fails.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.activity.boutique.adapter.ProgramCommentAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.PrgramCommentEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.SystemUtils;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.JsonFactory;

import java.util.ArrayList;

/**
 * 课程评论
 */
public class ProgramNewCommentFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {


    private int pageIndex = 1;
    private int pageCount = 1;
    private static final String CAT_ID = "catId";

    private String catId;

    public static ProgramNewCommentFragment newInstance(String catId) {
        ProgramNewCommentFragment fragment = new ProgramNewCommentFragment();
        Bundle args = new Bundle();
        args.putString("catId", catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments catId stays null and is sent as such.
        if (getArguments() != null)
            catId = getArguments().getString("catId");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels / 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view already held in rootView is returned again instead of being inflated anew.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_program_comment, container, false);
        }
        return rootView;
    }

    ProgramCommentAdapter mCommendAdapter;
    RecyclerRefreshLayout swipe_layout;
    RecyclerView recyclerView;
    CheckedTextView mBtPublish;
    EmojiEditText mEtContent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView has to run first, because the response handlers use the views and
        // adapter it assigns.
        initRecyclerView();
        getData(true);
    }

    private void getData(final boolean isRefresh) {

        JsonObject request = new JsonObject();
        request.addProperty("catid", catId);
        request.addProperty("PageIndex", pageIndex);
        JVolleyUtils.getInstance().send("v9_news_categorycommentlist", request, new RequestCallBack<JsonElement>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                // Paging works as in the list version. Example: after page 1 loads, pageIndex is 2
                // for the next load-more.
                pageCount = info.responseEntity.pageCount;
                pageIndex++;

                parseData(isRefresh, info.result);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // Only failure stops the indicator here; on success parseData calls onComplete.
                swipe_layout.onComplete();
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
            }
        });
    }

    ArrayList<PrgramCommentEntity> tempList;

    private void parseData(boolean isRefresh, JsonElement result) {
        // A response that arrives after the view is gone is dropped.
        View view = getView();
        if (view == null)
            return;
        tempList = (ArrayList<PrgramCommentEntity>) JsonFactory.fromJson(result, new TypeToken<ArrayList<PrgramCommentEntity>>() {
        }.getType());
        if (tempList == null || (tempList.size() == 0 && isRefresh)) {
            mNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        swipe_layout.onComplete();
        // A refresh replaces the contents, while load-more appends to them.
        if (isRefresh)
            mCommendAdapter.clear();
        if (tempList != null)
            mCommendAdapter.addAll(tempList);
        // 2: more can be loaded, 1: nothing more
        mCommendAdapter.setState(tempList != null && tempList.size() != 0 ? 2 : 1, true);
    }

    JsonObject replyParams;
    int insertPosition;
    View mNoData;

    private void initRecyclerView() {
        // replyParams is built before the listeners are attached, because the item click and
        // comment write into it.
        replyParams = new JsonObject();
        replyParams.addProperty("catid", catId);
        replyParams.addProperty("username", BaseApplication.getInstance().userName);
        replyParams.addProperty("typeflag", 0);

        swipe_layout = (RecyclerRefreshLayout) findViewById(R.id.sr_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mEtContent = (EmojiEditText) findViewById(R.id.et_content);
        mBtPublish = (CheckedTextView) findViewById(R.id.bt_publish);
        mNoData = findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mCommendAdapter = new ProgramCommentAdapter(getActivity());
        recyclerView.setAdapter(mCommendAdapter);
        swipe_layout.setSuperRefreshLayoutListener(this);

        mBtPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });

        mCommendAdapter.setOnItemClickListener(new OSCBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // The adapter position is used directly, with no header offset. The reply will
                // land just below the tapped item.
                PrgramCommentEntity entity = (PrgramCommentEntity) mCommendAdapter.getItem(position);
                insertPosition = position + 1;
                mEtContent.setText("");
                mEtContent.requestFocus();
                SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
                replyParams.addProperty("replyid", entity.getId());
                replyParams.addProperty("typeflag", 1);
                mEtContent.setHint("" + context.getString(R.string.reply_to_person, entity.getUsername() + ""));
            }
        });
    }

    private void comment() {
        String data = mEtContent.getText().toString();
        if (TextUtils.isEmpty(mEtContent.getText()))
            return;
        replyParams.addProperty("content", data);
        JVolleyUtils.getInstance().send("v9_news_categorycomment", replyParams, new RequestCallBack<PrgramCommentEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mEtContent.setText("");
                        mEtContent.setHint(R.string.write_thread);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<PrgramCommentEntity> info) {
                        showToast(info.responseEntity.msg + "");
                        mNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Same clamped insert as the list version. Example: insertPosition 5 with
                        // 3 items places the reply at index 3.
                        if (mCommendAdapter.getItems().size() == 0)
                            mCommendAdapter.addItem(info.result);
                        else
                            mCommendAdapter.addItem(Math.min(insertPosition, mCommendAdapter.getItems().size()), info.result);
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        super.onFailure(uError);
                    }

                    @Override
                    public void onFinish(boolean fromSuccess) {
                        super.onFinish(fromSuccess);
                        // Every finished post returns to top-level mode.
                        replyParams.addProperty("typeflag", 0);
                        insertPosition = 0;
                    }
                }
        );
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefreshing() {
        // Called by the refresh layout on pull-down.
        pageCount = 1;
        pageIndex = 1;
        getData(true);
    }

    @Override
    public void onLoadMore() {
        getData(false);
    }

    /**
     * Returns early when the view or entity is null. The request sends type 1 and the comment id.
     */
    private void praise(final CheckedTextView mBtPraise, final PrgramCommentEntity mEntity) {
        if (mBtPraise == null || mEntity == null)
            return;


        final JsonObject params = new JsonObject();
        params.addProperty("type", 1);
        params.addProperty("id", mEntity.getId());

        JVolleyUtils.getInstance().send("v9_news_commentpraise", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("----->params:" + String.valueOf(params));
                LogUtils.d("----->method:v9_news_commentpraise");
                // Flips the check state before the server answers; onFailure flips it back.
                mBtPraise.setChecked(!mBtPraise.isChecked());
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                LogUtils.d("--->info res:" + String.valueOf(info.result));
                LogUtils.d("--->info entity:" + info.responseEntity);
                // Shows the entity's praisecount plus one, formatted by NumOver1000.
                mBtPraise.setText("" + NumUtils.NumOver1000(mEntity.getPraisecount() + 1));
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                mBtPraise.setChecked(!mBtPraise.isChecked());
                LogUtils.d("---->error:" + uError.code);
            }
        });
    }
}
