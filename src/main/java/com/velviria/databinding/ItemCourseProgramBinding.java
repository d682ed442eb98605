/*
 * Holds typed references to one item_course_program row: a large rounded image, a second image
 * view ivNew and a title text. inflate builds the ConstraintLayout tree and hands it to bind,
 * which checks the three children in order and either returns a complete instance or throws.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 课程 - 课程列表 子项
 *
 * @see R.layout#item_course_program
 * */
public final class ItemCourseProgramBinding implements ViewBinding {
    /**
     * Cast from the view given to bind once all three lookups have succeeded, so a root that is
     * not a ConstraintLayout fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView imageBig;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final TextView tvTitle;

    private ItemCourseProgramBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RoundedImageView imageBig, @NonNull ImageView ivNew,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageBig = imageBig;
        this.ivNew = ivNew;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the view is built detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseProgramBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here; attaching is done by addView below and so
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_course_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseProgramBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // On the first null lookup the break exits this block, skipping the constructor call and
        // falling through to the throw.
        missingId:
        {
            id = R.id.imageBig;
            RoundedImageView imageBig = ViewBindings.findChildViewById(rootView, id);
            if (imageBig == null) {
                break missingId;
            }

            id = R.id.ivNew;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCourseProgramBinding((ConstraintLayout) rootView, imageBig, ivNew, tvTitle);
        }
        // For example, if imageBig and ivNew are found but tvTitle is not, id still holds
        // R.id.tvTitle and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
