/*
 * Collects the six views of the activity_follow_us layout into one object of final fields, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. Instances come
 * only from bind, and every field is set once in the private constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.MyListView;
import com.velviria.R;

public final class ActivityFollowUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chatWeixin;

    @NonNull
    public final RelativeLayout lewanCommonTitle;

    @NonNull
    public final MyListView qqGroupList;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final AppCompatImageView titleGoback;

    @NonNull
    public final View topStatusBar;

    private ActivityFollowUsBinding(@NonNull LinearLayout rootView, @NonNull TextView chatWeixin,
                                    @NonNull RelativeLayout lewanCommonTitle, @NonNull MyListView qqGroupList,
                                    @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
                                    @NonNull View topStatusBar) {
        this.rootView = rootView;
        this.chatWeixin = chatWeixin;
        this.lewanCommonTitle = lewanCommonTitle;
        this.qqGroupList = qqGroupList;
        this.titleContent = titleContent;
        this.titleGoback = titleGoback;
        this.topStatusBar = topStatusBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so this call returns the
        // layout's own root rather than the parent. parent only supplies layout parameters, and
        // addView below does any attaching. If attachToParent is true, parent must be non-null or
        // addView fails.
        View root = inflater.inflate(R.layout.activity_follow_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowUsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id always holds the last
        // id tried, so the message names the first view not found. Example: if chat_weixin is
        // found but lewan_common_title is not, id is R.id.lewan_common_title and the later four
        // lookups never run.
        missingId:
        {
            id = R.id.chat_weixin;
            TextView chatWeixin = ViewBindings.findChildViewById(rootView, id);
            if (chatWeixin == null) {
                break missingId;
            }

            id = R.id.lewan_common_title;
            RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (lewanCommonTitle == null) {
                break missingId;
            }

            id = R.id.qq_group_list;
            MyListView qqGroupList = ViewBindings.findChildViewById(rootView, id);
            if (qqGroupList == null) {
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

            id = R.id.topStatusBar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            // This is reached only when all six lookups return non-null. The LinearLayout cast
            // runs last, so a root of another type fails here with ClassCastException.
            return new ActivityFollowUsBinding((LinearLayout) rootView, chatWeixin, lewanCommonTitle, qqGroupList,
                    titleContent, titleGoback, topStatusBar);
        }
        // getResourceName turns the numeric id into its package:type/entry form, such as
        // <package>:id/lewan_common_title, so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
