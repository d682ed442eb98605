/*
 * Connects the dialog_exchange_result layout to typed view references. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind finds five required
 * children by id and wraps them, together with the root, in a holder whose fields cannot be
 * reassigned. Code that already has an inflated tree can call bind directly, and the same
 * missing-view check applies on every path. getRoot returns the root the holder was built on.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogExchangeResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvResult;

    /**
     * The constructor is private, so instances come only from bind, and only after every lookup
     * has returned non-null.
     */
    private DialogExchangeResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                        @NonNull ImageView ivPic, @NonNull TextView tvExchange, @NonNull TextView tvName,
                                        @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPic = ivPic;
        this.tvExchange = tvExchange;
        this.tvName = tvName;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExchangeResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout
        // parameters without adding the view yet.
        View root = inflater.inflate(R.layout.dialog_exchange_result, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExchangeResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each step stores its id before the lookup. If iv_close and iv_pic are found but
            // tv_exchange is not, the break leaves id equal to R.id.tv_exchange.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogExchangeResultBinding((LinearLayout) rootView, ivClose, ivPic, tvExchange, tvName,
                    tvResult);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
