/*
 * Binds the activity_conversations_board layout: a LinearLayout root with a FrameLayout, a
 * TextView and an AppCompatImageView as required children. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves the three child ids in order and builds the
 * instance, or throws a NullPointerException naming the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityConversationsBoardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final AppCompatImageView titleGoback;

    private ActivityConversationsBoardBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull TextView titleContent,
            @NonNull AppCompatImageView titleGoback) {
        this.rootView = rootView;
        this.container = container;
        this.titleContent = titleContent;
        this.titleGoback = titleGoback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationsBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added with the layout
     * parameters the inflater derived from parent.
     */
    @NonNull
    public static ActivityConversationsBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_conversations_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationsBoardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The code after this block can only be reached through a break, so id there is always the
        // id of the lookup that returned null.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.title_goback;
            AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
            if (titleGoback == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Any other root type fails
            // here with a ClassCastException instead of the missing-view message.
            return new ActivityConversationsBoardBinding((LinearLayout) rootView, container,
                    titleContent, titleGoback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
