/*
 * Holds a LinearLayout root and its two TextViews for the extra-word item. inflate builds the view
 * tree and always hands its root to bind. bind looks up both children by id and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemExtraWordBinding implements ViewBinding {

    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    private final android.widget.LinearLayout rootView;

    private ItemExtraWordBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tv1, @NonNull android.widget.TextView tv2) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExtraWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExtraWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the item root itself rather than parent, which bind
        // needs, while still giving it parent's layout params. With attachToParent true and a null
        // parent, addView throws.
        View root = inflater.inflate(R.layout.item_extra_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExtraWordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the one that failed; e.g. with
        // tv1 found and tv2 missing, R.id.tv2 is reported.
        missingId:
        {
            id = R.id.tv1;
            android.widget.TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            android.widget.TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            return new ItemExtraWordBinding((android.widget.LinearLayout) rootView, tv1, tv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
