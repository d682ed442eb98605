/*
 * Holds typed references to one item_daily_spoken_program row: an AppCompatImageView classSort,
 * two text views, a plain divider view and a nested RecyclerView. inflate builds the
 * ConstraintLayout tree and calls bind, which finds all five children in a fixed order and returns
 * a complete instance or throws with the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * 口语课程
 * */
public final class ItemDailySpokenProgramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView classSort;

    @NonNull
    public final TextView classStatus;

    @NonNull
    public final TextView classSum;

    /**
     * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * The nested list; the binding only holds the reference and sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView rv;

    private ItemDailySpokenProgramBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView classSort, @NonNull TextView classStatus,
                                          @NonNull TextView classSum, @NonNull View divider, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.classSort = classSort;
        this.classStatus = classStatus;
        this.classSum = classSum;
        this.divider = divider;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDailySpokenProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailySpokenProgramBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the row itself; attaching happens through
        // addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_daily_spoken_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailySpokenProgramBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId:
        {
            // Layout ids use underscores, such as class_sort, while the fields use camel case.
            id = R.id.class_sort;
            AppCompatImageView classSort = ViewBindings.findChildViewById(rootView, id);
            if (classSort == null) {
                break missingId;
            }

            id = R.id.class_status;
            TextView classStatus = ViewBindings.findChildViewById(rootView, id);
            if (classStatus == null) {
                break missingId;
            }

            id = R.id.class_sum;
            TextView classSum = ViewBindings.findChildViewById(rootView, id);
            if (classSum == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new ItemDailySpokenProgramBinding((ConstraintLayout) rootView, classSort,
                    classStatus, classSum, divider, rv);
        }
        // Reached only after a break, with id set to the first of the five ids whose view was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
