/*
 * View binding for a one-line word-book item: a LinearLayout root holding a bottomLine view and a
 * tvName text. Both inflate paths end in bind, which requires both children and throws, naming the
 * first id it fails to find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordBookOneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView tvName;

    private ItemWordBookOneBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
                                   @NonNull TextView tvName) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordBookOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordBookOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach happens through addView afterward, so the row root is bound. A null parent with
        // attach true throws.
        View root = inflater.inflate(R.layout.item_word_book_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordBookOneBinding bind(@NonNull View rootView) {
        // Holds the current lookup so the exception can name the missing child.
        int id;
        missingId:
        {
            id = R.id.bottomLine;
            // bottomLine is typed as a plain View, so any widget with this id satisfies the
            // lookup.
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ItemWordBookOneBinding((LinearLayout) rootView, bottomLine, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
