package com.quaviza.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment that loads its data only once it is really shown: onLazyLoad runs when the view
 * exists and the page is resumed, visible to the user and not hidden, once per created view.
 */
public abstract class LazyBaseFragment extends BaseFragment {
    private boolean isViewCreated;
    private boolean isLazyLoaded;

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
        if (!isLazyLoaded && isViewCreated && isResumed() && getUserVisibleHint() && !isHidden()) {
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
