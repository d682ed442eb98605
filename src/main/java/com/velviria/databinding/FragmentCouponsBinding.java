/*
 * Wraps the fragment_coupons layout: a ConstraintLayout root holding a no_data text view, a
 * RecyclerView and a RecyclerRefreshLayout. inflate creates the hierarchy and hands it to bind,
 * which finds the three children in order and fails fast with the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentCouponsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView noData;

    public final RecyclerView recyclerView;

    public final RecyclerRefreshLayout srLayout;

    private FragmentCouponsBinding(ConstraintLayout rootView, TextView noData,
                                   RecyclerView recyclerView, RecyclerRefreshLayout srLayout) {
        this.rootView = rootView;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.srLayout = srLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCouponsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCouponsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the addView call
        // below.
        View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run no_data, recycler_view, sr_layout, and the first null result ends the block.
     */
    public static FragmentCouponsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.no_data;
            TextView noData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            RecyclerRefreshLayout srLayout = (RecyclerRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            // Reaching this line means all three children were found, so none of the stored fields
            // is null.
            return new FragmentCouponsBinding((ConstraintLayout) rootView, noData, recyclerView,
                    srLayout);
        }
        // If only sr_layout is missing, id still holds that ID after the two earlier successes,
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
