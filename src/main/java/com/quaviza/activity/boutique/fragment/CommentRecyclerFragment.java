/*
 * Shows a paged list of comments for one category and posts new comments or replies through the
 * host activity's text field and publish button. getData loads pages into ProgramCommentAdapter,
 * and parseData either replaces or appends rows. A tap on a comment switches to reply mode: it
 * stores replyid, sets typeflag to 1 and records insertPosition. Reply mode ends, with typeflag
 * back to 0 and insertPosition back to 0, when a post finishes or the soft keyboard hides.
 * replyParams is built once per view and is reused by every post, and comment() overwrites its
 * content each time.
 */
package com.quaviza.activity.boutique.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.boutique.IProgramActivity;
import com.quaviza.activity.boutique.adapter.ProgramCommentAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.entity.PrgramCommentEntity;
import com.quaviza.fragment.BaseScrollFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.SoftKeyBoardListener;
import com.quaviza.utils.SystemUtils;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * 评论
 *
 */
public class CommentRecyclerFragment extends BaseScrollFragment implements OSCBaseRecyclerAdapter.OnItemClickListener {

    private static final String CAT_ID = "catId";

    private String catId;

    /**
     * Holds the next page to request. It starts at 1, a refresh sets it back to 1, and each
     * successful load increments it.
     */
    private int pageIndex = 1;

    public static CommentRecyclerFragment newInstance(String catId) {
        CommentRecyclerFragment fragment = new CommentRecyclerFragment();
        Bundle args = new Bundle();
        args.putString(CAT_ID, catId);
        fragment.setArguments(args);
        return fragment;
    }

