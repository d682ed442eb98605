/*
 * Binds the views of the activity_video_list layout to typed fields. The layout has a FrameLayout
 * root whose descendants include a CoordinatorLayout, an AppBarLayout, a CollapsingToolbarLayout,
 * a Toolbar, a RecyclerView, a RecyclerRefreshLayout and several image, text and button views.
 * inflate builds the tree and passes its root to bind. bind looks up sixteen children by ID in a
 * fixed order and throws NullPointerException naming the first absent one. When all are found, the
 * root cast to FrameLayout and the sixteen views go to the private constructor, and getRoot
 * returns that root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityVideoListBinding implements ViewBinding {
    /**
     * Root taken from the view handed to bind, not found by ID; each public field is a view found
     * beneath it.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btAdd;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final AppCompatImageView goBack;
    @NonNull
    public final TextView isVip;
    @NonNull
    public final CoordinatorLayout layoutCoordinator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView share;
    @NonNull
    public final RecyclerRefreshLayout srLayout;
    @NonNull
    public final TextView titleContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView videoDesc;
    @NonNull
    public final TextView videoStudyCount;
    @NonNull
    public final TextView videoTitle;

    /**
     * Only bind calls this, once all sixteen lookups have returned views, so no field is null.
     */
    private ActivityVideoListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull Button btAdd, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull AppCompatImageView goBack, @NonNull TextView isVip,
            @NonNull CoordinatorLayout layoutCoordinator, @NonNull RecyclerView recyclerView,
            @NonNull ImageView share, @NonNull RecyclerRefreshLayout srLayout,
            @NonNull TextView titleContent, @NonNull Toolbar toolbar, @NonNull ImageView topImage,
            @NonNull RelativeLayout topLayout, @NonNull TextView videoDesc,
            @NonNull TextView videoStudyCount, @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btAdd = btAdd;
        this.collapsingToolbar = collapsingToolbar;
        this.goBack = goBack;
        this.isVip = isVip;
        this.layoutCoordinator = layoutCoordinator;
        this.recyclerView = recyclerView;
        this.share = share;
        this.srLayout = srLayout;
        this.titleContent = titleContent;
        this.toolbar = toolbar;
        this.topImage = topImage;
        this.topLayout = topLayout;
        this.videoDesc = videoDesc;
        this.videoStudyCount = videoStudyCount;
        this.videoTitle = videoTitle;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root, with a null parent and no attaching.
     */
    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root instead
        // of parent; parent, when given, only supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_video_list, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException; the root is
        // added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoListBinding bind(@NonNull View rootView) {

        // Set just before each lookup, so after a break it holds the ID whose lookup came back
        // null.
        int id;
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the views below rootView; a match of another class throws
            // ClassCastException at the cast, which skips the NullPointerException path.
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bt_add;
            Button btAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.go_back;
            AppCompatImageView goBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (goBack == null) {
                break missingId;
            }

            id = R.id.is_vip;
            TextView isVip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (isVip == null) {
                break missingId;
            }

            id = R.id.layout_coordinator;
            CoordinatorLayout layoutCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCoordinator == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            RecyclerRefreshLayout srLayout = (RecyclerRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The cast is to the AppCompat Toolbar, so a view of another Toolbar class under this
            // ID fails with ClassCastException.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_image;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.video_desc;
            TextView videoDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoDesc == null) {
                break missingId;
            }

            id = R.id.video_study_count;
            TextView videoStudyCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoStudyCount == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            // The root cast is made only after all sixteen lookups; a root that is not a
            // FrameLayout throws ClassCastException here.
            return new ActivityVideoListBinding((FrameLayout) rootView, appbar, btAdd, collapsingToolbar,
                    goBack, isVip, layoutCoordinator, recyclerView, share, srLayout, titleContent,
                    toolbar, topImage, topLayout, videoDesc, videoStudyCount, videoTitle);
        }
        // Example: if share is missing, the first seven IDs pass and id is R.id.share at the
        // break. The exception message then ends with a full resource name ending in id/share, and
        // sr_layout and the seven IDs after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
