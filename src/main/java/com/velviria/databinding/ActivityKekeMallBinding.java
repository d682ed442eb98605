/*
 * Binds the keke mall layout, a RelativeLayout root, to eighteen final fields. Its seventeen child
 * views include an app bar, a collapsing toolbar, a toolbar, a tab strip with a ViewPager, several
 * LinearLayout sections, and coin and intro texts. bind resolves the seventeen ids in the same
 * order as the constructor's parameters, stopping at the first absent one with a
 * NullPointerException that names it, so any instance it returns has every field non-null. The
 * inflate overloads only create the tree, attach it when asked, and defer to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code activity_keke_mall}</li>
 * </ul>
 */
public final class ActivityKekeMallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final PagerSlidingTabStrip indicator;

    /**
     * Five fields share the LinearLayout type (layoutAddress, layoutExchangeHistory,
     * layoutScholarship, noData, titleLayout), so only their ids in bind keep them apart.
     */
    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout layoutExchangeHistory;

    @NonNull
    public final LinearLayout layoutScholarship;

    /**
     * noData is required like the rest. The id search ignores visibility, so a hidden view still
     * satisfies bind, but removing it from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout noData;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Plain View type, looked up by R.id.top_status_bar in this layout rather than the
     * topStatusBar id the other bindings here use.
     */
    @NonNull
    public final View topStatusBar;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order mirrors bind's lookup order. With five LinearLayouts and three TextViews
     * among the eighteen arguments, a reordering compiles yet misassigns fields unless the call in
     * bind changes too.
     */
    private ActivityKekeMallBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ImageView backBtn, @NonNull AppCompatImageView backgroundImage,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
            @NonNull PagerSlidingTabStrip indicator, @NonNull LinearLayout layoutAddress,
            @NonNull LinearLayout layoutExchangeHistory, @NonNull LinearLayout layoutScholarship,
            @NonNull LinearLayout noData, @NonNull TextView titleContent, @NonNull LinearLayout titleLayout,
            @NonNull Toolbar toolbar, @NonNull View topStatusBar, @NonNull TextView tvCoins, @NonNull TextView tvIntro,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.backBtn = backBtn;
        this.backgroundImage = backgroundImage;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.indicator = indicator;
        this.layoutAddress = layoutAddress;
        this.layoutExchangeHistory = layoutExchangeHistory;
        this.layoutScholarship = layoutScholarship;
        this.noData = noData;
        this.titleContent = titleContent;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.topStatusBar = topStatusBar;
        this.tvCoins = tvCoins;
        this.tvIntro = tvIntro;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKekeMallBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKekeMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches (false), so the following addView is the only attachment.
        // With a non-null parent the root also gets that parent's layout params, while
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_keke_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKekeMallBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom, with id updated before each one, so a break leaves id at the
        // view that failed. For example, if both toolbar and tv_coins are missing, bind searches
        // thirteen ids, stops at toolbar and reports it, and tv_coins is never tried.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.background_image;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.indicator;
            PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.layout_address;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_exchange_history;
            LinearLayout layoutExchangeHistory = ViewBindings.findChildViewById(rootView, id);
            if (layoutExchangeHistory == null) {
                break missingId;
            }

            id = R.id.layout_scholarship;
            LinearLayout layoutScholarship = ViewBindings.findChildViewById(rootView, id);
            if (layoutScholarship == null) {
                break missingId;
            }

            id = R.id.no_data;
            LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Toolbar here is the AppCompat widget class, so a view of another class under this id
            // fails with ClassCastException at this assignment.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_status_bar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            // The id is camel-case viewPager while most ids here use underscores, so a layout edit
            // must keep exactly that name.
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast needs a RelativeLayout and runs only once all seventeen lookups have
            // passed.
            return new ActivityKekeMallBinding((RelativeLayout) rootView, appbar, backBtn, backgroundImage,
                    collapsingToolbar, coordinator, indicator, layoutAddress, layoutExchangeHistory, layoutScholarship,
                    noData, titleContent, titleLayout, toolbar, topStatusBar, tvCoins, tvIntro, viewPager);
        }
        // Only reached via break, so id is the last lookup, the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
