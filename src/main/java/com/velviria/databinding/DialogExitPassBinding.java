/*
 * Connects the dialog_exit_pass layout, whose root is a LinearLayout, to its two buttons. The
 * inflate methods build the tree from the layout resource and pass it to bind. bind returns a
 * holder only when both buttons are present, and otherwise throws an exception naming the first
 * one that is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogExitPassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btOk;

    /**
     * The constructor is private, so only bind creates instances, after both buttons have been
     * found.
     */
    private DialogExitPassBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel, @NonNull Button btOk) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btOk = btOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed for layout parameters only; adding the view happens below, and only
        // when asked.
        View root = inflater.inflate(R.layout.dialog_exit_pass, parent, false);
        // A null parent with attachToParent set to true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitPassBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // If bt_cancel exists but bt_ok does not, the second break leaves id as R.id.bt_ok and
            // the message names bt_ok.
            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_ok;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new DialogExitPassBinding((LinearLayout) rootView, btCancel, btOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
