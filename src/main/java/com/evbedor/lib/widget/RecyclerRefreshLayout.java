/*
 * Combines SwipeRefreshLayout's pull gesture with end-of-list paging for the first RecyclerView
 * found among its descendants. The list is looked up on each layout until one exists; a scroll
 * listener is then attached. After downward scrolls, and whenever scrolling stops, the listener
 * checks whether the last item is visible. Two flags keep the requests apart: a pull refresh is
 * refused while a page load runs, and a page load is refused while refreshing. onComplete clears
 * both.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout around a RecyclerView that also asks for the next page when the list is
 * scrolled to its end. Pull down calls {@link SuperRefreshLayoutListener#onRefreshing()}, reaching
 * the bottom calls {@link SuperRefreshLayoutListener#onLoadMore()} while {@link #mHasMore} is set;
 * the owner calls {@link #onComplete()} when either request has finished.
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    /** Whether the server has another page; the owner sets it after each page. */
    public boolean mHasMore = true;

    private RecyclerView mRecycleView;
    private SuperRefreshLayoutListener listener;
    /**
     * Set just before onLoadMore is called and cleared only by onComplete, so each page is
     * requested once however many scroll events arrive.
     */
    private boolean mIsOnLoading = false;
    /**
     * The owner's switch for paging, separate from mHasMore; both must be true to load.
     */
    private boolean mCanLoadMore = true;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls (dy > 0) trigger a load, so scrolling back up near the end
            // does nothing.
            if (dy > 0 && isScrollToBottom()) {
                loadMore();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Also checks when scrolling stops, covering a list that comes to rest at its end.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollToBottom()) {
                loadMore();
            }
        }
    };

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Searched on each layout until found, then kept, so the scroll listener is attached once.
        if (mRecycleView == null) {
            mRecycleView = findRecyclerView(this);
            if (mRecycleView != null) {
                mRecycleView.addOnScrollListener(scrollListener);
            }
        }
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        // The search is depth-first in child order, so the first RecyclerView met is returned,
        // even one nested inside an earlier child group.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // A pull during a page load, or with no listener, is cancelled at once by hiding the
        // spinner.
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    private boolean isScrollToBottom() {
        if (mRecycleView == null || mRecycleView.getAdapter() == null) {
            return false;
        }
        RecyclerView.LayoutManager manager = mRecycleView.getLayoutManager();
        int count = mRecycleView.getAdapter().getItemCount();
        if (count == 0) {
            return false;
        }
        int last = RecyclerView.NO_POSITION;
        if (manager instanceof LinearLayoutManager) { // GridLayoutManager too
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the largest is used. For
            // example, spans at 18 and 19 in a 20-item list give last = 19, which counts as the
            // end.
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            for (int p : positions) {
                last = Math.max(last, p);
            }
        }
        // Any other layout manager leaves last at NO_POSITION (-1), which never reaches count - 1
        // because count is at least 1 here.
        return last >= count - 1;
    }

    private void loadMore() {
        // A load needs all of these: paging switched on, more pages available, no load running, no
        // refresh showing, and a listener.
        if (mCanLoadMore && mHasMore && !mIsOnLoading && !isRefreshing() && listener != null) {
            mIsOnLoading = true;
            listener.onLoadMore();
        }
    }

    /** Ends a refresh or a page load. */
    public void onComplete() {
        // Clears both the loading flag and the spinner, so the same call ends either kind of
        // request.
        mIsOnLoading = false;
        setRefreshing(false);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.mCanLoadMore = canLoadMore;
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        this.listener = listener;
    }

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }
}
