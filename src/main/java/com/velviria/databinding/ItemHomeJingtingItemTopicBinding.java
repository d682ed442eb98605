/*
 * Holds typed references to the views of the item_home_jingting_item_topic layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up six child views by id in a fixed order. It then either returns a binding
 * that holds all six or throws, naming the first id it could not find. Callers read the public
 * final fields rather than searching the tree again.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeJingtingItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final FrameLayout rlPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateNum;

  @NonNull
  public final AppCompatTextView videoTag;

  @NonNull
  public final ImageView vipSign;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each view argument was found.
   */
  private ItemHomeJingtingItemTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull FrameLayout rlPic,
      @NonNull TextView tvName, @NonNull TextView tvUpdateNum,
      @NonNull AppCompatTextView videoTag, @NonNull ImageView vipSign) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.rlPic = rlPic;
    this.tvName = tvName;
    this.tvUpdateNum = tvUpdateNum;
    this.videoTag = videoTag;
    this.vipSign = vipSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeJingtingItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout params from a parent and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeJingtingItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without adding
    // the view. The addView below does the attaching, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_jingting_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeJingtingItemTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If category_pic is found but rl_pic is not,
      // id still holds R.id.rl_pic when the break runs, and the message names rl_pic.
      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      FrameLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update_num;
      TextView tvUpdateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNum == null) {
        break missingId;
      }

      id = R.id.video_tag;
      AppCompatTextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.vip_sign;
      ImageView vipSign = ViewBindings.findChildViewById(rootView, id);
      if (vipSign == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind expects
      // the root of this layout, not one of its children.
      return new ItemHomeJingtingItemTopicBinding((ConstraintLayout) rootView, categoryPic, rlPic,
          tvName, tvUpdateNum, videoTag, vipSign);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
