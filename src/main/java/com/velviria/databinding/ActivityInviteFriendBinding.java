/*
 * Binds the invite friend layout to final fields: a LinearLayout root with a FrameLayout
 * container, a RadioGroup, two RadioButtons and a back image. inflate creates the tree detached
 * and adds it to the parent only when asked. bind then searches below the root for each id in turn
 * and throws on the first that is absent, so a returned instance always has every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code activity_invite_friend}</li>
 * </ul>
 */
public final class ActivityInviteFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * bind checks only that each of these ids exists below the root. It does not check that
     * tabLeft and tabRight sit inside segmentedTab.
     */
    @NonNull
    public final RadioGroup segmentedTab;

    @NonNull
    public final RadioButton tabLeft;

    @NonNull
    public final RadioButton tabRight;

    @NonNull
    public final AppCompatImageView titleGoback;

    private ActivityInviteFriendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull RadioGroup segmentedTab, @NonNull RadioButton tabLeft, @NonNull RadioButton tabRight,
            @NonNull AppCompatImageView titleGoback) {
        this.rootView = rootView;
        this.container = container;
        this.segmentedTab = segmentedTab;
        this.tabLeft = tabLeft;
        this.tabRight = tabRight;
        this.titleGoback = titleGoback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
        // The inflater already set the root's layout params from parent, so addView keeps them. A
        // null parent here with attachToParent true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set. For example, a tree
        // without segmented_tab stops after two lookups, and the exception names segmented_tab
        // even if tab_left is also gone.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.segmented_tab;
            RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
            if (segmentedTab == null) {
                break missingId;
            }

            id = R.id.tab_left;
            RadioButton tabLeft = ViewBindings.findChildViewById(rootView, id);
            if (tabLeft == null) {
                break missingId;
            }

            id = R.id.tab_right;
            RadioButton tabRight = ViewBindings.findChildViewById(rootView, id);
            if (tabRight == null) {
                break missingId;
            }

            id = R.id.title_goback;
            AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
            if (titleGoback == null) {
                break missingId;
            }

            // Argument order must match the constructor. tabLeft and tabRight share a type, so
            // swapping them would compile and silently exchange the buttons.
            return new ActivityInviteFriendBinding((LinearLayout) rootView, container, segmentedTab, tabLeft, tabRight,
                    titleGoback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
