/*
 * Binds the follow-reading item: a ConstraintLayout root with an avatar, delete and report icons,
 * name, point, praise and time TextViews, and a VoicePlayerView. inflate builds the tree from
 * R.layout.item_follow_reading and hands the root to bind. bind checks the eight ids one after
 * another in a fixed order and builds the binding only when all eight are found. The first absent
 * id ends the search with a NullPointerException naming it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemFollowReadingBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivReport;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPoint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPraise;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Typed as VoicePlayerView, so a view of another class at voice_player fails with
     * ClassCastException during bind.
     */
    @NonNull
    public final com.quaviza.activity.morningreading.VoicePlayerView voicePlayer;

    private ItemFollowReadingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.makeramen.roundedimageview.RoundedImageView ivAvatar,
            @NonNull android.widget.ImageView ivDelete,
            @NonNull android.widget.ImageView ivReport,
            @NonNull android.widget.TextView tvName,
            @NonNull android.widget.TextView tvPoint,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvPraise,
            @NonNull android.widget.TextView tvTime,
            @NonNull com.quaviza.activity.morningreading.VoicePlayerView voicePlayer) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivDelete = ivDelete;
        this.ivReport = ivReport;
        this.tvName = tvName;
        this.tvPoint = tvPoint;
        this.tvPraise = tvPraise;
        this.tvTime = tvTime;
        this.voicePlayer = voicePlayer;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attach false even when attachToParent is true, so the return value is the item
        // root rather than parent; addView then attaches it, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_follow_reading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFollowReadingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_avatar, iv_delete, ivReport, tv_name, tv_point, tv_praise, tv_time,
        // voice_player; e.g. with tv_name and voice_player both absent, the search stops at
        // tv_name and that id is reported.
        missingId:
        {
            id = R.id.iv_avatar;
            com.makeramen.roundedimageview.RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            android.widget.ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // Unlike the other ids this one is camel case, so the layout must declare it exactly
            // as ivReport.
            id = R.id.ivReport;
            android.widget.ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.tv_name;
            android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_point;
            android.widget.TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_praise;
            // Typed as AppCompatTextView, narrower than the other text fields, so the view at
            // tv_praise must be one.
            androidx.appcompat.widget.AppCompatTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
            if (tvPraise == null) {
                break missingId;
            }

            id = R.id.tv_time;
            android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.voice_player;
            com.quaviza.activity.morningreading.VoicePlayerView voicePlayer = ViewBindings.findChildViewById(rootView, id);
            if (voicePlayer == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise; it
            // runs only after all lookups succeed.
            return new ItemFollowReadingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    ivAvatar, ivDelete, ivReport, tvName, tvPoint, tvPraise, tvTime, voicePlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
