/*
 * Gives typed access to the single text view, tvCategory, of an inflated layout whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which returns a binding
 * holding tvCategory or throws if that view is absent.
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

public final class ItemAiPartnerTrainingSceneCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCategory;

    private ItemAiPartnerTrainingSceneCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPartnerTrainingSceneCategoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so LayoutInflater ignores the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPartnerTrainingSceneCategoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_partner_training_scene_category, parent, false);
        // When true, parent must be non-null. The root is added only after inflation, so bind
        // always receives the row's own root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPartnerTrainingSceneCategoryBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // With a single lookup the label still keeps the error path shared: a null result breaks
        // out with id equal to tvCategory's id.
        missingId: {
            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast fails.
            return new ItemAiPartnerTrainingSceneCategoryBinding((ConstraintLayout) rootView,
                    tvCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
