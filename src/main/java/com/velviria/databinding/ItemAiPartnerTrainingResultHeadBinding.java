/*
 * Gives typed access to the ten child views of an inflated layout whose root is a
 * ConstraintLayout; one of them, tvPoint, is a StrokeTextView. inflate creates the tree and
 * delegates to bind, which resolves the children one by one and builds the binding only once all
 * are present. A binding can also be made by calling bind on an existing tree. Each field is
 * public and final, so callers read views directly but cannot swap them.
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

import com.quaviza.partner_training.view.StrokeTextView;
import com.velviria.R;

public final class ItemAiPartnerTrainingResultHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout points;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGrammar;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final StrokeTextView tvPoint;

    @NonNull
    public final TextView tvPronounce;

    @NonNull
    public final TextView tvUsedTime;

    @NonNull
    public final TextView tvWordCount;

    /**
     * Takes views that bind has already resolved; being private, it cannot be called with a
     * partial set.
     */
    private ItemAiPartnerTrainingResultHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout points, @NonNull TextView tv6, @NonNull TextView tv7,
            @NonNull TextView tvCount, @NonNull TextView tvGrammar, @NonNull TextView tvName2,
            @NonNull StrokeTextView tvPoint, @NonNull TextView tvPronounce,
            @NonNull TextView tvUsedTime, @NonNull TextView tvWordCount) {
        this.rootView = rootView;
        this.points = points;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tvCount = tvCount;
        this.tvGrammar = tvGrammar;
        this.tvName2 = tvName2;
        this.tvPoint = tvPoint;
        this.tvPronounce = tvPronounce;
        this.tvUsedTime = tvUsedTime;
        this.tvWordCount = tvWordCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPartnerTrainingResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, which suits callers that size or attach the root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPartnerTrainingResultHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. If it did, LayoutInflater would return the parent, and
        // bind would search the wrong tree and cast the parent.
        View root = inflater.inflate(R.layout.item_ai_partner_training_result_head, parent, false);
        // Calling with true and a null parent fails with a NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPartnerTrainingResultHeadBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The label lets any failed lookup jump straight to the error path while id still holds
        // the failing id. For example, a missing tvPronounce stops the search before tvUsedTime
        // and tvWordCount are tried.
        missingId: {
            id = R.id.points;
            ConstraintLayout points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvGrammar;
            TextView tvGrammar = ViewBindings.findChildViewById(rootView, id);
            if (tvGrammar == null) {
                break missingId;
            }

            id = R.id.tvName2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            // The generic lookup takes its type from this declaration, so the layout must put a
            // StrokeTextView under this id or the assignment fails with ClassCastException.
            StrokeTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvPronounce;
            TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
            if (tvPronounce == null) {
                break missingId;
            }

            id = R.id.tvUsedTime;
            TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedTime == null) {
                break missingId;
            }

            id = R.id.tvWordCount;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root cast requires a
            // ConstraintLayout root element.
            return new ItemAiPartnerTrainingResultHeadBinding((ConstraintLayout) rootView, points,
                    tv6, tv7, tvCount, tvGrammar, tvName2, tvPoint, tvPronounce, tvUsedTime,
                    tvWordCount);
        }
        // getResourceName yields the package:type/entry form, so the message ends with something
        // like :id/tvPronounce.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
