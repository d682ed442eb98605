/*
 * View binding for the word-book category title, whose layout is a single RadioButton. bind has no
 * children to search: the root itself serves as both rootView and radio.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemWordBookCateTitleBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    @NonNull
    public final RadioButton radio;

    private ItemWordBookCateTitleBinding(@NonNull RadioButton rootView, @NonNull RadioButton radio) {
        this.rootView = rootView;
        this.radio = radio;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordBookCateTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordBookCateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates detached and then adds the view, so the RadioButton itself is the view passed
        // to bind.
        View root = inflater.inflate(R.layout.item_word_book_cate_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordBookCateTitleBinding bind(@NonNull View rootView) {
        // This is an explicit check because no child lookup would otherwise catch a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The radio field and rootView refer to the same object, and the cast throws if the root
        // is not a RadioButton.
        RadioButton radio = (RadioButton) rootView;

        return new ItemWordBookCateTitleBinding((RadioButton) rootView, radio);
    }
}
