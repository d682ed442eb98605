/*
 * View binding for a word-category date header: a RelativeLayout root holding the date_name and
 * word_num texts. inflate defers to bind, which resolves both children in order and either builds
 * the binding or throws, naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordCategoryDateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateName;

    @NonNull
    public final TextView wordNum;

    private ItemWordCategoryDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateName,
                                        @NonNull TextView wordNum) {
        this.rootView = rootView;
        this.dateName = dateName;
        this.wordNum = wordNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordCategoryDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordCategoryDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates with attach false and then adds the view, so bind sees the header's
        // root. With attachToParent true, a null parent throws.
        View root = inflater.inflate(R.layout.item_word_category_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordCategoryDateBinding bind(@NonNull View rootView) {
        // Records each lookup's id so the failure path knows which one broke.
        int id;
        missingId:
        {
            id = R.id.date_name;
            TextView dateName = ViewBindings.findChildViewById(rootView, id);
            if (dateName == null) {
                break missingId;
            }

            id = R.id.word_num;
            TextView wordNum = ViewBindings.findChildViewById(rootView, id);
            if (wordNum == null) {
                break missingId;
            }

            // Requires the inflated root to be a RelativeLayout.
            return new ItemWordCategoryDateBinding((RelativeLayout) rootView, dateName, wordNum);
        }
        // If only word_num is absent, date_name passes and the message names R.id.word_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
