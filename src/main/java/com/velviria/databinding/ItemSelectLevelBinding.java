/*
 * Wraps the item_select_level layout in an object that holds typed references to its root and four
 * child views. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * child by id and calls the private constructor. bind also works on a view inflated elsewhere.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSelectLevelBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot with its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView studyStatusIcon;

    @NonNull
    public final TextView studyStatusTxt;

    @NonNull
    public final TextView text;

    private ItemSelectLevelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
            @NonNull ImageView studyStatusIcon, @NonNull TextView studyStatusTxt,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.count = count;
        this.studyStatusIcon = studyStatusIcon;
        this.studyStatusTxt = studyStatusTxt;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater makes no parent layout params for the root and leaves it
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params, but the inflater never attaches it.
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_select_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectLevelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
        // count is found but study_status_icon is not, id holds R.id.study_status_icon and that is
        // the name reported below.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.study_status_icon;
            ImageView studyStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (studyStatusIcon == null) {
                break missingId;
            }

            id = R.id.study_status_txt;
            TextView studyStatusTxt = ViewBindings.findChildViewById(rootView, id);
            if (studyStatusTxt == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all four lookups succeed, and it throws
            // ClassCastException if the root is some other type.
            return new ItemSelectLevelBinding((ConstraintLayout) rootView, count, studyStatusIcon,
                    studyStatusTxt, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
