/*
 * Base fragment that registers itself for offset changes of an AppBarLayout while its view exists.
 * attachAppBar must supply the layout before onActivityCreated; a null layout means no
 * registration. The listener is removed in onDestroyView, and onOffsetChanged is empty for
 * subclasses to override.
 */
package com.quaviza.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaviza.widget.design.DesignViewUtils;

/**
 * 监听上层activity中AppBarLayout滚动偏移量的fragment基类
 */
public class AppBarActivityFragment extends LazyBaseFragment implements AppBarLayout
        .OnOffsetChangedListener {

    public AppBarLayout appBarLayout;


    /**
     * Returns this for chaining; a layout attached after onActivityCreated is never registered.
     */
    public AppBarActivityFragment attachAppBar(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addOffsetChangedListener(appBarLayout);
    }

    private void addOffsetChangedListener(AppBarLayout appBarLayout) {
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so offset callbacks stop reaching this
        // fragment.
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
        super.onDestroyView();
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        return DesignViewUtils.isSlideToBottom(recyclerView);
    }

    /**
     * 空实现，子类按需重写
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }
}
