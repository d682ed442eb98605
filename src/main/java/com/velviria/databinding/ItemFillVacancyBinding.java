/*
 * Wraps the fill-vacancy item, whose layout root is itself the FillEditText, so no child lookups
 * are needed and the binding exposes only getRoot().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemFillVacancyBinding implements ViewBinding {

    @NonNull
    private final com.quaviza.widget.FillEditText rootView;

    private ItemFillVacancyBinding(@NonNull com.quaviza.widget.FillEditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.quaviza.widget.FillEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFillVacancyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFillVacancyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the FillEditText itself, then added to parent
        // when requested.
        View root = inflater.inflate(R.layout.item_fill_vacancy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFillVacancyBinding bind(@NonNull View rootView) {
        // This is the only check bind makes; any non-null view passes it, and a view of another
        // type then fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemFillVacancyBinding((com.quaviza.widget.FillEditText) rootView);
    }
}
