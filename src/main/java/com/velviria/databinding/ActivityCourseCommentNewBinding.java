/*
 * Binds the activity_course_comment_new layout: a LinearLayout root with an AppCompatImageView, a
 * FrameLayout and two TextViews. Inflation and binding follow one path, from inflate to bind to
 * the private constructor. bind throws a NullPointerException naming the first of back_btn,
 * container, tv_add_comment and tv_title that it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCourseCommentNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView tvAddComment;

    @NonNull
    public final TextView tvTitle;

    /**
     * The two TextView parameters sit side by side. The call in bind passes tvAddComment before
     * tvTitle, and the order here must stay in step with it.
     */
    private ActivityCourseCommentNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn, @NonNull FrameLayout container,
            @NonNull TextView tvAddComment, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.container = container;
        this.tvAddComment = tvAddComment;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): with no parent, the root gets no layout
     * parameters from a container and is not attached.
     */
    @NonNull
    public static ActivityCourseCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseCommentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_comment_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseCommentNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the missing view. The
        // return is the block's only normal exit.
        missingId: {
            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_add_comment;
            TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
            if (tvAddComment == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityCourseCommentNewBinding((LinearLayout) rootView, backBtn, container,
                    tvAddComment, tvTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, such as
        // com.velviria:id/tv_add_comment, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