    public CommentRecyclerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catId = getArguments().getString(CAT_ID);
        }
        // The host activity must implement IProgramActivity, or this cast throws. The fragment
        // uses the activity's text field and publish button throughout.
        programHomeActivity = (IProgramActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_program_comment_recycler, container, false);
        mNoData = findViewById(R.id.no_data);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSrLayout = (RecyclerRefreshLayout) findViewById(R.id.sr_layout);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The following steps start in top-level mode: new comments go to position 0 with typeflag
        // 0. The username is read once here, when the view is created.
        insertPosition = 0;
        replyParams = new JsonObject();
        replyParams.addProperty("catid", catId);
        replyParams.addProperty("username", BaseApplication.getInstance().userName);
        replyParams.addProperty("typeflag", 0);
        getData(true);
        // When the keyboard hides, reply mode is dropped through onInputClose. softWindowIsShow
        // lets onItemClick treat a tap as "close keyboard" first.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                programHomeActivity.getEtContent().setCursorVisible(true);
                programHomeActivity.getEtContent().requestFocus();
                softWindowIsShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                onInputClose();
                programHomeActivity.getEtContent().setCursorVisible(false);
                programHomeActivity.getEtContent().clearFocus();
                softWindowIsShow = false;
            }
        });
    }

    private IProgramActivity programHomeActivity;
    ProgramCommentAdapter adapter;

    View mNoData;
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    JsonObject replyParams;
    /**
     * Holds the adapter index where a posted comment is inserted. It is 0 for a top-level comment
     * and the tapped row's index for a reply.
     */
    int insertPosition;
    public boolean softWindowIsShow = false;

    private void initView() {
        adapter = new ProgramCommentAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        programHomeActivity.getBtPublish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    comment();
                }
            }
        });
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
    }

    /**
     * Requests the page in pageIndex. A refresh replaces the list and a load-more appends to it.
     * For example, after the first load pageIndex is 2, so the next onLoadMore requests page 2 and
     * leaves pageIndex at 3.
     */
    private void getData(final boolean isRefresh) {
        JsonObject object = new JsonObject();
        object.addProperty("catid", catId);
        object.addProperty("PageIndex", pageIndex);
        JVolleyUtils.getInstance().send("v9_news_categorycommentlist", object, new RequestCallBack<ArrayList<PrgramCommentEntity>>() {
            @Override
            public void onStart() {
                if (mSrLayout != null && !mSrLayout.isRefreshing()) {
                    mSrLayout.setRefreshing(true);
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                if (mSrLayout != null) {
                    mSrLayout.onComplete();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<PrgramCommentEntity>> info) {
                // The counter advances only on success, so a failed load-more asks for the same
                // page again next time.
                pageIndex++;
                parseData(isRefresh, info.result);
            }
        });
    }

    /**
     * Any exception while binding is caught and printed, so a bad page leaves the list as it was.
     */
    private void parseData(boolean isRefresh, ArrayList<PrgramCommentEntity> tempList) {
        try {
            // A null result shows the empty view in both modes. An empty refresh shows it too, but
            // an empty load-more keeps the rows already loaded and hides the empty view.
            if (null == tempList || (tempList.size() == 0 && isRefresh)) {
                mNoData.setVisibility(View.VISIBLE);
            } else {
                mNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            if (isRefresh) {
                adapter.resetItem(tempList);
            } else {
                adapter.addAll(tempList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the text field's content as a new comment, or as a reply if onItemClick set reply
     * mode. Blank input sends nothing.
     */
    private void comment() {
        String s = programHomeActivity.getEtContent().getText().toString();
        if (TextUtils.isEmpty(programHomeActivity.getEtContent().getText())) {
            return;
        }
        replyParams.addProperty("content", s);
        JVolleyUtils.getInstance().send("v9_news_categorycomment", replyParams, new RequestCallBack<PrgramCommentEntity>() {

            @Override
            public void onStart() {
                // The field is cleared as soon as the request starts, before the server answers,
                // so the typed text is gone even if the post fails.
                super.onStart();
                programHomeActivity.getEtContent().setText("");
                programHomeActivity.getEtContent().setHint(R.string.write_thread);
            }

            @Override
            public void onSuccess(ResponseInfo<PrgramCommentEntity> info) {
                showToast(info.responseEntity.msg + "");
                mNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // When the list is empty, the new comment is appended. Otherwise it is inserted at
                // insertPosition, so a reply to row 3 takes index 3 and pushes that row down.
                if (adapter.getCount() == 0) {
                    adapter.addItem(info.result);
                    return;
                }
                adapter.addItem(insertPosition, info.result);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Reply mode is reset after success and after failure alike. The next post is then
                // a top-level comment unless another row is tapped.
                insertPosition = 0;
                replyParams.addProperty("typeflag", 0);
            }
        });
    }

    /**
     * Called when the keyboard hides. It restores the default hint and top-level mode without
     * sending anything.
     */
    public void onInputClose() {
        programHomeActivity.getEtContent().setHint(R.string.write_thread);
        insertPosition = 0;
        replyParams.addProperty("typeflag", 0);
    }


    @Override
    public void onItemClick(int position, long itemId) {
        // If the keyboard is open, the first tap only closes it. A second tap is needed to start a
        // reply.
        if (softWindowIsShow) {
            SystemUtils.hideSoftKeyBoard(getActivity(), programHomeActivity.getEtContent());
            return;
        }
        // Positions at or past the item count are ignored, such as non-data rows the adapter may
        // show.
        if (position >= adapter.getCount()) {
            return;
        }
        PrgramCommentEntity item = adapter.getItem(position);
        // Enters reply mode for the tapped comment. Its id becomes replyid, typeflag becomes 1,
        // and the hint shows the author's name.
        insertPosition = position;
        programHomeActivity.getEtContent().setText("");
        programHomeActivity.getEtContent().requestFocus();
        SystemUtils.showSoftKeyBoard(getActivity(), programHomeActivity.getEtContent());
        replyParams.addProperty("replyid", item.getId());
        replyParams.addProperty("typeflag", 1);
        programHomeActivity.getEtContent().setHint("" + context.getString(R.string.reply_to_person, item.getUsername() + ""));
    }
}
