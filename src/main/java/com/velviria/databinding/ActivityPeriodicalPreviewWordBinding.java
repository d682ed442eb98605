/*
 * Declares the views of the periodical word preview layout as final public fields and offers
 * static ways to inflate that layout or bind an already inflated view. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed by R.layout.activity_periodical_preview_word. That
 * call yields the concrete subclass, which passes the views into the protected constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ActivityPeriodicalPreviewWordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backBtn;

    @NonNull
    public final android.widget.LinearLayout bottomContainer;

    @NonNull
    public final android.view.View bottomShadow;

    @NonNull
    public final android.widget.ImageView englishChineseCover;

    @NonNull
    public final android.widget.TextView noDataDesc;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    protected ActivityPeriodicalPreviewWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backBtn
        , android.widget.LinearLayout bottomContainer
        , android.view.View bottomShadow
        , android.widget.ImageView englishChineseCover
        , android.widget.TextView noDataDesc
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        // The parent stores the component, the root and the count of observed fields. The view
        // fields below are final, so each is set once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.bottomContainer = bottomContainer;
        this.bottomShadow = bottomShadow;
        this.englishChineseCover = englishChineseCover;
        this.noDataDesc = noDataDesc;
        this.rv = rv;
    }

    @NonNull
    public static ActivityPeriodicalPreviewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. With attachToRoot false, root only supplies layout
        // parameters and the inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPeriodicalPreviewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPeriodicalPreviewWordBinding>inflateInternal(
            inflater, R.layout.activity_periodical_preview_word, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPeriodicalPreviewWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPeriodicalPreviewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root view gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ActivityPeriodicalPreviewWordBinding>inflateInternal(
            inflater, R.layout.activity_periodical_preview_word, null, false, component);
    }

    public static ActivityPeriodicalPreviewWordBinding bind(@NonNull View view) {
        // Binds an existing view tree with the default component. The lookup is keyed by this
        // layout's id, so view should be the root of that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPeriodicalPreviewWordBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, and the cast narrows it to this type.
        return (ActivityPeriodicalPreviewWordBinding)bind(component, view, R.layout.activity_periodical_preview_word);
    }
}
