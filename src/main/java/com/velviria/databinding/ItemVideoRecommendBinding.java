/*
 * Binds the item_video_recommend layout, whose top element is a LinearLayout, to five typed child
 * views. inflate creates the tree and passes its root to bind. bind finds each child by ID in
 * order and builds the binding through the private constructor, or throws naming the first missing
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemVideoRecommendBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the left ID is accepted.
   */
  @NonNull
  public final View left;

  @NonNull
  public final LinearLayout llShowTime;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind invokes this, after all five lookups succeed, so the fields are never null.
   */
  private ItemVideoRecommendBinding(@NonNull LinearLayout rootView, @NonNull View left,
      @NonNull LinearLayout llShowTime, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvDuration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.left = left;
    this.llShowTime = llShowTime;
    this.rlContent = rlContent;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; when parent is non-null it still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_video_recommend, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's ID. For example, if rl_content
    // is missing, id is R.id.rl_content, and tv_duration and tv_name are never looked up.
    missingId: {
      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_show_time;
      LinearLayout llShowTime = ViewBindings.findChildViewById(rootView, id);
      if (llShowTime == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemVideoRecommendBinding((LinearLayout) rootView, left, llShowTime, rlContent,
          tvDuration, tvName);
    }
    // The ID is turned into its package:type/entry name, so the NullPointerException reports which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
