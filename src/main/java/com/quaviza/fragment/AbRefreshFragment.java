package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the exam / question pages: inflates the layout bindView() names and lets the pages
 * look views up in it. The nested listeners are what the host activity implements to follow
 * the pages (data loaded, view inflated, next page / page change requested).
 */
public abstract class AbRefreshFragment extends BaseFragment {
    protected View mView;

    /**
     * Layout of the page.
     */
    protected abstract int bindView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(bindView(), container, false);
        rootView = mView;
        return mView;
    }

    /**
     * Looks the view up in the page's layout; null before the view is created.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        View root = mView != null ? mView : getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    /**
     * Which way the page change goes.
     */
    public enum Direction {
        LEFT,
        RIGHT
    }

    public interface OnFragmentDataChangeListener {
        void onDataChange(Fragment fragment, Object data);
    }

    public interface OnFragmentViewInflateListener {
        void onFragmentViewInflate(Fragment fragment, View view);
    }

    public interface OnRequestNextPageListener {
        void onNextPage(Fragment fragment, Object data);
    }

    public interface OnRequestPageChangeListener {
        void onRequestPage(Fragment fragment, Object object, Direction direction);
    }
}
