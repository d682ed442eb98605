package com.quaviza.http;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * RequestCallBack bound to a pull-to-refresh list (a RecyclerRefreshLayout, or a plain SwipeRefreshLayout): a refresh request shows the layout's spinner when it
 * starts, and every request ends the layout's refreshing / loading-more state when it finishes.
 */
public abstract class RefreshRequestCallBack<T> extends RequestCallBack<T> {
    protected final SwipeRefreshLayout refreshLayout;
    protected final boolean isRefresh;

    public RefreshRequestCallBack(SwipeRefreshLayout refreshLayout) {
        this(refreshLayout, false);
    }

    public RefreshRequestCallBack(SwipeRefreshLayout refreshLayout, boolean isRefresh) {
        this.refreshLayout = refreshLayout;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onStart() {
        if (isRefresh && refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<T> responseInfo) {
        // Subclasses bind the data; the layout itself is reset in onFinish.
    }

    @Override
    public void onFinish(boolean success) {
        if (refreshLayout instanceof RecyclerRefreshLayout) {
            ((RecyclerRefreshLayout) refreshLayout).onComplete();
        } else if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
