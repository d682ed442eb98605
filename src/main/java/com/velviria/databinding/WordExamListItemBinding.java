/*
 * Abstract holder for the word exam list item layout, with one public final reference per id'd
 * view. Its static factories either inflate the layout or bind an already existing view. Overloads
 * without a component pass DataBindingUtil's default component on. Every path ends in
 * ViewDataBinding's inflateInternal or bind, keyed by R.layout.word_exam_list_item, and the result
 * is cast to this type. The fields are assigned once in the constructor and never change after
 * that.
 */
package com.velviria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WordExamListItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView addBook;
    @NonNull
    public final android.widget.TextView biaozhuLevel;
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView done;
    @NonNull
    public final com.evbedor.lib.widget.AnimationImageView icPlay;
    @NonNull
    public final android.widget.TextView meaning;
    @NonNull
    public final android.widget.TextView nullDes;
    @NonNull
    public final android.widget.TextView number;
    @NonNull
    public final android.widget.TextView phonetic;
    @NonNull
    public final android.widget.TextView word;

    /**
     * Called by the concrete subclass with views already looked up. Parameters are sorted by name
     * (addBook, biaozhuLevel, checkbox, and so on), and several share the TextView type. Passing
     * them in the wrong order would still compile but would wire the wrong views. _localFieldCount
     * is 0 for the subclass in this document.
     */
    protected WordExamListItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView addBook
        , android.widget.TextView biaozhuLevel
        , android.widget.CheckBox checkbox
        , android.widget.LinearLayout container
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
        , android.view.View divider
        , android.widget.TextView done
        , com.evbedor.lib.widget.AnimationImageView icPlay
        , android.widget.TextView meaning
        , android.widget.TextView nullDes
        , android.widget.TextView number
        , android.widget.TextView phonetic
        , android.widget.TextView word
    ) {
        // Registers the root and the field count with the base class before any view field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBook = addBook;
        this.biaozhuLevel = biaozhuLevel;
        this.checkbox = checkbox;
        this.container = container;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.done = done;
        this.icPlay = icPlay;
        this.meaning = meaning;
        this.nullDes = nullDes;
        this.number = number;
        this.phonetic = phonetic;
        this.word = word;
    }

    /**
     * Shorthand that supplies the default component. root provides layout params, and with
     * attachToRoot true the new view is also added to it.
     */
    @NonNull
    public static com.velviria.databinding.WordExamListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordExamListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates word_exam_list_item and returns the binding created for it,
        // cast to this type.
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordExamListItemBinding>inflateInternal(inflater, com.velviria.R.layout.word_exam_list_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so no parent layout params reach the root view.
     */
    @NonNull
    public static com.velviria.databinding.WordExamListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordExamListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordExamListItemBinding>inflateInternal(inflater, com.velviria.R.layout.word_exam_list_item, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of creating a new one; view must be a root of
     * this layout.
     */
    @NonNull
    public static com.velviria.databinding.WordExamListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.velviria.databinding.WordExamListItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the binding found or created for view being the one for
        // word_exam_list_item.
        return (com.velviria.databinding.WordExamListItemBinding)bind(component, view, com.velviria.R.layout.word_exam_list_item);
    }

}
