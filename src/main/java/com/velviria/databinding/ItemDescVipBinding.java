/*
 * Holds typed references to one item_desc_vip row, a RelativeLayout with a description text, an
 * image and a title text. inflate builds the tree and calls bind, which finds the three children
 * in order and returns a complete instance or throws, naming the first missing id.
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

/**
 * getRoot is narrowed to RelativeLayout, so callers get the root typed without a cast.
 */
public final class ItemDescVipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private ItemDescVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
                               @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDescVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDescVipBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only informs LayoutParams here; the addView below attaches, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_desc_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDescVipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor and reaching the
        // throw.
        missingId:
        {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, so a different root type throws
            // ClassCastException after the lookups succeed.
            return new ItemDescVipBinding((RelativeLayout) rootView, desc, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
