/*
 * Puts a RecyclerView inside the pull-to-refresh base so that a vertical pull can start a refresh.
 * The base builds the list through createRefreshableView and asks the two readiness checks whether
 * a pull may begin at the top or bottom edge.
 */
package com.quaviza.widget.design;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Simple Implementation of PullToRefreshBase that displays a RecyclerView
 */
public class PullToRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRecyclerView(Context context, PullToRefreshBase.Mode mode,
                          PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    public PullToRecyclerView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRecyclerView(Context context) {
        super(context);
    }

    @Override
    public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A Bundle goes straight to the base; a RecyclerView.SavedState is first unwrapped to its
        // super state; null or any other type is dropped and nothing is restored.
        if (state instanceof Bundle) {
            super.onRestoreInstanceState(state);
        } else if (state != null && state instanceof RecyclerView.SavedState) {
            super.onRestoreInstanceState(((RecyclerView.SavedState) state).getSuperState());
        }
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Pulling from the end is allowed only while this view is enabled and DesignViewUtils
        // reports the list at its bottom; the start check below mirrors this for the top.
        return isEnabled() && DesignViewUtils.isSlideToBottom(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullStart() {
        return isEnabled() && DesignViewUtils.isSlideToTop(getRefreshableView());
    }

    /**
     * Public entry point that ends the current refresh through onRefreshComplete.
     */
    public void completeRefresh(){
        onRefreshComplete();
    }
}
