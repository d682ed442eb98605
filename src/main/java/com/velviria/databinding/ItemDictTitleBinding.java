/*
 * Holds a typed reference to the single title text view of one item_dict_title row, whose root is
 * a LinearLayout. inflate builds the tree and calls bind, which finds dict_title or throws with
 * its resource name.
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

public final class ItemDictTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dictTitle;

    /**
     * Reached only from bind once dict_title has been found.
     */
    private ItemDictTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView dictTitle) {
        this.rootView = rootView;
        this.dictTitle = dictTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDictTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDictTitleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent provides LayoutParams only; attaching is done below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_dict_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDictTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId:
        {
            id = R.id.dict_title;
            TextView dictTitle = ViewBindings.findChildViewById(rootView, id);
            if (dictTitle == null) {
                break missingId;
            }

            // The LinearLayout cast runs after the lookup, so a different root type throws
            // ClassCastException rather than the missing-view error.
            return new ItemDictTitleBinding((LinearLayout) rootView, dictTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
