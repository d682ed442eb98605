/*
 * Binds the fan list item: a FrameLayout root holding a CheckedTextView action, a rounded avatar
 * image, and name and info TextViews. inflate creates the tree from R.layout.item_fans_view and
 * passes its root to bind. bind looks up the four children in a fixed order and builds the binding
 * only once all are present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemFansViewBinding implements ViewBinding {

    @NonNull
    public final android.widget.CheckedTextView fansAction;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView fansIcon;
    @NonNull
    public final android.widget.TextView fansInfo;
    @NonNull
    public final android.widget.TextView fansName;
    @NonNull
    private final android.widget.FrameLayout rootView;

    private ItemFansViewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.CheckedTextView fansAction, @NonNull com.makeramen.roundedimageview.RoundedImageView fansIcon, @NonNull android.widget.TextView fansInfo, @NonNull android.widget.TextView fansName) {
        this.rootView = rootView;
        this.fansAction = fansAction;
        this.fansIcon = fansIcon;
        this.fansInfo = fansInfo;
        this.fansName = fansName;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFansViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFansViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when requested, so inflate returns the item root for bind;
        // parent.addView then attaches it, and throws if attachToParent is true with no parent.
        View root = inflater.inflate(R.layout.item_fans_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFansViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run fans_action, fans_icon, fans_info, fans_name, and the first null breaks out
        // with id still naming it; e.g. with fans_icon and fans_name both absent, the message
        // reports fans_icon.
        missingId:
        {
            id = R.id.fans_action;
            android.widget.CheckedTextView fansAction = ViewBindings.findChildViewById(rootView, id);
            if (fansAction == null) {
                break missingId;
            }

            id = R.id.fans_icon;
            com.makeramen.roundedimageview.RoundedImageView fansIcon = ViewBindings.findChildViewById(rootView, id);
            if (fansIcon == null) {
                break missingId;
            }

            id = R.id.fans_info;
            android.widget.TextView fansInfo = ViewBindings.findChildViewById(rootView, id);
            if (fansInfo == null) {
                break missingId;
            }

            id = R.id.fans_name;
            android.widget.TextView fansName = ViewBindings.findChildViewById(rootView, id);
            if (fansName == null) {
                break missingId;
            }

            // Runs only after every child was found; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new ItemFansViewBinding((android.widget.FrameLayout) rootView, fansAction, fansIcon, fansInfo, fansName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
