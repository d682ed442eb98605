/*
 * View binding for the word-book picker item, whose layout is a lone TextView. bind skips any
 * child search and exposes the root itself as tvCount.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemWordBookPickerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvCount;

    private ItemWordBookPickerBinding(@NonNull TextView rootView, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordBookPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordBookPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates detached and adds manually, so bind receives the TextView itself.
        View root = inflater.inflate(R.layout.item_word_book_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordBookPickerBinding bind(@NonNull View rootView) {
        // Rejects a null root before the cast, since there are no child lookups that would fail
        // first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvCount and rootView are the same TextView, and the cast throws if the root is another
        // type.
        TextView tvCount = (TextView) rootView;

        return new ItemWordBookPickerBinding((TextView) rootView, tvCount);
    }
}
