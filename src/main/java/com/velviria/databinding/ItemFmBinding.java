/*
 * Binds the menu item layout: a ConstraintLayout root with a rounded image and title and
 * description TextViews. inflate builds the tree from R.layout.item_fm and passes the root to
 * bind. bind resolves menu_desc, then menu_image, then menu_title, and returns a binding only when
 * all three exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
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

public final class ItemFmBinding implements ViewBinding {

    /**
     * Returned by getRoot(); the three view fields are children found under it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView menuDesc;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView menuImage;
    @NonNull
    public final android.widget.TextView menuTitle;

    private ItemFmBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.TextView menuDesc,
            @NonNull com.makeramen.roundedimageview.RoundedImageView menuImage,
            @NonNull android.widget.TextView menuTitle) {
        this.rootView = rootView;
        this.menuDesc = menuDesc;
        this.menuImage = menuImage;
        this.menuTitle = menuTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the call yields the item root; the addView below performs
        // the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFmBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup updates id first, so a break leaves the failing id for the message; e.g. a
        // layout lacking menu_image reports it even if menu_title is also absent.
        missingId:
        {
            id = R.id.menu_desc;
            android.widget.TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
            if (menuDesc == null) {
                break missingId;
            }

            id = R.id.menu_image;
            com.makeramen.roundedimageview.RoundedImageView menuImage = ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.menu_title;
            android.widget.TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuTitle == null) {
                break missingId;
            }

            return new ItemFmBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    menuDesc, menuImage, menuTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
