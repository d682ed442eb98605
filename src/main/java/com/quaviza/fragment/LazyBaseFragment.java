package com.quaviza.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment that loads its data only once it is really shown: onLazyLoad runs when the view
 * exists and the page is resumed, visible to the user (or started with startLazyMode) and not
 * hidden, once per created view.
 */
public abstract class LazyBaseFragment extends BaseFragment {
    private boolean isViewCreated;
    private boolean isLazyLoaded;
    private boolean lazyModeStarted;

    /**
     * Lets the page load as soon as its view exists and it is resumed, without waiting for the
     * pager's visibility hint (used for the first page of a pager).
     */
    public LazyBaseFragment startLazyMode() {
        lazyModeStarted = true;
        tryLazyLoad();
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLazyLoaded = false;
    }

    private void tryLazyLoad() {
        if (!isLazyLoaded && isViewCreated && isResumed() && (lazyModeStarted || getUserVisibleHint()) && !isHidden()) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * Called the first time the page is shown after its view was created.
     */
    public void onLazyLoad() {
    }
}
