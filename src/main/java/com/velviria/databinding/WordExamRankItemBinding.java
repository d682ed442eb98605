/*
 * Abstract holder for the rank list item layout, whose only referenced view is the CheckBox named
 * checkbox. The static factories either inflate word_exam_rank_item or bind an existing view of it
 * through ViewDataBinding. They default the component from DataBindingUtil and cast the result to
 * this type.
 */
package com.velviria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WordExamRankItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkbox;

    /**
     * Stores the one view passed by the concrete subclass, after the base class has been set up
     * with the root and field count.
     */
    protected WordExamRankItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.CheckBox checkbox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
    }

    /**
     * root and attachToRoot are handed through unchanged; only the default component is added.
     */
    @NonNull
    public static com.velviria.databinding.WordExamRankItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordExamRankItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument variant, keyed by
        // R.layout.word_exam_rank_item.
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordExamRankItemBinding>inflateInternal(inflater, com.velviria.R.layout.word_exam_rank_item, root, attachToRoot, component);
    }
    @NonNull
    public static com.velviria.databinding.WordExamRankItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordExamRankItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the item view is created detached.
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordExamRankItemBinding>inflateInternal(inflater, com.velviria.R.layout.word_exam_rank_item, null, false, component);
    }
    @NonNull
    public static com.velviria.databinding.WordExamRankItemBinding bind(@NonNull android.view.View view) {
        // Binding an existing view avoids a second inflation of the same layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.velviria.databinding.WordExamRankItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view belongs to word_exam_rank_item.
        return (com.velviria.databinding.WordExamRankItemBinding)bind(component, view, com.velviria.R.layout.word_exam_rank_item);
    }

}
