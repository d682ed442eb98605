/*
 * Gives typed access to the twelve child views of an inflated layout rooted in a LinearLayout,
 * including two nested LinearLayouts and an ExtractWordTextView. inflate builds the tree and
 * forwards its root to bind. bind resolves the children in a fixed order and stops at the first
 * absent one with an exception; otherwise it calls the private constructor with all of them. The
 * fields are final and set once, so a binding always refers to the views found when it was made.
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
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ItemAiPartnerTrainingResultUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCorrect;

    @NonNull
    public final ImageView ivMyVoice;

    @NonNull
    public final ImageView ivTranslate;

    @NonNull
    public final ImageView ivTranslateLoading;

    @NonNull
    public final LinearLayout linContent;

    @NonNull
    public final LinearLayout linResult;

    @NonNull
    public final TextView tvBeautify;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final ExtractWordTextView tvEn;

    @NonNull
    public final TextView tvGrammar;

    @NonNull
    public final TextView tvPronounce;

    /**
     * All thirteen views arrive already resolved from bind; the constructor performs no checks of
     * its own.
     */
    private ItemAiPartnerTrainingResultUserBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCorrect, @NonNull ImageView ivMyVoice,
            @NonNull ImageView ivTranslate, @NonNull ImageView ivTranslateLoading,
            @NonNull LinearLayout linContent, @NonNull LinearLayout linResult,
            @NonNull TextView tvBeautify, @NonNull TextView tvCn, @NonNull TextView tvDetail,
            @NonNull ExtractWordTextView tvEn, @NonNull TextView tvGrammar,
            @NonNull TextView tvPronounce) {
        this.rootView = rootView;
        this.ivCorrect = ivCorrect;
        this.ivMyVoice = ivMyVoice;
        this.ivTranslate = ivTranslate;
        this.ivTranslateLoading = ivTranslateLoading;
        this.linContent = linContent;
        this.linResult = linResult;
        this.tvBeautify = tvBeautify;
        this.tvCn = tvCn;
        this.tvDetail = tvDetail;
        this.tvEn = tvEn;
        this.tvGrammar = tvGrammar;
        this.tvPronounce = tvPronounce;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPartnerTrainingResultUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no container; the root's layout_ attributes are then not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPartnerTrainingResultUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching waits for the flag below, so the
        // inflated root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.item_ai_partner_training_result_user, parent, false);
        // When true, parent must be non-null; the row is added after the parent's existing
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPartnerTrainingResultUserBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each step assigns id first, then looks it up and breaks on null, so the exception below
        // always names the first absent view in this order. For example, with ivCorrect and
        // ivMyVoice present but ivTranslate absent, id holds R.id.ivTranslate and none of the nine
        // later lookups run.
        missingId: {
            id = R.id.ivCorrect;
            ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
            if (ivCorrect == null) {
                break missingId;
            }

            id = R.id.ivMyVoice;
            ImageView ivMyVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivMyVoice == null) {
                break missingId;
            }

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

            id = R.id.linContent;
            LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
            if (linContent == null) {
                break missingId;
            }

            id = R.id.linResult;
            LinearLayout linResult = ViewBindings.findChildViewById(rootView, id);
            if (linResult == null) {
                break missingId;
            }

            id = R.id.tvBeautify;
            TextView tvBeautify = ViewBindings.findChildViewById(rootView, id);
            if (tvBeautify == null) {
                break missingId;
            }

            id = R.id.tvCn;
            TextView tvCn = ViewBindings.findChildViewById(rootView, id);
            if (tvCn == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvEn;
            // tvEn is looked up as an ExtractWordTextView, so the layout must declare that class
            // under this id or the assignment fails with ClassCastException.
            ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
            if (tvEn == null) {
                break missingId;
            }

            id = R.id.tvGrammar;
            TextView tvGrammar = ViewBindings.findChildViewById(rootView, id);
            if (tvGrammar == null) {
                break missingId;
            }

            id = R.id.tvPronounce;
            TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
            if (tvPronounce == null) {
                break missingId;
            }

            // Reached only if all twelve views were found. The root is then cast to LinearLayout,
            // which fails if the layout's root element is another type.
            return new ItemAiPartnerTrainingResultUserBinding((LinearLayout) rootView, ivCorrect,
                    ivMyVoice, ivTranslate, ivTranslateLoading, linContent, linResult, tvBeautify,
                    tvCn, tvDetail, tvEn, tvGrammar, tvPronounce);
        }
        // Converts the stored id to its full resource name, so the NullPointerException message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
