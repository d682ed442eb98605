/*
 * Holds typed references to one item_course_recommend row: a rounded thumbnail plus title and
 * subtitle texts. inflate creates the ConstraintLayout tree and calls bind, which looks up the
 * three children in order and returns a complete instance or throws with the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 课程 - 推荐列表 子项
 *
 * @see R.layout#item_course_recommend
 * */
public final class ItemCourseRecommendBinding implements ViewBinding {
    /**
     * Root of the row, cast from the view passed to bind after the lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivThumb;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after confirming that each argument is non-null.
     */
    private ItemCourseRecommendBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RoundedImageView ivThumb, @NonNull TextView tvSubtitle,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row with no parent, leaving it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is split from inflation so the call always returns the row rather than the
        // parent; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_course_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseRecommendBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Each failed check breaks out here, past the return, to the code that builds the error.
        missingId:
        {
            id = R.id.ivThumb;
            RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCourseRecommendBinding((ConstraintLayout) rootView, ivThumb, tvSubtitle,
                    tvTitle);
        }
        // If only tvSubtitle is absent, id equals R.id.tvSubtitle at this point and its resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
