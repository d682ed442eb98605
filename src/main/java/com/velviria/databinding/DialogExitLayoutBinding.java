/*
 * Connects the dialog_exit_layout layout, whose root is a ConstraintLayout, to seven typed child
 * references. A caller either inflates the layout through one of the two inflate methods or passes
 * an existing tree to bind, and both routes end in bind. bind searches under the root for each id
 * in a fixed order. It stops at the first view that is absent and throws an exception naming it,
 * so a holder is returned only when every view exists. The fields are final and set once, in the
 * private constructor.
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

public final class DialogExitLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addQqGroup;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvExitPlay;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so the non-null fields can only be filled by bind after all
     * seven lookups have succeeded.
     */
    private DialogExitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addQqGroup,
                                    @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull TextView tvExit,
                                    @NonNull TextView tvExitPlay, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.addQqGroup = addQqGroup;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.tvExit = tvExit;
        this.tvExitPlay = tvExitPlay;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container until something adds
        // it elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent, when given, is used only to build layout parameters; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.dialog_exit_layout, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The lookups run in constructor-argument order. When several views are missing, the
            // message names only the earliest one, here add_qq_group before ivClose.
            id = R.id.add_qq_group;
            TextView addQqGroup = ViewBindings.findChildViewById(rootView, id);
            if (addQqGroup == null) {
                break missingId;
            }

            // This field is found by the id ivClose, which is written differently from the
            // iv_close used by the exchange dialog; each binding relies only on the ids in its own
            // layout.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_exit_play;
            TextView tvExitPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvExitPlay == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException at
            // this cast.
            return new DialogExitLayoutBinding((ConstraintLayout) rootView, addQqGroup, ivClose, ivTitle, tvExit,
                    tvExitPlay, tvTip, tvTitle);
        }
        // The id left by the last assignment before the break is resolved to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
