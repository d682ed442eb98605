/*
 * Gives typed access to the item_today_list layout: a ConstraintLayout root holding ivCompletion,
 * ivThumb, tvFire, tvSource and tvTitle. Both inflate overloads end in bind, which finds the five
 * children in that order and either returns a binding holding all of them or throws naming the
 * first one not found. Two fields use library or project widget classes, RoundedImageView and
 * DrawableBackgroundText, so the layout must declare exactly those classes for the lookups to
 * succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTodayListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCompletion;

    @NonNull
    public final RoundedImageView ivThumb;

    @NonNull
    public final TextView tvFire;

    @NonNull
    public final DrawableBackgroundText tvSource;

    @NonNull
    public final TextView tvTitle;

    private ItemTodayListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCompletion,
            @NonNull RoundedImageView ivThumb, @NonNull TextView tvFire, @NonNull DrawableBackgroundText tvSource,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCompletion = ivCompletion;
        this.ivThumb = ivThumb;
        this.tvFire = tvFire;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTodayListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTodayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to create layout params; attaching is left to the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_today_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTodayListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; on a break it is the id that was missing, and the
        // code after the block reports it.
        int id;
        missingId: 
        {
            id = R.id.ivCompletion;
            // findChildViewById returns a generic type, so the cast happens at this assignment: a
            // view with this id but another class throws ClassCastException here rather than
            // breaking out.
            AppCompatImageView ivCompletion = ViewBindings.findChildViewById(rootView, id);
            if (ivCompletion == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tvFire;
            TextView tvFire = ViewBindings.findChildViewById(rootView, id);
            if (tvFire == null) {
                break missingId;
            }

            id = R.id.tvSource;
            // tvSource must be a DrawableBackgroundText in the layout; a plain TextView with this
            // id would fail the cast at this line.
            DrawableBackgroundText tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws after all five
            // lookups succeeded.
            return new ItemTodayListBinding((ConstraintLayout) rootView, ivCompletion, ivThumb, tvFire, tvSource,
                    tvTitle);
        }
        // Reached only through a break, so id always names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
