/*
 * Binds the jpush setting layout into final fields: a LinearLayout root holding eight
 * ToggleButtons, a title text, a back image and a status bar view. The inflate overloads build the
 * tree without attaching it, add it to the parent only on request, and pass it to bind. bind
 * resolves the eleven ids one by one, in the same order as the constructor parameters. It stops at
 * the first missing id and throws a NullPointerException naming that resource, so any instance it
 * returns has all eleven fields non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code activity_jpush_setting}</li>
 * </ul>
 */
public final class ActivityJpushSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The eight ToggleButton fields all share one type, so only the id used in bind decides which
     * switch each field holds.
     */
    @NonNull
    public final ToggleButton jpushChat;

    @NonNull
    public final ToggleButton jpushDigetsTop;

    @NonNull
    public final ToggleButton jpushFans;

    @NonNull
    public final ToggleButton jpushPraise;

    @NonNull
    public final ToggleButton jpushSwitch;

    @NonNull
    public final ToggleButton jpushTimeRange;

    @NonNull
    public final ToggleButton jpushTopic;

    @NonNull
    public final ToggleButton jpushWeibo;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final AppCompatImageView titleGoback;

    /**
     * Typed as plain View, so the lookup accepts whatever view carries the topStatusBar id.
     */
    @NonNull
    public final View topStatusBar;

    /**
     * Parameters follow bind's lookup order. With eight ToggleButtons in a row, a reordering here
     * compiles cleanly yet puts switches in the wrong fields unless the call in bind changes with
     * it.
     */
    private ActivityJpushSettingBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton jpushChat,
            @NonNull ToggleButton jpushDigetsTop, @NonNull ToggleButton jpushFans, @NonNull ToggleButton jpushPraise,
            @NonNull ToggleButton jpushSwitch, @NonNull ToggleButton jpushTimeRange, @NonNull ToggleButton jpushTopic,
            @NonNull ToggleButton jpushWeibo, @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
            @NonNull View topStatusBar) {
        this.rootView = rootView;
        this.jpushChat = jpushChat;
        this.jpushDigetsTop = jpushDigetsTop;
        this.jpushFans = jpushFans;
        this.jpushPraise = jpushPraise;
        this.jpushSwitch = jpushSwitch;
        this.jpushTimeRange = jpushTimeRange;
        this.jpushTopic = jpushTopic;
        this.jpushWeibo = jpushWeibo;
        this.titleContent = titleContent;
        this.titleGoback = titleGoback;
        this.topStatusBar = topStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJpushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJpushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false here, so the inflater only builds layout params from parent. addView
        // below does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_jpush_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJpushSettingBinding bind(@NonNull View rootView) {
        int id;
        // id records the current lookup so the code after the block knows which view failed. For
        // example, a tree missing jpush_fans and jpush_topic exits after three lookups and reports
        // jpush_fans, never searching the eight ids after it.
        missingId: {
            id = R.id.jpush_chat;
            ToggleButton jpushChat = ViewBindings.findChildViewById(rootView, id);
            if (jpushChat == null) {
                break missingId;
            }

            id = R.id.jpush_digets_top;
            ToggleButton jpushDigetsTop = ViewBindings.findChildViewById(rootView, id);
            if (jpushDigetsTop == null) {
                break missingId;
            }

            id = R.id.jpush_fans;
            ToggleButton jpushFans = ViewBindings.findChildViewById(rootView, id);
            if (jpushFans == null) {
                break missingId;
            }

            id = R.id.jpush_praise;
            ToggleButton jpushPraise = ViewBindings.findChildViewById(rootView, id);
            if (jpushPraise == null) {
                break missingId;
            }

            id = R.id.jpush_switch;
            ToggleButton jpushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (jpushSwitch == null) {
                break missingId;
            }

            id = R.id.jpush_time_range;
            ToggleButton jpushTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (jpushTimeRange == null) {
                break missingId;
            }

            id = R.id.jpush_topic;
            ToggleButton jpushTopic = ViewBindings.findChildViewById(rootView, id);
            if (jpushTopic == null) {
                break missingId;
            }

            id = R.id.jpush_weibo;
            ToggleButton jpushWeibo = ViewBindings.findChildViewById(rootView, id);
            if (jpushWeibo == null) {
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

            // The cast requires a LinearLayout root and runs only after all eleven lookups have
            // succeeded.
            return new ActivityJpushSettingBinding((LinearLayout) rootView, jpushChat, jpushDigetsTop, jpushFans,
                    jpushPraise, jpushSwitch, jpushTimeRange, jpushTopic, jpushWeibo, titleContent, titleGoback,
                    topStatusBar);
        }
        // getResourceName gives the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
