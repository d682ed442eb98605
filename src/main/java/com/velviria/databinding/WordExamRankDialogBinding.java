/*
 * Abstract holder for the rank dialog layout. It exposes the close and title text views and the
 * RecyclerView rankRv as public final fields. Its static inflate and bind methods resolve
 * word_exam_rank_dialog through ViewDataBinding, using DataBindingUtil's default component when
 * none is given. They return the resulting binding cast to this type.
 */
package com.velviria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WordExamRankDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView close;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rankRv;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Entry point for the concrete subclass. Views arrive already resolved in name-sorted order
     * and are stored once.
     */
    protected WordExamRankDialogBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView close
        , androidx.recyclerview.widget.RecyclerView rankRv
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.rankRv = rankRv;
        this.title = title;
    }

    /**
     * Shorthand for the four-argument inflate with the default component filled in.
     */
    @NonNull
    public static com.velviria.databinding.WordExamRankDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordExamRankDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates word_exam_rank_dialog, optionally adding it to root, and returns its binding.
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordExamRankDialogBinding>inflateInternal(inflater, com.velviria.R.layout.word_exam_rank_dialog, root, attachToRoot, component);
    }
    /**
     * Parentless inflate, the same as passing a null root and attachToRoot false.
     */
    @NonNull
    public static com.velviria.databinding.WordExamRankDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordExamRankDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null root and false, so the result is detached and has no parent layout
        // params.
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordExamRankDialogBinding>inflateInternal(inflater, com.velviria.R.layout.word_exam_rank_dialog, null, false, component);
    }
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    @NonNull
    public static com.velviria.databinding.WordExamRankDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.velviria.databinding.WordExamRankDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds or creates the binding for view against word_exam_rank_dialog and casts it to this
        // type.
        return (com.velviria.databinding.WordExamRankDialogBinding)bind(component, view, com.velviria.R.layout.word_exam_rank_dialog);
    }

}
