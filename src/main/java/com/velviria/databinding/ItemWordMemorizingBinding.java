/*
 * Exposes six views of the item_word_memorizing layout: two ExtractWordEditText fields, two text
 * views and two plain views. Instances come only from the static inflate and bind methods, which
 * pass R.layout.item_word_memorizing to the data binding library so that it can build the concrete
 * subclass. The overloads without a component argument supply DataBindingUtil's default component
 * and forward to the deprecated variants, so both paths reach the same library call.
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

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public abstract class ItemWordMemorizingBinding extends ViewDataBinding {
    @NonNull
    public final View icon;

    @NonNull
    public final ExtractWordEditText info1;

    @NonNull
    public final ExtractWordEditText info2;

    @NonNull
    public final TextView info3;

    @NonNull
    public final TextView info4;

    @NonNull
    public final View padding;

    protected ItemWordMemorizingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        View icon, ExtractWordEditText info1, ExtractWordEditText info2, TextView info3,
                                        TextView info4, View padding) {
        // Superclass state (component, root, count of observed local fields) is set up before the
        // view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
        this.padding = padding;
    }

    @NonNull
    public static ItemWordMemorizingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordMemorizingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both root and attachToRoot go straight to the library; attachToRoot true with a null
        // root has nothing to attach to.
        return ViewDataBinding.<ItemWordMemorizingBinding>inflateInternal(inflater, R.layout.item_word_memorizing, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWordMemorizingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordMemorizingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so sizing from a parent's layout
        // parameters is lost until the caller adds the root somewhere.
        return ViewDataBinding.<ItemWordMemorizingBinding>inflateInternal(inflater, R.layout.item_word_memorizing, null, false, component);
    }

    public static ItemWordMemorizingBinding bind(@NonNull View view) {
        // Uses the default component, matching the non-deprecated inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWordMemorizingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from item_word_memorizing; the library resolves the binding by that
        // layout id and the result is cast to this class.
        return (ItemWordMemorizingBinding) bind(component, view, R.layout.item_word_memorizing);
    }
}
