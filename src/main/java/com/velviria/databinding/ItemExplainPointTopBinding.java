/*
 * Declares the four view references of the explanation top layout and the static entry points that
 * produce a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_explain_point_top. Those calls build
 * the concrete subclass, which passes the views back through the protected constructor. The
 * overloads without a component argument only add DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("unchecked")
public abstract class ItemExplainPointTopBinding extends ViewDataBinding {

    @NonNull
    public final com.evbedor.lib.widget.ExtractWordTextView articleBg;
    @NonNull
    public final android.widget.LinearLayout articleBgTitle;
    @NonNull
    public final android.widget.LinearLayout contentTitle;
    @NonNull
    public final android.widget.TextView tvBackgroundTitle;

    /**
     * Called by the concrete subclass with views already looked up and cast; _localFieldCount
     * tells the superclass how many observable fields to track.
     */
    protected ItemExplainPointTopBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, com.evbedor.lib.widget.ExtractWordTextView articleBg,
            android.widget.LinearLayout articleBgTitle, android.widget.LinearLayout contentTitle,
            android.widget.TextView tvBackgroundTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleBg = articleBg;
        this.articleBgTitle = articleBgTitle;
        this.contentTitle = contentTitle;
        this.tvBackgroundTitle = tvBackgroundTitle;
    }

    @NonNull
    public static ItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded, so with true the inflated view is also added to root.
        return ViewDataBinding.<ItemExplainPointTopBinding>inflateInternal(inflater,
                R.layout.item_explain_point_top, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the layout's root layout_ attributes have no parent to be
        // resolved against and are not applied.
        return ViewDataBinding.<ItemExplainPointTopBinding>inflateInternal(inflater,
                R.layout.item_explain_point_top, null, false, component);
    }

    @NonNull
    public static ItemExplainPointTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExplainPointTopBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast assumes the layout id resolves
        // to this binding type.
        return (ItemExplainPointTopBinding) bind(component, view, R.layout.item_explain_point_top);
    }
}
