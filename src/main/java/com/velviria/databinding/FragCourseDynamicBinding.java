/*
 * Binds the frag_course_dynamic layout. The inflate overloads build its view tree and pass the
 * root to bind, which fetches a list, a RecyclerRefreshLayout and four text views by id in a fixed
 * order. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first view it could not find. The root must be a LinearLayout for the final cast to
 * succeed.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragCourseDynamicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcv1;

    /**
     * The field name is the underscored id sr_layout turned into camel case. The other ids are
     * already camel case and keep their spelling.
     */
    @NonNull
    public final RecyclerRefreshLayout srLayout;

    @NonNull
    public final TextView tvFinished;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private FragCourseDynamicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv1,
                                     @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView tvFinished,
                                     @NonNull TextView tvNoData, @NonNull TextView tvTitle1,
                                     @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.rcv1 = rcv1;
        this.srLayout = srLayout;
        this.tvFinished = tvFinished;
        this.tvNoData = tvNoData;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached root with no parent, so layout_ attributes on the root element are not
     * applied against any container.
     */
    @NonNull
    public static FragCourseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attach, because with true it would return parent rather
     * than the new root passed to bind. Passing true here requires a non-null parent for addView.
     */
    @NonNull
    public static FragCourseDynamicBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_course_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCourseDynamicBinding bind(@NonNull View rootView) {
        // Kept outside the block so the throw below knows which lookup failed.
        int id;
        missingId:
        {
            id = R.id.rcv1;
            RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
            if (rcv1 == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            // The assignment fixes the expected type of the generic lookup. A view of another
            // class under this id would fail here with ClassCastException rather than with the
            // missing-view error.
            RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.tvFinished;
            TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
            if (tvFinished == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast to LinearLayout is the
            // last check.
            return new FragCourseDynamicBinding((LinearLayout) rootView, rcv1, srLayout, tvFinished,
                    tvNoData, tvTitle1, tvTitle2);
        }
        // The error text carries the full name, such as "com.velviria:id/tvNoData".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
