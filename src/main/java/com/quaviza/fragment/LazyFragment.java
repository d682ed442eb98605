package com.quaviza.fragment;

/**
 * Fragment of a pager that loads its data when its page is shown: isVisible follows the user
 * visibility, and loadData runs when the page becomes visible and has not loaded yet (isLoaded;
 * a subclass clears it to load again on the next showing).
 */
public abstract class LazyFragment extends BaseFragment {
    protected boolean isVisible;
    protected boolean isLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    /**
     * Loads the page's data; called when the page is shown.
     */
    protected abstract void loadData();
}
