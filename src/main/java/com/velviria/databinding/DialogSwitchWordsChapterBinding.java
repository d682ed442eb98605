/*
 * Binds the views of the dialog_switch_words_chapter layout, whose root is a LinearLayout, to
 * final fields. The fields hold a close image, a RecyclerView, a DrawableBackgroundText and a
 * title TextView. Inflation through either inflate method and direct binding all go through bind.
 * bind needs all four children to be present and otherwise throws a NullPointerException with the
 * missing id's name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class DialogSwitchWordsChapterBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so getRoot returns a LinearLayout and bind requires the root to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rcvChapter;

    @NonNull
    public final DrawableBackgroundText tvClose;

    @NonNull
    public final TextView tvTitle;

    private DialogSwitchWordsChapterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView rcvChapter, @NonNull DrawableBackgroundText tvClose, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcvChapter = rcvChapter;
        this.tvClose = tvClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchWordsChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchWordsChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment stays false in the inflate call, so the layout's own root, not parent,
        // reaches bind.
        View root = inflater.inflate(R.layout.dialog_switch_words_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchWordsChapterBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in the order ivClose, rcvChapter, tvClose, tvTitle. The first null
        // jumps past the return to the error path, so a missing ivClose is reported even if others
        // are also missing.
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcvChapter;
            RecyclerView rcvChapter = ViewBindings.findChildViewById(rootView, id);
            if (rcvChapter == null) {
                break missingId;
            }

            id = R.id.tvClose;
            DrawableBackgroundText tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after every lookup found its view. The root cast throws ClassCastException
            // if the layout root is not a LinearLayout.
            return new DialogSwitchWordsChapterBinding((LinearLayout) rootView, ivClose, rcvChapter, tvClose, tvTitle);
        }
        // id still holds the failed lookup's id, which getResourceName turns into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
