/*
 * Binds the views of the fragment_conversation_course_lsit layout to typed final fields, so
 * callers can reach them without doing their own lookups. A caller either inflates the layout
 * through an inflate overload, which ends in bind, or passes an already inflated root straight to
 * bind. bind looks up nine child IDs in a fixed order and stops at the first one it cannot find,
 * throwing with that ID's resource name. When every lookup succeeds it builds the holder, and
 * getRoot then returns the ConstraintLayout root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * The constructor is private, so instances exist only through bind, and every public field is
 * non-null once an instance is returned.
 */
public final class FragmentConversationCourseLsitBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout bottom;

    public final AppCompatImageView ivNoData;

    public final RelativeLayout layoutNoData;

    public final RecyclerView recyclerView;

    public final RecyclerRefreshLayout refresh;

    public final TextView tvCancel;

    public final TextView tvCheckAll;

    public final TextView tvDownload;

    public final TextView tvNoData;

    private FragmentConversationCourseLsitBinding(ConstraintLayout rootView, LinearLayout bottom,
                                                  AppCompatImageView ivNoData, RelativeLayout layoutNoData, RecyclerView recyclerView,
                                                  RecyclerRefreshLayout refresh, TextView tvCancel, TextView tvCheckAll,
                                                  TextView tvDownload, TextView tvNoData) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ivNoData = ivNoData;
        this.layoutNoData = layoutNoData;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.tvCancel = tvCancel;
        this.tvCheckAll = tvCheckAll;
        this.tvDownload = tvDownload;
        this.tvNoData = tvNoData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout attributes from XML are not applied, and the view is
     * returned unattached.
     */
    public static FragmentConversationCourseLsitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConversationCourseLsitBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot lets parent, when given, supply layout params without
        // adding the view; addView then attaches it separately, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_conversation_course_lsit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block lets any failed lookup skip past the return, with id still holding the ID
     * that failed.
     */
    public static FragmentConversationCourseLsitBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.bottom;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view carries the ID; a view of a different class would make the cast throw
            // ClassCastException instead.
            LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            AppCompatImageView ivNoData = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            RelativeLayout layoutNoData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            RecyclerRefreshLayout refresh = (RecyclerRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvCheckAll;
            TextView tvCheckAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckAll == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout, so a root of any other type
            // fails here, after all the child lookups have passed.
            return new FragmentConversationCourseLsitBinding((ConstraintLayout) rootView, bottom,
                    ivNoData, layoutNoData, recyclerView, refresh, tvCancel, tvCheckAll, tvDownload,
                    tvNoData);
        }
        // Reached only through a break, so id is the first missing ID in lookup order; if both
        // tvCheckAll and tv_no_data are absent, the message names tvCheckAll, because the search
        // stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
