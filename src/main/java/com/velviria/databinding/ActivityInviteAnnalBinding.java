/*
 * Resolves the five required views of the invite annal layout below a LinearLayout root and keeps
 * them in final fields, exposing the root through getRoot. inflate creates the tree detached and
 * attaches it only on request. bind looks up the ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code activity_invite_annal}</li>
 * </ul>
 */
public final class ActivityInviteAnnalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView inviteInfo;

    @NonNull
    public final RelativeLayout lewanCommonTitle;

    @NonNull
    public final ListView listView;

    @NonNull
    public final AppCompatImageView titleGoback;

    /**
     * Kept as a plain View, so any view type carrying the topStatusBar id satisfies the lookup.
     */
    @NonNull
    public final View topStatusBar;

    private ActivityInviteAnnalBinding(@NonNull LinearLayout rootView, @NonNull TextView inviteInfo,
            @NonNull RelativeLayout lewanCommonTitle, @NonNull ListView listView,
            @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
        this.rootView = rootView;
        this.inviteInfo = inviteInfo;
        this.lewanCommonTitle = lewanCommonTitle;
        this.listView = listView;
        this.titleGoback = titleGoback;
        this.topStatusBar = topStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteAnnalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteAnnalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false even when a parent is given, so the explicit addView below is
        // the only attachment and the tree is never added twice.
        View root = inflater.inflate(R.layout.activity_invite_annal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteAnnalBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is the order failures are reported in. If both listView and title_goback
        // are absent, the message names listView and the later ids are not searched.
        missingId: {
            id = R.id.invite_info;
            TextView inviteInfo = ViewBindings.findChildViewById(rootView, id);
            if (inviteInfo == null) {
                break missingId;
            }

            id = R.id.lewan_common_title;
            RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (lewanCommonTitle == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title_goback;
            AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
            if (titleGoback == null) {
                break missingId;
            }

            id = R.id.topStatusBar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout. Any other type
            // throws ClassCastException, but only after all five lookups succeed.
            return new ActivityInviteAnnalBinding((LinearLayout) rootView, inviteInfo, lewanCommonTitle, listView,
                    titleGoback, topStatusBar);
        }
        // Reached only through a break, so id is the one whose lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
