/*
 * Gives typed access to the icon and three text views of an inflated layout whose root is a
 * ConstraintLayout. inflate creates the tree and delegates to bind. bind looks up ivIcon, tvAim,
 * tvName and tvName2 in that order and builds the binding only if all four exist.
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

public final class ItemAiPartnerTrainingScene1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAim;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName2;

    /**
     * Private, so instances exist only after bind has found all four views.
     */
    private ItemAiPartnerTrainingScene1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvAim, @NonNull TextView tvName,
            @NonNull TextView tvName2) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAim = tvAim;
        this.tvName = tvName;
        this.tvName2 = tvName2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPartnerTrainingScene1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPartnerTrainingScene1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps inflate returning the inflated root, which bind then searches; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_ai_partner_training_scene1, parent, false);
        // A true flag with a null parent throws a NullPointerException, so callers that attach
        // must pass the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPartnerTrainingScene1Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // id is updated before each lookup, so breaking out leaves it naming the first missing
        // view. With tvName absent, for instance, tvName2 is not searched and the message names
        // tvName.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvAim;
            TextView tvAim = ViewBindings.findChildViewById(rootView, id);
            if (tvAim == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvName2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ItemAiPartnerTrainingScene1Binding((ConstraintLayout) rootView, ivIcon, tvAim,
                    tvName, tvName2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
