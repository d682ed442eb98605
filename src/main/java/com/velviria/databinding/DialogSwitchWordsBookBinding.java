/*
 * Binds the views of the dialog_switch_words_book layout to final fields. The layout has a
 * ConstraintLayout root holding an AppCompatImageView, two RecyclerViews, a DrawableBackgroundText
 * and a TextView. Both inflate methods inflate that layout and pass its root to bind, which looks
 * up the five children in order and builds the binding only if none is missing. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class DialogSwitchWordsBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * rcvBook and rcvTerm are separate children with distinct ids. This binding only finds them;
     * it sets up neither.
     */
    @NonNull
    public final RecyclerView rcvBook;

    @NonNull
    public final RecyclerView rcvTerm;

    /**
     * Typed as DrawableBackgroundText, so the view under R.id.tvClose must be that class or a
     * subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final DrawableBackgroundText tvClose;

    @NonNull
    public final TextView tvTitle;

    private DialogSwitchWordsBookBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView rcvBook, @NonNull RecyclerView rcvTerm, @NonNull DrawableBackgroundText tvClose,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcvBook = rcvBook;
        this.rcvTerm = rcvTerm;
        this.tvClose = tvClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchWordsBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchWordsBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent with attachment off, so the returned view is the layout root and
        // not parent. When attachment is requested, it follows by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_switch_words_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchWordsBookBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id still set to that lookup's id. For example, if
        // rcvTerm is absent, the message names R.id.rcvTerm, and tvClose and tvTitle are never
        // looked up.
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcvBook;
            RecyclerView rcvBook = ViewBindings.findChildViewById(rootView, id);
            if (rcvBook == null) {
                break missingId;
            }

            id = R.id.rcvTerm;
            RecyclerView rcvTerm = ViewBindings.findChildViewById(rootView, id);
            if (rcvTerm == null) {
                break missingId;
            }

            id = R.id.tvClose;
            DrawableBackgroundText tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root must be a ConstraintLayout, or
            // the cast throws.
            return new DialogSwitchWordsBookBinding((ConstraintLayout) rootView, ivClose, rcvBook, rcvTerm, tvClose,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
