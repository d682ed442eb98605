/*
 * Binds the item_topic_mine_publish layout, a LinearLayout root holding a checkbox and three text
 * views, to public typed fields. Both inflate overloads funnel into bind. bind looks up the four
 * children in a fixed order and throws on the first one missing, so a returned instance never
 * holds a null field.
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

public final class ItemTopicMinePublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox actionCk;

  @NonNull
  public final TextView topicGroup;

  @NonNull
  public final TextView topicTime;

  @NonNull
  public final TextView topicTitle;

  private ItemTopicMinePublishBinding(@NonNull LinearLayout rootView, @NonNull CheckBox actionCk,
      @NonNull TextView topicGroup, @NonNull TextView topicTime, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.actionCk = actionCk;
    this.topicGroup = topicGroup;
    this.topicTime = topicTime;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMinePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMinePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which bind needs. The parent still supplies layout params, and addView below attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.item_topic_mine_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMinePublishBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    // Lookup order sets which ID is reported: with topic_group and topic_title both missing, the
    // exception names topic_group.
    missingId: {
      id = R.id.action_ck;
      CheckBox actionCk = ViewBindings.findChildViewById(rootView, id);
      if (actionCk == null) {
        break missingId;
      }

      id = R.id.topic_group;
      TextView topicGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicGroup == null) {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ItemTopicMinePublishBinding((LinearLayout) rootView, actionCk, topicGroup,
          topicTime, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
