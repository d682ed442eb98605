/*
 * Shows the comment list for one category in a pull-to-refresh list, lets the user post a comment
 * or reply to a tapped one, and passes scroll offsets to the host activity when it implements
 * OnHideListener. getData requests the page in pageIndex. On success it advances pageIndex and
 * hands the parsed rows to parseData, which passes the refresh flag on to the adapter's bindData.
 * Posting and item taps share replyParams and insertPosition: a tap switches to reply mode, and
 * the finish of each post request switches back to a top-level comment. onScroll records the
 * height and top of each first visible row so that getScrollY can estimate the absolute scroll
 * offset.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.CommentAdapter;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.PrgramCommentEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.SystemUtils;
import com.velviria.R;
import com.news.utils.JsonFactory;

import java.util.ArrayList;

/**
 * 课程评论
 */
public class ProgramCommentFragment extends BaseScrollFragment implements AdapterView.OnItemClickListener {


    /**
     * Next page to request. It starts at 1, grows by one after each successful load and is set
     * back to 1 by pull-down.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    private static final String CAT_ID = "catId";

    private String catId;

    /**
     * The category id goes into the arguments under "catId", and onCreate reads it back from
     * there.
     */
    public static ProgramCommentFragment newInstance(String catId) {
        ProgramCommentFragment fragment = new ProgramCommentFragment();
        Bundle args = new Bundle();
        args.putString("catId", catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment has to be created through
        // newInstance.
        catId = getArguments().getString("catId");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels / 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_program_comment, container, false);
        mNoData = v.findViewById(R.id.no_data);
        mListView = (PullToRefreshListView) v.findViewById(R.id.listView);
        mEtContent = (EmojiEditText) v.findViewById(R.id.et_content);
        mBtPublish = (CheckedTextView) v.findViewById(R.id.bt_publish);
        return v;
    }

