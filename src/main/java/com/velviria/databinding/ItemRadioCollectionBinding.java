/*
 * Binds the views of item_radio_collection, whose root is a SwipeMenuLayout, to typed fields.
 * inflate builds the hierarchy and passes its root to bind. bind resolves six views by ID,
 * including btnDelete, the item RelativeLayout and a RoundedImageView icon, and throws on the
 * first one missing. Fields are final and assigned once in the private constructor, so a binding
 * always refers to one fixed set of views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 类用于 {@code item_radio_collection.xml}布局文件中。
 * <p>
 * 此类的实例提供对具有IDs的层次结构中所有视图的直接和类型化访问。
 */
public final class ItemRadioCollectionBinding implements ViewBinding {
    /**
     * Typed as SwipeMenuLayout so getRoot can return it without callers casting.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout item;

    @NonNull
    public final RoundedImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, with views already resolved and checked.
     */
    private ItemRadioCollectionBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageButton btnDelete,
                                       @NonNull View divider, @NonNull RelativeLayout item, @NonNull RoundedImageView ivIcon,
                                       @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.divider = divider;
        this.item = item;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * Covariant override that returns SwipeMenuLayout instead of the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for when no parent is known; the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only informs layout params here; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_radio_collection, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioCollectionBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its ID.
        int id;
        // id is assigned before each lookup, so when a break leaves this block it names the view
        // that failed. For example, if btnDelete is found but divider is not, the message names
        // divider and no later ID is checked.
        missingId:
        {
            id = R.id.btnDelete;
            ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.item;
            RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a SwipeMenuLayout.
            return new ItemRadioCollectionBinding((SwipeMenuLayout) rootView, btnDelete, divider, item, ivIcon, tvDesc,
                    tvTitle);
        }
        // Converts the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
