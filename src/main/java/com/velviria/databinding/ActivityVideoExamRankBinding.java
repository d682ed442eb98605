/*
 * Binds the views of the activity_video_exam_rank layout to typed fields. inflate builds the tree
 * and hands its root to bind, which finds ten children by ID in a fixed order, casts each one and
 * passes them with the root to the private constructor. The first absent ID ends bind with a
 * NullPointerException naming it. The root must be a LinearLayout and, unlike the exam binding, is
 * held only in the private rootView field behind getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityVideoExamRankBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; bind casts the view it was given into this field rather
     * than searching for it by ID.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView goback;
    @NonNull
    public final PagerSlidingTabStrip indicator;
    @NonNull
    public final RoundedImageView ivThumb;
    @NonNull
    public final TextView titleContent;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Called only from bind, after every lookup has returned a view, so each field is non-null.
     */
    private ActivityVideoExamRankBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView goback,
            @NonNull PagerSlidingTabStrip indicator, @NonNull RoundedImageView ivThumb,
            @NonNull TextView titleContent, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tvLevel, @NonNull TextView tvTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.goback = goback;
        this.indicator = indicator;
        this.ivThumb = ivThumb;
        this.titleContent = titleContent;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoExamRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root comes back detached from any view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoExamRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root even when parent is given;
        // parent only supplies layout params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_video_exam_rank, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoExamRankBinding bind(@NonNull View rootView) {

        // Tracks the ID being looked up, so the code after the block can name the one that failed.
        int id;
        missingId: {
            id = R.id.goback;
            // Each cast assumes the view under that ID has the declared class; a view of another
            // class throws ClassCastException, which the null checks do not catch.
            AppCompatImageView goback = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (goback == null) {
                break missingId;
            }

            id = R.id.indicator;
            PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            RoundedImageView ivThumb = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast is done last, after all ten lookups; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityVideoExamRankBinding((LinearLayout) rootView, goback, indicator, ivThumb,
                    titleContent, tv1, tv2, tv3, tvLevel, tvTitle, viewPager);
        }
        // Example: with tv2 missing but goback through tv1 present, id still equals R.id.tv2 at
        // the break and the message ends with a resource name ending in id/tv2; tv3 and the IDs
        // after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
