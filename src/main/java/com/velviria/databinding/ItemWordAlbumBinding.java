/*
 * View binding for the word album row, with a ConstraintLayout root holding layoutSwitch, tvName
 * and tvSwitch. Both inflate overloads end in bind, which looks up each required child by id in a
 * fixed order and builds the binding only when all three are present. Otherwise it throws and
 * names the first id that is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutSwitch;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatTextView tvSwitch;

    private ItemWordAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutSwitch,
                                 @NonNull TextView tvName, @NonNull AppCompatTextView tvSwitch) {
        this.rootView = rootView;
        this.layoutSwitch = layoutSwitch;
        this.tvName = tvName;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Always inflates with attach false and adds the view afterward, so bind receives the
        // row's own root rather than the parent. With attachToParent true and a null parent,
        // parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_word_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordAlbumBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, id still holds the lookup
        // that failed.
        int id;
        missingId:
        {
            id = R.id.layoutSwitch;
            LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitch == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSwitch;
            AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown.
            return new ItemWordAlbumBinding((ConstraintLayout) rootView, layoutSwitch, tvName, tvSwitch);
        }
        // Turns the numeric id into its resource name so the exception message is readable. For
        // example, if tvName is absent, the message names R.id.tvName, because layoutSwitch passed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
