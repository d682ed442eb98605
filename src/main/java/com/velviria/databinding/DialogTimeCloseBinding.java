/*
 * Binds the dialog_time_close layout, whose root is a RelativeLayout, and its RecyclerView child
 * to final fields. Callers inflate through either inflate method or pass an existing root to bind.
 * Only the RecyclerView is looked up by id, and if it is absent bind throws a NullPointerException
 * naming R.id.rcv_time.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogTimeCloseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rcvTime;

    /**
     * Holds the same object as rootView, so rlTop and getRoot() give the same view.
     */
    @NonNull
    public final RelativeLayout rlTop;

    private DialogTimeCloseBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcvTime,
            @NonNull RelativeLayout rlTop) {
        this.rootView = rootView;
        this.rcvTime = rcvTime;
        this.rlTop = rlTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_time_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeCloseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rcv_time;
            RecyclerView rcvTime = ViewBindings.findChildViewById(rootView, id);
            if (rcvTime == null) {
                break missingId;
            }

            // Not looked up: rlTop is the root itself, which findChildViewById would not return
            // because it searches only beneath the root. This cast fails with ClassCastException
            // if the root is not a RelativeLayout.
            RelativeLayout rlTop = (RelativeLayout) rootView;

            // The cast for rlTop already required a RelativeLayout root, so this second cast
            // cannot fail. Both arguments refer to one object.
            return new DialogTimeCloseBinding((RelativeLayout) rootView, rcvTime, rlTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
