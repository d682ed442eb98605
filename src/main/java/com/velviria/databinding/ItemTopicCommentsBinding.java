/*
 * Gives typed access to the item_topic_comments layout: a LinearLayout root and eighteen views
 * below it, several of them project widget classes such as FlowLayout, AudioView, EmojiTextView
 * and TextViewFixTouchConsume. Both inflate overloads end in bind, which looks up every id in a
 * fixed order and either builds the binding with all eighteen views or throws a
 * NullPointerException naming the first id not found. The binding only holds references: it sets
 * no text, listeners or checked states, and its public final fields never change after
 * construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiTextView;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTopicCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a FlowLayout in the layout; the binding adds no children to it.
     */
    @NonNull
    public final FlowLayout commentAttach;

    /**
     * Must be a TextViewFixTouchConsume, not a plain TextView, or the lookup's cast fails.
     */
    @NonNull
    public final TextViewFixTouchConsume commentAttachText;

    /**
     * Both commentAttachVoice and commentVoice are AudioView instances with separate ids; bind
     * looks up each one separately.
     */
    @NonNull
    public final AudioView commentAttachVoice;

    @NonNull
    public final TextView commentComment;

    @NonNull
    public final EmojiTextView commentContent;

    /**
     * commentDel and commentParise are CheckedTextView instances; their checked state is left as
     * the layout sets it.
     */
    @NonNull
    public final CheckedTextView commentDel;

    /**
     * A LinearLayout below the root, separate from the root itself even though both share the
     * LinearLayout type.
     */
    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final CheckedTextView commentParise;

    @NonNull
    public final TextView commentTime;

    @NonNull
    public final TextView commentUserFloor;

    @NonNull
    public final RoundedImageView commentUserIcon;

    @NonNull
    public final TextView commentUserName;

    @NonNull
    public final AudioView commentVoice;

    @NonNull
    public final LinearLayout commentVoiceContainer;

    @NonNull
    public final TextView commentVoiceScore;

    /**
     * Must be a CardView in the layout.
     */
    @NonNull
    public final CardView evaluationView;

    @NonNull
    public final ImageView ivIsVip;

    @NonNull
    public final ImageView userLevel;

    /**
     * Many parameters share TextView, LinearLayout, AudioView, CheckedTextView or ImageView types,
     * so swapping two of the same type still compiles but binds the wrong view; bind passes them
     * in field order.
     */
    private ItemTopicCommentsBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout commentAttach,
            @NonNull TextViewFixTouchConsume commentAttachText, @NonNull AudioView commentAttachVoice,
            @NonNull TextView commentComment, @NonNull EmojiTextView commentContent,
            @NonNull CheckedTextView commentDel, @NonNull LinearLayout commentLayout,
            @NonNull CheckedTextView commentParise, @NonNull TextView commentTime, @NonNull TextView commentUserFloor,
            @NonNull RoundedImageView commentUserIcon, @NonNull TextView commentUserName,
            @NonNull AudioView commentVoice, @NonNull LinearLayout commentVoiceContainer,
            @NonNull TextView commentVoiceScore, @NonNull CardView evaluationView, @NonNull ImageView ivIsVip,
            @NonNull ImageView userLevel) {
        this.rootView = rootView;
        this.commentAttach = commentAttach;
        this.commentAttachText = commentAttachText;
        this.commentAttachVoice = commentAttachVoice;
        this.commentComment = commentComment;
        this.commentContent = commentContent;
        this.commentDel = commentDel;
        this.commentLayout = commentLayout;
        this.commentParise = commentParise;
        this.commentTime = commentTime;
        this.commentUserFloor = commentUserFloor;
        this.commentUserIcon = commentUserIcon;
        this.commentUserName = commentUserName;
        this.commentVoice = commentVoice;
        this.commentVoiceContainer = commentVoiceContainer;
        this.commentVoiceScore = commentVoiceScore;
        this.evaluationView = evaluationView;
        this.ivIsVip = ivIsVip;
        this.userLevel = userLevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to create layout params; addView below attaches and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_topic_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicCommentsBinding bind(@NonNull View rootView) {
        // id is kept outside the labelled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        missingId: 
        {
            // Snake-case resource ids map to the camel-case fields, for example comment_attach to
            // commentAttach. Lookups stop at the first miss: if comment_attach is found but
            // comment_attach_text and user_level are both missing, only comment_attach_text is
            // reported.
            id = R.id.comment_attach;
            FlowLayout commentAttach = ViewBindings.findChildViewById(rootView, id);
            if (commentAttach == null) {
                break missingId;
            }

            id = R.id.comment_attach_text;
            // The generic lookup result is cast at this assignment, so a view with this id of
            // another class throws ClassCastException instead of breaking out.
            TextViewFixTouchConsume commentAttachText = ViewBindings.findChildViewById(rootView, id);
            if (commentAttachText == null) {
                break missingId;
            }

            id = R.id.comment_attach_voice;
            AudioView commentAttachVoice = ViewBindings.findChildViewById(rootView, id);
            if (commentAttachVoice == null) {
                break missingId;
            }

            id = R.id.comment_comment;
            TextView commentComment = ViewBindings.findChildViewById(rootView, id);
            if (commentComment == null) {
                break missingId;
            }

            id = R.id.comment_content;
            // Must be an EmojiTextView in the layout.
            EmojiTextView commentContent = ViewBindings.findChildViewById(rootView, id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.comment_del;
            CheckedTextView commentDel = ViewBindings.findChildViewById(rootView, id);
            if (commentDel == null) {
                break missingId;
            }

            id = R.id.comment_layout;
            LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            // The resource id comment_parise maps to the field commentParise.
            id = R.id.comment_parise;
            CheckedTextView commentParise = ViewBindings.findChildViewById(rootView, id);
            if (commentParise == null) {
                break missingId;
            }

            id = R.id.comment_time;
            TextView commentTime = ViewBindings.findChildViewById(rootView, id);
            if (commentTime == null) {
                break missingId;
            }

            id = R.id.comment_user_floor;
            TextView commentUserFloor = ViewBindings.findChildViewById(rootView, id);
            if (commentUserFloor == null) {
                break missingId;
            }

            id = R.id.comment_user_icon;
            RoundedImageView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentUserIcon == null) {
                break missingId;
            }

            id = R.id.comment_user_name;
            TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
            if (commentUserName == null) {
                break missingId;
            }

            id = R.id.comment_voice;
            AudioView commentVoice = ViewBindings.findChildViewById(rootView, id);
            if (commentVoice == null) {
                break missingId;
            }

            id = R.id.comment_voice_container;
            LinearLayout commentVoiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentVoiceContainer == null) {
                break missingId;
            }

            id = R.id.comment_voice_score;
            TextView commentVoiceScore = ViewBindings.findChildViewById(rootView, id);
            if (commentVoiceScore == null) {
                break missingId;
            }

            id = R.id.evaluation_view;
            CardView evaluationView = ViewBindings.findChildViewById(rootView, id);
            if (evaluationView == null) {
                break missingId;
            }

            id = R.id.iv_is_vip;
            ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
            if (ivIsVip == null) {
                break missingId;
            }

            id = R.id.user_level;
            // Last lookup; reaching the return below means all eighteen views were found with the
            // expected types.
            ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
            if (userLevel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws even though every child was
            // found.
            return new ItemTopicCommentsBinding((LinearLayout) rootView, commentAttach, commentAttachText,
                    commentAttachVoice, commentComment, commentContent, commentDel, commentLayout, commentParise,
                    commentTime, commentUserFloor, commentUserIcon, commentUserName, commentVoice, commentVoiceContainer,
                    commentVoiceScore, evaluationView, ivIsVip, userLevel);
        }
        // Reached only through a break; getResourceName gives the missing id in package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
