/*
 * Gives typed access to the item_today_sign_info layout: a LinearLayout root with fifteen views
 * below it, including a HomePager2SlidingTabStrip, a ViewPager2, a RecyclerView, a nested
 * ConstraintLayout and eleven TextViews. Both inflate overloads end in bind, which looks up every
 * id in a fixed order and either builds the binding with all fifteen views or throws a
 * NullPointerException naming the first id it could not find. The binding only holds references:
 * it sets no adapters, listeners or links between indicator, viewPager2 and rcvCalendar, and its
 * fields never change after construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.widget.HomePager2SlidingTabStrip;
import com.velviria.R;

public final class ItemTodaySignInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a HomePager2SlidingTabStrip in the layout; this class creates no connection between
     * it and viewPager2.
     */
    @NonNull
    public final HomePager2SlidingTabStrip indicator;

    @NonNull
    public final ImageView ivMore;

    /**
     * layoutHead is a ConstraintLayout below the LinearLayout root; lookups reach views at any
     * depth below the root, so views nested inside layoutHead are found the same way as direct
     * children.
     */
    @NonNull
    public final ConstraintLayout layoutHead;

    @NonNull
    public final TextView notLoginDes;

    /**
     * Only the RecyclerView reference is kept; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rcvCalendar;

    @NonNull
    public final TextView tvFavorite;

    @NonNull
    public final TextView tvMonthDuration;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvSignIn;

    @NonNull
    public final TextView tvSignInCount;

    @NonNull
    public final TextView tvSignInDays;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTodayDuration;

    @NonNull
    public final TextView tvWord;

    /**
     * Only the ViewPager2 reference is kept; no adapter is set here.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Eleven parameters share the TextView type, so swapping two of them still compiles but hands
     * callers the wrong view; bind passes them in field order.
     */
    private ItemTodaySignInfoBinding(@NonNull LinearLayout rootView,
            @NonNull HomePager2SlidingTabStrip indicator,
            @NonNull ImageView ivMore,
            @NonNull ConstraintLayout layoutHead,
            @NonNull TextView notLoginDes,
            @NonNull RecyclerView rcvCalendar,
            @NonNull TextView tvFavorite,
            @NonNull TextView tvMonthDuration,
            @NonNull TextView tvNote,
            @NonNull TextView tvSignIn,
            @NonNull TextView tvSignInCount,
            @NonNull TextView tvSignInDays,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTodayDuration,
            @NonNull TextView tvWord,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivMore = ivMore;
        this.layoutHead = layoutHead;
        this.notLoginDes = notLoginDes;
        this.rcvCalendar = rcvCalendar;
        this.tvFavorite = tvFavorite;
        this.tvMonthDuration = tvMonthDuration;
        this.tvNote = tvNote;
        this.tvSignIn = tvSignIn;
        this.tvSignInCount = tvSignInCount;
        this.tvSignInDays = tvSignInDays;
        this.tvTitle = tvTitle;
        this.tvTodayDuration = tvTodayDuration;
        this.tvWord = tvWord;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTodaySignInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTodaySignInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to create layout params; addView below does the attach and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_today_sign_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTodaySignInfoBinding bind(@NonNull View rootView) {
        // id is kept outside the labelled block so that after a break it still holds the id that
        // was being looked up when the lookup failed.
        int id;
        missingId: 
        {
            // Each lookup sets id first and then searches below the root; a null result breaks out
            // at once, so later ids are never checked. If indicator is found but ivMore is
            // missing, the exception names ivMore whatever else is also missing.
            id = R.id.indicator;
            HomePager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.layoutHead;
            // A view with this id that is not a ConstraintLayout throws ClassCastException at this
            // assignment rather than breaking out.
            ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }

            id = R.id.notLoginDes;
            TextView notLoginDes = ViewBindings.findChildViewById(rootView, id);
            if (notLoginDes == null) {
                break missingId;
            }

            id = R.id.rcvCalendar;
            RecyclerView rcvCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rcvCalendar == null) {
                break missingId;
            }

            id = R.id.tvFavorite;
            TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorite == null) {
                break missingId;
            }

            id = R.id.tvMonthDuration;
            TextView tvMonthDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDuration == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvSignIn;
            TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSignIn == null) {
                break missingId;
            }

            id = R.id.tvSignInCount;
            TextView tvSignInCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInCount == null) {
                break missingId;
            }

            id = R.id.tvSignInDays;
            TextView tvSignInDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInDays == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTodayDuration;
            TextView tvTodayDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayDuration == null) {
                break missingId;
            }

            id = R.id.tvWord;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            // Last lookup; reaching the return below means all fifteen views were found with the
            // expected types.
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout root; any other root type throws
            // ClassCastException here.
            return new ItemTodaySignInfoBinding((LinearLayout) rootView, indicator, ivMore, layoutHead, notLoginDes,
                    rcvCalendar, tvFavorite, tvMonthDuration, tvNote, tvSignIn, tvSignInCount, tvSignInDays, tvTitle,
                    tvTodayDuration, tvWord, viewPager2);
        }
        // Reached only through a break, so id names the first missing view; getResourceName turns
        // it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
