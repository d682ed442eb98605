/*
 * Gives typed access to the item_top_select_grade layout: a LinearLayout root holding a TextView
 * and a RecyclerView. Both inflate overloads end in bind, which looks up the two children in order
 * and either returns a binding holding both or throws naming the first id it could not find. The
 * binding sets no adapter on the RecyclerView and keeps no state beyond the three view references.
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

public final class ItemTopSelectGradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemTopSelectGradeBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.name = name;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopSelectGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to create layout params; addView below attaches and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_top_select_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopSelectGradeBinding bind(@NonNull View rootView) {
        // id is kept outside the labelled block so that after a break it still holds the id that
        // was missing.
        int id;
        missingId: 
        {
            // name is looked up first, so if both children are missing the exception names name,
            // not recycler_view.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The resource id recycler_view is held in the camel-case field recyclerView; a view
            // with this id that is not a RecyclerView throws ClassCastException at this
            // assignment.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ItemTopSelectGradeBinding((LinearLayout) rootView, name, recyclerView);
        }
        // Reached only through a break; getResourceName turns the missing id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
