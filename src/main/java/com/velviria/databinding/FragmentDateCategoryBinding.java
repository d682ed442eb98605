/*
 * Binds fragment_date_category: a LinearLayout root holding a RecyclerView and a
 * RecyclerRefreshLayout. The inflate overloads build the tree and pass it to bind. bind requires
 * both ids to resolve before it creates the binding, and otherwise throws naming the absent one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentDateCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerRefreshLayout srLayout;

    private FragmentDateCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                        @NonNull RecyclerRefreshLayout srLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.srLayout = srLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing the parent without attaching lets it supply LayoutParams. Attaching happens only
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_date_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDateCategoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // recycler_view is checked before sr_layout, so it is the one named when both are
            // absent.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            // Both children were found, so the binding is built. A root that is not a LinearLayout
            // fails at this cast.
            return new FragmentDateCategoryBinding((LinearLayout) rootView, recyclerView, srLayout);
        }
        // id holds whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
