/*
 * Holds typed references to one item_course_newest_recite_book row, whose root is a LinearLayout
 * containing a rounded thumbnail and a name text. inflate builds the tree and delegates to bind,
 * which looks up the two children and either returns a complete instance or throws, naming the
 * missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 课程 - 最新背诵列表 子项
 *
 * @see R.layout#item_course_newest_recite_book
 * */
public final class ItemCourseNewestReciteBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RoundedImageView ivThumb;

    @NonNull
    public final TextView tvName;

    private ItemCourseNewestReciteBookBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout content, @NonNull RoundedImageView ivThumb,
                                              @NonNull TextView tvName) {
        this.rootView = rootView;
        this.content = content;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseNewestReciteBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and carries no parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseNewestReciteBookBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the view is added by hand,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_course_newest_recite_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseNewestReciteBookBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId:
        {
            // The cast comes first and needs no id; a root that is not a LinearLayout throws
            // ClassCastException before any lookup.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.ivThumb;
            RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCourseNewestReciteBookBinding((LinearLayout) rootView, content, ivThumb,
                    tvName);
        }
        // Reached only through a break; id holds the first of ivThumb and tvName that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
