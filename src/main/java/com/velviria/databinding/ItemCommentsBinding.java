/*
 * Wraps the comment row layout, whose root is a LinearLayout, and holds direct references to its
 * eleven required child views. Either inflate overload builds the view tree and passes it to bind,
 * which looks up each child by id in a fixed order and constructs the binding only if every lookup
 * succeeds. All fields are final and set once in the private constructor, so a binding always
 * refers to one inflated tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiTextView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCommentsBinding implements ViewBinding {
/**
 * The inflated root returned by getRoot; bind casts the passed view to LinearLayout, so any other
 * root type fails with ClassCastException.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final CardView cardView;

@NonNull
public final EmojiTextView commentContent;

@NonNull
public final TextView commentUserActivityInfo;

@NonNull
public final EmojiTextView commentUserContent;

@NonNull
public final TextView commentUserNum;

@NonNull
public final ImageView ivIsVip;

@NonNull
public final AppCompatImageView ivReport;

@NonNull
public final TextView userActivityInfo;

@NonNull
public final RoundedImageView userIcon;

@NonNull
public final TextView userName;

@NonNull
public final CheckedTextView userPraiseState;

/**
 * Private so instances come only from bind, which has already checked that every argument was
 * found.
 */
private ItemCommentsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
                            @NonNull EmojiTextView commentContent, @NonNull TextView commentUserActivityInfo, @NonNull EmojiTextView commentUserContent, @NonNull TextView commentUserNum, @NonNull ImageView ivIsVip, @NonNull AppCompatImageView ivReport, @NonNull TextView userActivityInfo, @NonNull RoundedImageView userIcon, @NonNull TextView userName, @NonNull CheckedTextView userPraiseState) {
  this.rootView = rootView;
  this.cardView = cardView;
  this.commentContent = commentContent;
  this.commentUserActivityInfo = commentUserActivityInfo;
  this.commentUserContent = commentUserContent;
  this.commentUserNum = commentUserNum;
  this.ivIsVip = ivIsVip;
  this.ivReport = ivReport;
  this.userActivityInfo = userActivityInfo;
  this.userIcon = userIcon;
  this.userName = userName;
  this.userPraiseState = userPraiseState;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

/**
 * Inflates without a parent, so the root gets no layout params from a container and is not
 * attached anywhere.
 */
@NonNull
public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToRoot false so the returned view is the layout root itself, then attaches
  // manually; the parent is still used to build the root's layout params.
  View root = inflater.inflate(R.layout.item_comments, parent, false);
  // Attaching needs a non-null parent: null with attachToParent true throws a NullPointerException
  // from addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Throws on the first id that is not found, so a returned binding never holds a null view.
 */
@NonNull
public static ItemCommentsBinding bind(@NonNull View rootView) {
  int id;
  // The labeled block lets any failed lookup jump straight to the error path while id still holds
  // the id being searched. For example, if card_view is found but comment_content is not, id
  // equals R.id.comment_content, the message names that resource, and the later ids are never
  // checked.
  missingId: {
    id = R.id.card_view;
    CardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      break missingId;
    }

    id = R.id.comment_content;
    EmojiTextView commentContent = ViewBindings.findChildViewById(rootView, id);
    if (commentContent == null) {
      break missingId;
    }

    id = R.id.comment_user_activity_info;
    TextView commentUserActivityInfo = ViewBindings.findChildViewById(rootView, id);
    if (commentUserActivityInfo == null) {
      break missingId;
    }

    id = R.id.comment_user_content;
    EmojiTextView commentUserContent = ViewBindings.findChildViewById(rootView, id);
    if (commentUserContent == null) {
      break missingId;
    }

    id = R.id.comment_user_num;
    TextView commentUserNum = ViewBindings.findChildViewById(rootView, id);
    if (commentUserNum == null) {
      break missingId;
    }

    id = R.id.iv_is_vip;
    ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
    if (ivIsVip == null) {
      break missingId;
    }

    id = R.id.ivReport;
    AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
    if (ivReport == null) {
      break missingId;
    }

    id = R.id.user_activity_info;
    TextView userActivityInfo = ViewBindings.findChildViewById(rootView, id);
    if (userActivityInfo == null) {
      break missingId;
    }

    id = R.id.user_icon;
    RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
    if (userIcon == null) {
      break missingId;
    }

    id = R.id.user_name;
    TextView userName = ViewBindings.findChildViewById(rootView, id);
    if (userName == null) {
      break missingId;
    }

    id = R.id.user_praise_state;
    CheckedTextView userPraiseState = ViewBindings.findChildViewById(rootView, id);
    if (userPraiseState == null) {
      break missingId;
    }

    return new ItemCommentsBinding((LinearLayout) rootView, cardView, commentContent,
        commentUserActivityInfo, commentUserContent, commentUserNum, ivIsVip, ivReport,
        userActivityInfo, userIcon, userName, userPraiseState);
  }
  // The local String reuses the label's name, which Java allows because labels and variables live
  // in separate namespaces; getResourceName turns the numeric id into its readable resource name
  // for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
