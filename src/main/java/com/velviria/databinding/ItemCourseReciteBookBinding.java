/*
 * Holds typed references to one item_course_recite_book row: a thumbnail, an ImageView ivVip, and
 * five text views, two of them AppCompatTextView. The root ConstraintLayout doubles as the content
 * field. inflate builds the tree and passes it to bind, which runs seven lookups in a fixed order
 * and either returns an instance with all nine fields set or throws, naming the first id it could
 * not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * item_course_recite_book
 *
 * */
public final class ItemCourseReciteBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind assigns the root view itself, so content and rootView are the
     * same object.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RoundedImageView ivThumb;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvContinue;

    /**
     * Declared as AppCompatTextView, so the view found under tvFinish must be of that type or a
     * subclass, or the typed lookup fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvFinish;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatTextView tvStudyLocation;

    @NonNull
    public final TextView tvWordCount;

    /**
     * Takes content separately even though bind passes the root for both it and rootView.
     */
    private ItemCourseReciteBookBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout content, @NonNull RoundedImageView ivThumb,
                                        @NonNull ImageView ivVip, @NonNull TextView tvContinue,
                                        @NonNull AppCompatTextView tvFinish, @NonNull TextView tvName,
                                        @NonNull AppCompatTextView tvStudyLocation, @NonNull TextView tvWordCount) {
        this.rootView = rootView;
        this.content = content;
        this.ivThumb = ivThumb;
        this.ivVip = ivVip;
        this.tvContinue = tvContinue;
        this.tvFinish = tvFinish;
        this.tvName = tvName;
        this.tvStudyLocation = tvStudyLocation;
        this.tvWordCount = tvWordCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseReciteBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseReciteBookBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the row itself rather than the parent;
        // when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_course_recite_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseReciteBookBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId:
        {
            // The cast runs before any lookup; a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.ivThumb;
            RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            AppCompatTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Like tvFinish, tvStudyLocation is read as AppCompatTextView; a plain TextView with
            // this id would fail the cast.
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

            return new ItemCourseReciteBookBinding((ConstraintLayout) rootView, content, ivThumb,
                    ivVip, tvContinue, tvFinish, tvName, tvStudyLocation, tvWordCount);
        }
        // Runs only after a break; with seven checks, id names whichever one failed first in the
        // order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
