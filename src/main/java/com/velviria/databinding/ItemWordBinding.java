/*
 * View binding for the single-word row: a RelativeLayout root with an ischeck image and a title
 * text. Inflation goes through bind, which finds both children by id and fails fast, naming the
 * first missing one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ischeck;

    @NonNull
    public final TextView title;

    private ItemWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ischeck,
                            @NonNull TextView title) {
        this.rootView = rootView;
        this.ischeck = ischeck;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Attach is deferred to parent.addView so the inflated view itself, not the parent, is
        // what gets bound. A null parent with attach true throws.
        View root = inflater.inflate(R.layout.item_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the failure path can report exactly which view was
        // absent.
        int id;
        missingId:
        {
            id = R.id.ischeck;
            ImageView ischeck = ViewBindings.findChildViewById(rootView, id);
            if (ischeck == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Requires the root view to be a RelativeLayout.
            return new ItemWordBinding((RelativeLayout) rootView, ischeck, title);
        }
        // Looks up the resource name only on the failure path, after a break out of the block
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
