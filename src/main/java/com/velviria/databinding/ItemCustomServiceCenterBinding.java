/*
 * Holds typed references to one item_custom_service_center row, a LinearLayout with a description
 * and a title text. inflate builds the tree and calls bind, which finds both views or throws,
 * naming the one that is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * 客服中心
 *
 * */
public final class ItemCustomServiceCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, once both text views have been found.
     */
    private ItemCustomServiceCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDes,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies LayoutParams only; addView below does the attaching and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_custom_service_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomServiceCenterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId:
        {
            // The layout ids use underscores, tv_des and tv_title, while the fields use camel
            // case.
            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after both lookups, so a wrong root type
            // throws ClassCastException rather than the missing-view error.
            return new ItemCustomServiceCenterBinding((LinearLayout) rootView, tvDes, tvTitle);
        }
        // Names tv_des if both views are absent, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
