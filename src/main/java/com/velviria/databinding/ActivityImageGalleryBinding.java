/*
 * Gives typed access to the save icon, index text and image pager of the image gallery layout,
 * whose root must be a RelativeLayout. Both inflate overloads build the tree without letting the
 * inflater attach it, add it to the parent themselves only if asked, and then hand it to bind.
 * bind resolves each view by id and fails on the first one missing.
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

import com.quaviza.osc.media.PreviewerViewPager;
import com.velviria.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code activity_image_gallery}</li>
 * </ul>
 */
public final class ActivityImageGalleryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final PreviewerViewPager vpImage;

    private ActivityImageGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSave,
            @NonNull TextView tvIndex, @NonNull PreviewerViewPager vpImage) {
        this.rootView = rootView;
        this.ivSave = ivSave;
        this.tvIndex = tvIndex;
        this.vpImage = vpImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent with false lets the inflater build layout params for that parent without
        // attaching. parent must then be non-null whenever attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the latest lookup, so a break leaves it on the missing view. For
        // example, a tree lacking only tv_index exits after two lookups, and vp_image is never
        // searched.
        missingId: {
            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.vp_image;
            PreviewerViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
            if (vpImage == null) {
                break missingId;
            }

            return new ActivityImageGalleryBinding((RelativeLayout) rootView, ivSave, tvIndex, vpImage);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
