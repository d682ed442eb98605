/*
 * Binds item_rank_new, a ConstraintLayout root with seven required views, to typed fields. inflate
 * builds the hierarchy from R.layout.item_rank_new and passes its root to bind. bind resolves each
 * ID in order and throws on the first absent one; otherwise it returns a binding whose fields hold
 * the found views. Its IDs use the same camelCase names as the fields, so R.id.ivAvatar backs
 * ivAvatar.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View Binding类用于 {@code item_rank_new.xml}布局文件中。
 * <p>
 * 此类的实例提供对具有IDs的层次结构中所有视图的直接和类型化访问。
 */
public final class ItemRankNewBinding implements ViewBinding {
    /**
     * ConstraintLayout root returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivRankIndex;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPassedCount;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvRankIndex;

    /**
     * Private constructor; only bind calls it, after every lookup has succeeded.
     */
    private ItemRankNewBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivAvatar,
                               @NonNull ImageView ivRankIndex, @NonNull ImageView ivVip, @NonNull TextView tvName,
                               @NonNull TextView tvPassedCount, @NonNull TextView tvRank, @NonNull TextView tvRankIndex) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRankIndex = ivRankIndex;
        this.ivVip = ivVip;
        this.tvName = tvName;
        this.tvPassedCount = tvPassedCount;
        this.tvRank = tvRank;
        this.tvRankIndex = tvRankIndex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent lets the inflater derive layout params; attachToRoot false defers
        // attaching to the next step.
        View root = inflater.inflate(R.layout.item_rank_new, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankNewBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its ID.
        int id;
        // id keeps the ID of the lookup in progress so the code after the block can report it. If
        // ivVip is missing, ivAvatar and ivRankIndex have already been found and the message names
        // ivVip.
        missingId:
        {
            id = R.id.ivAvatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivRankIndex;
            ImageView ivRankIndex = ViewBindings.findChildViewById(rootView, id);
            if (ivRankIndex == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPassedCount;
            TextView tvPassedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPassedCount == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvRankIndex;
            TextView tvRankIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvRankIndex == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemRankNewBinding((ConstraintLayout) rootView, ivAvatar, ivRankIndex, ivVip, tvName,
                    tvPassedCount, tvRank, tvRankIndex);
        }
        // getResourceName gives a name such as package:id/ivVip for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
