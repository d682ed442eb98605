/*
 * Gives typed access to six child views of an inflated layout with a ConstraintLayout root: three
 * ImageViews, a LinearLayout, a TextView and an ExtractWordTextView. inflate builds the tree and
 * passes its root to bind. bind finds the children by id and constructs the binding only if all
 * are present, throwing otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ItemAiPartnerTrainingSampleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTranslate;

    @NonNull
    public final ImageView ivTranslateLoading;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final ExtractWordTextView tvEn;

    /**
     * Private, so every instance holds only views that bind has confirmed to exist.
     */
    private ItemAiPartnerTrainingSampleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTranslate, @NonNull ImageView ivTranslateLoading,
            @NonNull ImageView ivVoice, @NonNull LinearLayout lin1, @NonNull TextView tvCn,
            @NonNull ExtractWordTextView tvEn) {
        this.rootView = rootView;
        this.ivTranslate = ivTranslate;
        this.ivTranslateLoading = ivTranslateLoading;
        this.ivVoice = ivVoice;
        this.lin1 = lin1;
        this.tvCn = tvCn;
        this.tvEn = tvEn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPartnerTrainingSampleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_ attributes are left unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPartnerTrainingSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflation so the returned view is this layout's root; the
        // parent, if any, only shapes its layout params.
        View root = inflater.inflate(R.layout.item_ai_partner_training_sample, parent, false);
        // Requires a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPartnerTrainingSampleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The block exits early through break on the first null lookup, leaving id set to that
        // view's id. If lin1 is missing, ivTranslate, ivTranslateLoading and ivVoice have already
        // been found, and tvCn and tvEn are never tried.
        missingId: {
            id = R.id.ivTranslate;
            ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslate == null) {
                break missingId;
            }

            id = R.id.ivTranslateLoading;
            ImageView ivTranslateLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslateLoading == null) {
                break missingId;
            }

            id = R.id.ivVoice;
            ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.lin1;
            LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.tvCn;
            TextView tvCn = ViewBindings.findChildViewById(rootView, id);
            if (tvCn == null) {
                break missingId;
            }

            id = R.id.tvEn;
            ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
            if (tvEn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemAiPartnerTrainingSampleBinding((ConstraintLayout) rootView, ivTranslate,
                    ivTranslateLoading, ivVoice, lin1, tvCn, tvEn);
        }
        // Reports the missing view by resource name, such as one ending in :id/lin1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
