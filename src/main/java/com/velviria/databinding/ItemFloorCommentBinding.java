/*
 * Binds the floor comment item: a LinearLayout root with a content TextView and a second TextView
 * at move_view. inflate creates the tree and hands its root to bind. bind finds both children by
 * id in that order and throws a NullPointerException naming the first one missing.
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

public final class ItemFloorCommentBinding implements ViewBinding {

    @NonNull
    public final android.widget.TextView floorContent;
    @NonNull
    public final android.widget.TextView moveView;
    @NonNull
    private final android.widget.LinearLayout rootView;

    private ItemFloorCommentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView floorContent, @NonNull android.widget.TextView moveView) {
        this.rootView = rootView;
        this.floorContent = floorContent;
        this.moveView = moveView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFloorCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFloorCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the item root as the returned view; the manual addView joins it
        // to parent, and throws for a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_floor_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFloorCommentBinding bind(@NonNull View rootView) {
        int id;
        // If floor_content is missing, the break happens before move_view is searched, so only the
        // first absent id is ever reported.
        missingId:
        {
            id = R.id.floor_content;
            android.widget.TextView floorContent = ViewBindings.findChildViewById(rootView, id);
            if (floorContent == null) {
                break missingId;
            }

            id = R.id.move_view;
            android.widget.TextView moveView = ViewBindings.findChildViewById(rootView, id);
            if (moveView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ItemFloorCommentBinding((android.widget.LinearLayout) rootView, floorContent, moveView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
