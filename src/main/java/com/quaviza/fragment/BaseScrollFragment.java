/*
 * Turns list scrolling into header offset calls on an OnHideListener, taken from the parent
 * fragment if it implements one and otherwise from the activity. While a touch scroll or the fling
 * that follows it is active, each onScroll sends the change in list offset since the previous
 * call. Whenever the state is anything but touch scrolling, the listener is asked to recalculate
 * the top. Only the activity listener's results reach setPaddingTop, which does nothing unless a
 * subclass overrides it.
 */
package com.quaviza.fragment;

import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaviza.utils.AbsListScrollSize;

public class BaseScrollFragment extends com.quaviza.fragment.BaseFragment implements AbsListView.OnScrollListener {


    private boolean up_flag = false;
    /**
     * List offset from the previous onScroll. It is updated on every call, so the first touch
     * delta is measured from the latest position.
     */
    private int lastTop = 0;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // scrollState:滑动状态(三种状态) 静止：0、滑动：1、抬起：2（抬起时依旧算滑动）

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            // Set by a touch scroll and cleared when the list comes to rest.
            up_flag = true;
        } else {
            // A fling leaves up_flag set, so onScroll keeps reporting distances until the list is
            // idle. The second argument is true when the last offset was negative.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) up_flag = false;
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof OnHideListener) {
                OnHideListener hideListener = (OnHideListener) fragment;
                hideListener.reCalculateTop(lastTop, lastTop < 0);
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof OnHideListener) {
                    OnHideListener hideHome = (OnHideListener) activity;
                    setPaddingTop(hideHome.reCalculateTop(lastTop, lastTop < 0));
                }
            }
        }

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int visibleListTop = AbsListScrollSize.calculateOffset(absListView);
        if (up_flag) {
            // For example, lastTop 100 and a new offset of 80 give a distance of 20.
            int distance = lastTop - visibleListTop;


            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof OnHideListener) {
                OnHideListener hideListener = (OnHideListener) fragment;
                hideListener.setPaddingTop(distance);
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof OnHideListener) {
                    OnHideListener hideHome = (OnHideListener) activity;
                    setPaddingTop(hideHome.setPaddingTop(distance));
                }
            }
        }
        lastTop = visibleListTop;
    }

    /**
     * Hook for subclasses. It receives the value returned by the activity listener.
     */
    protected void setPaddingTop(int paddingTop) {

    }
}
