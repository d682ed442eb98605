package com.quaviza.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Lets a pull-to-refresh layout under a collapsing app bar refresh only when the app bar is fully
 * open and the list is at its top; otherwise pulling down would refresh instead of opening the bar.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {
    private final View refreshLayout;
    private final RecyclerView recyclerView;
    private boolean appBarExpanded = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, View refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarExpanded = verticalOffset >= 0;
        update();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        update();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        update();
    }

    private void update() {
        if (refreshLayout != null) {
            boolean listAtTop = !recyclerView.canScrollVertically(-1);
            refreshLayout.setEnabled(appBarExpanded && listAtTop);
        }
    }
}
