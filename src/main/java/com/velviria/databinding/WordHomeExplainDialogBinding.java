/*
 * Abstract holder for the explain dialog layout, giving typed access to three text views: close,
 * des and title. Static inflate overloads build word_home_explain_dialog, and bind wraps an
 * already inflated view. Overloads without a component pass DataBindingUtil's default component
 * on. Each path casts ViewDataBinding's result to this type.
 */
package com.velviria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WordHomeExplainDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView close;
    @NonNull
    public final android.widget.TextView des;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Called by the concrete subclass. The three views must come from this layout's tree and
     * arrive in name-sorted order.
     */
    protected WordHomeExplainDialogBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView close
        , android.widget.TextView des
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.des = des;
        this.title = title;
    }

    @NonNull
    public static com.velviria.databinding.WordHomeExplainDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordHomeExplainDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates word_home_explain_dialog and returns the matching binding.
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordHomeExplainDialogBinding>inflateInternal(inflater, com.velviria.R.layout.word_home_explain_dialog, root, attachToRoot, component);
    }
    /**
     * Uses no parent, so no parent layout params are applied to the root view.
     */
    @NonNull
    public static com.velviria.databinding.WordHomeExplainDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordHomeExplainDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the caller is responsible for placing the
        // view.
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordHomeExplainDialogBinding>inflateInternal(inflater, com.velviria.R.layout.word_home_explain_dialog, null, false, component);
    }
    /**
     * Use when the view already exists; nothing is inflated.
     */
    @NonNull
    public static com.velviria.databinding.WordHomeExplainDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.velviria.databinding.WordHomeExplainDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the binding for view was built for word_home_explain_dialog.
        return (com.velviria.databinding.WordHomeExplainDialogBinding)bind(component, view, com.velviria.R.layout.word_home_explain_dialog);
    }

}
