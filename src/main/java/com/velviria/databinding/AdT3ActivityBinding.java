/*
 * Holds typed references to the views of the ad_t3_activity layout, so callers reach them without
 * their own findViewById calls. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or by calling bind on a view tree they already have. bind looks up
 * fourteen child IDs under the root in a fixed order and builds the binding only when all of them
 * are found. The first missing one ends the search and is reported by resource name. The root
 * itself must be a RelativeLayout and is exposed both by getRoot and by the mainroot field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.EWListViewParentVP;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class AdT3ActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object stored in mainroot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout articleFull;
    @NonNull
    public final TextView articleFullContent;
    @NonNull
    public final ScrollView articleFullSv;
    @NonNull
    public final TextView articleFullTitle;
    @NonNull
    public final LinearLayout controllBar;
    @NonNull
    public final ImageView fullMp3Paly;
    @NonNull
    public final ProgressBar fullPlayCache;
    @NonNull
    public final ImageView fullPlayNext;
    @NonNull
    public final ImageView fullPlayPrev;
    @NonNull
    public final SeekBar fullPlaySeekbar;
    @NonNull
    public final ImageView fullReturn;
    @NonNull
    public final PagerSlidingTabStrip indicator;
    /**
     * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot
     * refer to one object.
     */
    @NonNull
    public final RelativeLayout mainroot;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final EWListViewParentVP vpContent;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no field of a built binding
     * is null.
     */
    private AdT3ActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout articleFull, @NonNull TextView articleFullContent,
            @NonNull ScrollView articleFullSv, @NonNull TextView articleFullTitle,
            @NonNull LinearLayout controllBar, @NonNull ImageView fullMp3Paly,
            @NonNull ProgressBar fullPlayCache, @NonNull ImageView fullPlayNext,
            @NonNull ImageView fullPlayPrev, @NonNull SeekBar fullPlaySeekbar,
            @NonNull ImageView fullReturn, @NonNull PagerSlidingTabStrip indicator,
            @NonNull RelativeLayout mainroot, @NonNull LinearLayout titleBar,
            @NonNull EWListViewParentVP vpContent) {
        this.rootView = rootView;
        this.articleFull = articleFull;
        this.articleFullContent = articleFullContent;
        this.articleFullSv = articleFullSv;
        this.articleFullTitle = articleFullTitle;
        this.controllBar = controllBar;
        this.fullMp3Paly = fullMp3Paly;
        this.fullPlayCache = fullPlayCache;
        this.fullPlayNext = fullPlayNext;
        this.fullPlayPrev = fullPlayPrev;
        this.fullPlaySeekbar = fullPlaySeekbar;
        this.fullReturn = fullReturn;
        this.indicator = indicator;
        this.mainroot = mainroot;
        this.titleBar = titleBar;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and gets no layout params from
     * a container.
     */
    @NonNull
    public static AdT3ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added with
     * parent.addView. When it is false, parent may be null and only helps the inflater build
     * layout params.
     */
    @NonNull
    public static AdT3ActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root rather than parent, which
        // bind needs; attaching happens separately just below.
        View root = inflater.inflate(R.layout.ad_t3_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent ID. Throws ClassCastException if the
     * root is not a RelativeLayout or a found view is not of its field's type.
     */
    @NonNull
    public static AdT3ActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A failed check breaks out of this labeled block, skipping the return and landing on the
        // throw with id still holding the ID that failed. For example, if article_full resolves
        // but article_full_content does not, the message names article_full_content and no later
        // ID is tried.
        missingId: {
            id = R.id.article_full;
            FrameLayout articleFull = ViewBindings.findChildViewById(rootView, id);
            if (articleFull == null) {
                break missingId;
            }

            id = R.id.article_full_content;
            TextView articleFullContent = ViewBindings.findChildViewById(rootView, id);
            if (articleFullContent == null) {
                break missingId;
            }

            id = R.id.article_full_sv;
            ScrollView articleFullSv = ViewBindings.findChildViewById(rootView, id);
            if (articleFullSv == null) {
                break missingId;
            }

            id = R.id.article_full_title;
            TextView articleFullTitle = ViewBindings.findChildViewById(rootView, id);
            if (articleFullTitle == null) {
                break missingId;
            }

            id = R.id.controll_bar;
            LinearLayout controllBar = ViewBindings.findChildViewById(rootView, id);
            if (controllBar == null) {
                break missingId;
            }

            id = R.id.full_mp3_paly;
            ImageView fullMp3Paly = ViewBindings.findChildViewById(rootView, id);
            if (fullMp3Paly == null) {
                break missingId;
            }

            id = R.id.full_play_cache;
            ProgressBar fullPlayCache = ViewBindings.findChildViewById(rootView, id);
            if (fullPlayCache == null) {
                break missingId;
            }

            id = R.id.full_play_next;
            ImageView fullPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (fullPlayNext == null) {
                break missingId;
            }

            id = R.id.full_play_prev;
            ImageView fullPlayPrev = ViewBindings.findChildViewById(rootView, id);
            if (fullPlayPrev == null) {
                break missingId;
            }

            id = R.id.full_play_seekbar;
            SeekBar fullPlaySeekbar = ViewBindings.findChildViewById(rootView, id);
            if (fullPlaySeekbar == null) {
                break missingId;
            }

            id = R.id.full_return;
            ImageView fullReturn = ViewBindings.findChildViewById(rootView, id);
            if (fullReturn == null) {
                break missingId;
            }

            id = R.id.indicator;
            PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The root needs no lookup; this cast throws ClassCastException if the layout root is
            // some other type, before titleBar and vpContent are searched.
            RelativeLayout mainroot = (RelativeLayout) rootView;

            id = R.id.titleBar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.vp_content;
            EWListViewParentVP vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            return new AdT3ActivityBinding((RelativeLayout) rootView, articleFull,
                    articleFullContent, articleFullSv, articleFullTitle, controllBar,
                    fullMp3Paly, fullPlayCache, fullPlayNext, fullPlayPrev, fullPlaySeekbar,
                    fullReturn, indicator, mainroot, titleBar, vpContent);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the failure
        // names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
