/*
 * Holds typed references to the checkbox, three text views and rounded user icon of the
 * item_topic_mine_collect layout, whose root is a LinearLayout. Both inflate overloads end in
 * bind, and callers can also hand an existing root to bind directly. bind looks up each child by
 * ID in a fixed order. It then either returns an instance holding all five children or throws,
 * naming the first ID it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTopicMineCollectBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same LinearLayout that bind
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox actionCk;

  @NonNull
  public final TextView topicTime;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TextView topicUser;

  @NonNull
  public final RoundedImageView userIcon;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found
   * non-null.
   */
  private ItemTopicMineCollectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox actionCk,
      @NonNull TextView topicTime, @NonNull TextView topicTitle, @NonNull TextView topicUser,
      @NonNull RoundedImageView userIcon) {
    this.rootView = rootView;
    this.actionCk = actionCk;
    this.topicTime = topicTime;
    this.topicTitle = topicTitle;
    this.topicUser = topicUser;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by addView below. With
    // attachToRoot false the inflater returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_topic_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMineCollectBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.action_ck;
      CheckBox actionCk = ViewBindings.findChildViewById(rootView, id);
      if (actionCk == null) {
        break missingId;
      }

      id = R.id.topic_time;
      TextView topicTime = ViewBindings.findChildViewById(rootView, id);
      if (topicTime == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_user;
      TextView topicUser = ViewBindings.findChildViewById(rootView, id);
      if (topicUser == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      return new ItemTopicMineCollectBinding((LinearLayout) rootView, actionCk, topicTime,
          topicTitle, topicUser, userIcon);
    }
    // If topic_title and user_icon are both absent, the message names topic_title, because it is
    // searched first and the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