    CommentAdapter adapter;
    PullToRefreshListView mListView;
    CheckedTextView mBtPublish;
    EmojiEditText mEtContent;
    View mNoData;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // The list's inner padding is zeroed only when the host is not an OnHideListener. Hosts
        // that are one get padding and top changes from the scroll callbacks instead.
        if (activity != null && !(activity instanceof OnHideListener))
            mListView.getRefreshableView().setPadding(0, 0, 0, 0);
        initView();
        // replyParams must exist before any tap or publish, because onItemClick, comment and
        // onInputClose all write into it.
        insertPosition = 0;
        mListView.setOnScrollListener(this);
        replyParams = new JsonObject();
        replyParams.addProperty("catid", catId);
        replyParams.addProperty("username", BaseApplication.getInstance().userName);
        replyParams.addProperty("typeflag", 0);
        getData(true);
    }

    private void initView() {
        adapter = new CommentAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        mBtPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });

        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Resetting to 1 before getData makes the refresh ask for page 1 again.
                pageCount = 1;
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上拉加载更多");
                // No reset here: pageIndex already points one past the last page loaded.
                getData(false);
            }
        });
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
                // Example: a refresh loads page 1 and pageIndex becomes 2, so the next pull-up
                // requests page 2. A failure leaves pageIndex unchanged, so a retry asks for the
                // same page.
                pageCount = info.responseEntity.pageCount;
                pageIndex++;
                parseData(isRefresh, info.result);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Runs after success or failure, so the refresh indicator always stops.
                mListView.onRefreshComplete();
            }
        });
    }

    private void parseData(boolean isRefresh, JsonElement result) {
        try {
            // Any exception while parsing or binding is only printed, and the views keep their
            // previous state.
            ArrayList<PrgramCommentEntity> list = (ArrayList<PrgramCommentEntity>) JsonFactory.fromJson(result, new TypeToken<ArrayList<PrgramCommentEntity>>() {
            }.getType());
            // The empty view appears when parsing gives null, or when a refresh returns zero rows.
            // An empty page during load-more keeps the existing list visible.
            if (list == null || (list.size() == 0 && isRefresh)) {
                mNoData.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            } else {
                mNoData.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
            adapter.bindData(isRefresh, list);
            mListView.onRefreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    JsonObject replyParams;
    int insertPosition;

    private void comment() {
        String data = mEtContent.getText().toString();
        // Empty input returns without a request. The sent params also carry catid, username,
        // typeflag and any replyid set by an earlier tap.
        if (TextUtils.isEmpty(mEtContent.getText()))
            return;
        replyParams.addProperty("content", data);
        JVolleyUtils.getInstance().send("v9_news_categorycomment", replyParams, new RequestCallBack<PrgramCommentEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The input is cleared in onStart, so the text is gone even if the request
                        // later fails.
                        mEtContent.setText("");
                        mEtContent.setHint(R.string.write_thread);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<PrgramCommentEntity> info) {
                        showToast(info.responseEntity.msg + "");
                        mNoData.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        // With an empty adapter the new comment is simply added. Otherwise it goes
                        // in at insertPosition, clamped to the row count. Example: tapping row 3
                        // gives insertPosition 4, but if only 2 rows remain it is placed at 2. A
                        // top-level post has insertPosition 0 and lands first.
                        if (adapter.getCount() == 0)
                            adapter.addItem(info.result);
                        else
                            adapter.addItem(info.result, Math.min(insertPosition, adapter.getCount()));
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        super.onFailure(uError);
                    }

                    @Override
                    public void onFinish(boolean fromSuccess) {
                        super.onFinish(fromSuccess);
                        // Resets to top-level mode after every post, whatever the result.
                        insertPosition = 0;
                        replyParams.addProperty("typeflag", 0);
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView mCommentList = mListView.getRefreshableView();
        // The list position counts header views, so the header count is subtracted to get the
        // adapter index. Example: with one header, tapping position 3 gives index 2 and
        // insertPosition 3, just below the tapped comment.
        if (adapter.getItem(position - mCommentList.getHeaderViewsCount()) instanceof PrgramCommentEntity) {
            PrgramCommentEntity entity = (PrgramCommentEntity) adapter.getItem(position - mCommentList.getHeaderViewsCount());
            insertPosition = position - mCommentList.getHeaderViewsCount() + 1;
            mEtContent.setText("");
            mEtContent.requestFocus();
            SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
            replyParams.addProperty("replyid", entity.getId());
            replyParams.addProperty("typeflag", 1);
            mEtContent.setHint("" + context.getString(R.string.reply_to_person, entity.getUsername() + ""));
        }
    }

    /**
     * Reverts the hint and typeflag to top-level mode. insertPosition is left as it was.
     */
    public void onInputClose() {
        mEtContent.setHint(R.string.write_thread);
        replyParams.addProperty("typeflag", 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // scrollFlag is true only while the finger drags, and onScroll forwards padding changes
        // only then. On fling or idle the host gets reCalculateTop with the last offset and
        // whether it is negative.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            scrollFlag = true;
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnHideListener) {
                ((OnHideListener) activity).reCalculateTop(lastOffsetY, lastOffsetY < 0);
            }
            scrollFlag = false;
        }
    }

    /**
     * Holds the getScrollY value from the previous onScroll call.
     */
    private boolean scrollFlag = false;
    private int lastOffsetY = 0;

    /**
     * Maps each row position to the height and top last measured while it was the first visible
     * row.
     */
    private SparseArray<ItemRecover> recordSp = new SparseArray<>(0);
    private int mCurrentFirstVisibleItem = 0;

    /**
     * Adds the recorded heights of the rows above the first visible one, then subtracts that row's
     * top. Example: rows 0 and 1 recorded at 100 and 120 px, with row 2 first at top -30, gives
     * 220 - (-30) = 250. Rows never recorded count as 0.
     */
    private int getScrollY() {
        int height = 0;
        for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
            ItemRecover itemRecover = recordSp.get(i);
            if (itemRecover != null) {
                height += itemRecover.height;
            }
        }
        ItemRecover itemRecover = recordSp.get(mCurrentFirstVisibleItem);
        if (itemRecover == null) {
            itemRecover = new ItemRecover();
        }
        return height - itemRecover.top;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mCurrentFirstVisibleItem = firstVisibleItem;
        // Child 0 is the topmost visible view, so it belongs to firstVisibleItem.
        View firstView = view.getChildAt(0);
        if (firstView != null) {
            ItemRecover itemRecord = recordSp.get(firstVisibleItem);
            if (itemRecord == null) {
                itemRecord = new ItemRecover();
            }
            itemRecord.height = firstView.getHeight();
            itemRecord.top = firstView.getTop();
            recordSp.append(firstVisibleItem, itemRecord);
        }
        int scrollY = getScrollY();
        if (scrollFlag) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnHideListener) {
                ((OnHideListener) activity).setPaddingTop(lastOffsetY - scrollY);
            }
        }
        lastOffsetY = scrollY;
    }

    /**
     * Height and top of one row in pixels, as last measured in onScroll.
     */
    class ItemRecover {
        public int height = 0;
        public int top = 0;
    }
}
