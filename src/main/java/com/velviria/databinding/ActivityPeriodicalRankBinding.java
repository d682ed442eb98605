/*
 * Exposes the views of the periodical rank layout as final fields, among them a
 * PagerSlidingTabStrip and a ViewPager, plus static inflate and bind helpers. Each helper resolves
 * to a ViewDataBinding call keyed by R.layout.activity_periodical_rank. That call produces the
 * subclass, which feeds the views to the protected constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ActivityPeriodicalRankBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backBtn;

    @NonNull
    public final com.evbedor.lib.widget.PagerSlidingTabStrip indicator;

    @NonNull
    public final android.widget.ImageView menuSearch;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivityPeriodicalRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backBtn
        , com.evbedor.lib.widget.PagerSlidingTabStrip indicator
        , android.widget.ImageView menuSearch
        , TextView titleContent
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        // Subclasses pass the views in field order, and each field is set here once.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.indicator = indicator;
        this.menuSearch = menuSearch;
        this.titleContent = titleContent;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPeriodicalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default component; the four-argument form takes an explicit
        // component and is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPeriodicalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPeriodicalRankBinding>inflateInternal(
            inflater, R.layout.activity_periodical_rank, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPeriodicalRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPeriodicalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root has no layout parameters from a
        // parent.
        return ViewDataBinding.<ActivityPeriodicalRankBinding>inflateInternal(
            inflater, R.layout.activity_periodical_rank, null, false, component);
    }

    public static ActivityPeriodicalRankBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPeriodicalRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind, keyed by the rank layout id, returns a ViewDataBinding, and the cast
        // narrows it to this type.
        return (ActivityPeriodicalRankBinding)bind(component, view, R.layout.activity_periodical_rank);
    }
}
