/*
 * Holds typed references to the views of one item_course_kouyu_conversation row: a thumbnail, a
 * rating row and three text views. Both inflate overloads build the view tree and pass it to bind,
 * which can also be called on an existing tree. bind resolves the children in a fixed order and
 * either returns a fully populated instance or throws, so every public field is non-null once an
 * instance exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 课程 - 口语对话
 *
 * */
public final class ItemCourseKouyuConversationBinding implements ViewBinding {
    /**
     * Top of the row; bind casts the given view to ConstraintLayout only after all five lookups
     * succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivThumb;

    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final TextView tvChapter;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after each reference has been found.
     */
    private ItemCourseKouyuConversationBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull RoundedImageView ivThumb, @NonNull LinearLayout layoutRating,
                                               @NonNull TextView tvChapter, @NonNull TextView tvLevel,
                                               @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.layoutRating = layoutRating;
        this.tvChapter = tvChapter;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseKouyuConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseKouyuConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for that
        // parent, while attaching happens below; parent must be non-null whenever attachToParent
        // is true, or addView throws.
        View root = inflater.inflate(R.layout.item_course_kouyu_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseKouyuConversationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // A break leaves this block, skips the return and lands on the error path, with id naming
        // the first view not found.
        missingId:
        {
            id = R.id.ivThumb;
            RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.layoutRating;
            LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
            if (layoutRating == null) {
                break missingId;
            }

            id = R.id.tvChapter;
            TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
            if (tvChapter == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCourseKouyuConversationBinding((ConstraintLayout) rootView, ivThumb,
                    layoutRating, tvChapter, tvLevel, tvTitle);
        }
        // getResourceName maps the numeric id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
