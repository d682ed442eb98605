/*
 * Gives typed access to the views of one inflated row whose root is a LinearLayout. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up six child views by id in
 * a fixed order and passes them, with the root, to the private constructor. bind can also be
 * called on its own for a tree inflated elsewhere. All fields are final, so an instance stays tied
 * to the views found when it was built.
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

public final class ItemAiPartnerTrainingResultAiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTranslate;

    @NonNull
    public final ImageView ivTranslateLoading;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout linContent;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final ExtractWordTextView tvEn;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ItemAiPartnerTrainingResultAiBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivTranslate, @NonNull ImageView ivTranslateLoading,
            @NonNull ImageView ivVoice, @NonNull LinearLayout linContent, @NonNull TextView tvCn,
            @NonNull ExtractWordTextView tvEn) {
        this.rootView = rootView;
        this.ivTranslate = ivTranslate;
        this.ivTranslateLoading = ivTranslateLoading;
        this.ivVoice = ivVoice;
        this.linContent = linContent;
        this.tvCn = tvCn;
        this.tvEn = tvEn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPartnerTrainingResultAiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has nothing to resolve the root's layout_ attributes
        // against, so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPartnerTrainingResultAiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root matching layout params. Attaching is left to the next
        // step so that inflate returns the row's root rather than the parent.
        View root = inflater.inflate(R.layout.item_ai_partner_training_result_ai, parent, false);
        // A true flag needs a non-null parent, which is dereferenced here without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPartnerTrainingResultAiBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Every lookup stores its id before testing it. Any break therefore leaves id naming the
        // view that was absent, and the code after the block runs only through such a break.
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

            id = R.id.linContent;
            LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
            if (linContent == null) {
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

            // The cast assumes the layout's root element is a LinearLayout and throws
            // ClassCastException otherwise.
            return new ItemAiPartnerTrainingResultAiBinding((LinearLayout) rootView, ivTranslate,
                    ivTranslateLoading, ivVoice, linContent, tvCn, tvEn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
