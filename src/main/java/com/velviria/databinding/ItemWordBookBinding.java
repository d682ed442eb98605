/*
 * View binding for a swipeable word-book row. The root is a SwipeMenuLayout holding a delete
 * button and a content ConstraintLayout with thumbnail, VIP icon, intro, name, study-location and
 * word-count views. Both inflate overloads funnel into bind, which requires all eight children and
 * builds the binding only after every lookup succeeds. The fields are final and public, so callers
 * read the views directly once bind has returned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWordBookBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RoundedImageView ivThumb;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatTextView tvStudyLocation;

    @NonNull
    public final TextView tvWordCount;

    private ItemWordBookBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageButton btnDelete,
                                @NonNull ConstraintLayout content, @NonNull RoundedImageView ivThumb,
                                @NonNull ImageView ivVip, @NonNull TextView tvIntro, @NonNull TextView tvName,
                                @NonNull AppCompatTextView tvStudyLocation, @NonNull TextView tvWordCount) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.content = content;
        this.ivThumb = ivThumb;
        this.ivVip = ivVip;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.tvStudyLocation = tvStudyLocation;
        this.tvWordCount = tvWordCount;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach is false during inflation and handled by addView, so bind always starts from the
        // row's root. Passing attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_word_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordBookBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that a break leaves it naming the child that could not be
        // found.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, and the first one that fails decides the error. If
            // both ivVip and tvName are missing, only ivVip is reported.
            id = R.id.btnDelete;
            ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            // The RoundedImageView type is taken from the field declaration. A view with this id
            // but a different class would cause a ClassCastException rather than a missing-id
            // error.
            RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStudyLocation;
            AppCompatTextView tvStudyLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyLocation == null) {
                break missingId;
            }

            id = R.id.tvWordCount;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            // Casting the root requires item_word_book to have a SwipeMenuLayout as its top
            // element.
            return new ItemWordBookBinding((SwipeMenuLayout) rootView, btnDelete, content, ivThumb, ivVip, tvIntro,
                    tvName, tvStudyLocation, tvWordCount);
        }
        // Reached only through a break. The message uses the resource name of the failed id rather
        // than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
