/*
 * Extends ListView with a footer that asks a listener for more rows, either when scrolling stops
 * on the last row in auto mode or when the footer is tapped. onScroll records positions and
 * onScrollStateChanged compares them once scrolling goes idle. mEndState decides which footer
 * layout is shown. onLoadMore sets that state to LOADING, and auto loading won't fire again until
 * the caller calls onLoadMoreComplete or onLoadMoreFinish.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velviria.R;

public class PullDownMoreListView extends ListView implements AbsListView.OnScrollListener {
    private boolean isCanLoadMore = false;// 是否可以加载数据
    private boolean isAutoLoadMore = false;//是否自动加载更多
    /**
     * Footer states kept in mEndState, which starts at 0 and so matches none of them.
     */
    private static final int LOADING = 1;
    private static final int MANUAL_LOAD_DONE = 2;
    private static final int AUTO_LOAD_DONE = 3;
    private static final int LOAD_FINISH = 4;
    private LayoutInflater mInflater;
    private View mEndRootView;// 滑到底部加载的view
    private TextView mEndLoadTipsTextView;// 底部加载提示文本
    private ProgressBar mEndLoadProgressBar;// 底部加载圆盘
    private LinearLayout ll_load_more;
    private LinearLayout ll_load_more_finish;
    private int mLastItemIndex;
    private int mEndState;
    private int mCount;
    private boolean mEnoughCount;
    private OnLoadMoreListener mLoadMoreListener;

    public PullDownMoreListView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        init(pContext);
    }

    public PullDownMoreListView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        init(pContext);
    }

    public PullDownMoreListView(Context pContext) {
        super(pContext);
        init(pContext);
    }

    /**
     * The footer is inflated only when the list has no footer yet. Turning loading off leaves the
     * footer in place until the next scroll-state change removes it.
     */
    public void setCanLoadMore(boolean isCanLoadMore, boolean isAutoLoadMore) {
        this.isCanLoadMore = isCanLoadMore;
        this.isAutoLoadMore = isAutoLoadMore;
        if (isCanLoadMore && getFooterViewsCount() == 0)
            addFooterView();
    }

    private void init(Context pContext) {
        setCacheColorHint(pContext.getResources().getColor(R.color.transparent));// 去cache效果，防止闪动
        setOnLongClickListener(null);
        mInflater = LayoutInflater.from(pContext);
        setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
        // Positions count headers and footers. With 20 rows plus the footer (21 total), first
        // visible 13 and 8 visible, both this and mCount are 20, so the list is at its end.
        mLastItemIndex = pFirstVisibleItem + pVisibleItemCount - 1;
        mCount = pTotalItemCount - 1;
        // True when not every item fits on screen.
        mEnoughCount = pTotalItemCount > pVisibleItemCount;// 有些地方根据屏幕数目，item数量
    }

    @Override
    public void onScrollStateChanged(AbsListView pView, int pScrollState) {
        if (isCanLoadMore) {
            // Auto loading needs four things: the last position visible, scrolling stopped, no
            // load running and auto mode on.
            if (mLastItemIndex == mCount && pScrollState == OnScrollListener.SCROLL_STATE_IDLE && mEndState != LOADING && isAutoLoadMore) {
                onLoadMore();
            }
        } else {
            // The footer is detached, but mEndRootView keeps the old view; a later addFooterView
            // inflates a new one.
            if (mEndRootView != null && mEndRootView.getVisibility() == View.VISIBLE) {
                mEndRootView.setVisibility(View.GONE);
                removeFooterView(mEndRootView);
            }
        }
    }

    private void addFooterView() {
        mEndRootView = mInflater.inflate(R.layout.pull_to_refresh_load_more, null);
        ll_load_more = (LinearLayout) mEndRootView.findViewById(R.id.ll_load_more);
        ll_load_more_finish = (LinearLayout) mEndRootView.findViewById(R.id.ll_load_more_finish);
        mEndLoadProgressBar = (ProgressBar) mEndRootView.findViewById(R.id.progress_load);
        mEndLoadTipsTextView = (TextView) mEndRootView.findViewById(R.id.tv_load_more);
        // A tap loads more whenever loading is enabled, in either mode and whatever mEndState
        // holds.
        mEndRootView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isCanLoadMore) {
                    onLoadMore();
                }
            }
        });
        addFooterView(mEndRootView);
        mEndState = LOAD_FINISH;
        changeEndViewByState();
    }

    private void changeEndViewByState() {
        if (isCanLoadMore) {
            switch (mEndState) {
                case LOAD_FINISH:
                    ll_load_more.setVisibility(View.GONE);
                    ll_load_more_finish.setVisibility(View.VISIBLE);
                    break;
                case LOADING:
                case AUTO_LOAD_DONE:
                    ll_load_more.setVisibility(View.VISIBLE);
                    ll_load_more_finish.setVisibility(View.GONE);
                    // The tip text, tip and spinner are reset only when the text differs from the
                    // loading string.
                    if (!mEndLoadTipsTextView.getText().toString().equals(getContext().getString(R.string.p2refresh_doing_end_refresh))) {
                        mEndLoadTipsTextView.setText(R.string.p2refresh_doing_end_refresh);
                        mEndLoadTipsTextView.setVisibility(View.VISIBLE);
                        mEndLoadProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                case MANUAL_LOAD_DONE:
                    mEndLoadTipsTextView.setText(R.string.p2refresh_end_click_load_more);
                    mEndLoadTipsTextView.setVisibility(View.VISIBLE);
                    mEndLoadProgressBar.setVisibility(View.GONE);
                    mEndRootView.setVisibility(View.VISIBLE);
                    break;
                // Runs for state 0 or any other value outside the four constants, and shows the
                // footer only when the list overflows the screen.
                default:
                    if (mEnoughCount) {
                        mEndRootView.setVisibility(View.VISIBLE);
                    } else {
                        mEndRootView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * 加载数据
     */
    private void onLoadMore() {
        // Without a listener nothing happens, not even a state change.
        if (mLoadMoreListener != null) {
            // The footer shows progress before the listener runs, so a listener that calls
            // onLoadMoreComplete at once still leaves the right state.
            mEndState = LOADING;
            changeEndViewByState();
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 加载完毕
     */
    public void onLoadMoreComplete() {
        // Auto mode keeps the progress layout ready for the next scroll, while manual mode shows
        // the tap-to-load text.
        if (isAutoLoadMore)
            mEndState = AUTO_LOAD_DONE;
        else
            mEndState = MANUAL_LOAD_DONE;
        changeEndViewByState();
    }

    /**
     * Shows the finished layout. Taps and idle scrolls can still call onLoadMore afterward.
     */
    public void onLoadMoreFinish() {
        mEndState = LOAD_FINISH;
        changeEndViewByState();
    }

    /**
     * 提供给外部调用，实现加载
     *
     * @param pLoadMoreListener
     */
    public void setOnLoadListener(OnLoadMoreListener pLoadMoreListener) {
        // A null listener is ignored and does not clear the current one.
        if (pLoadMoreListener != null) {
            mLoadMoreListener = pLoadMoreListener;
            isCanLoadMore = true;
            if (getFooterViewsCount() == 0)
                addFooterView();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
