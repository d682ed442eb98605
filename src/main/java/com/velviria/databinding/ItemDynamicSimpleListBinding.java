/*
 * Turns the item_dynamic_simple_list layout into an object holding its LinearLayout root and seven
 * required child views, among them an EmojiTextView and a RoundedImageView. Every inflate path
 * ends in bind, which checks the children by ID in a fixed order. bind builds the object only if
 * all seven are present; otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiTextView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDynamicSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiTextView dynamicContent;

  @NonNull
  public final TextView dynamicCreateTime;

  @NonNull
  public final TextView dynamicReplynum;

  @NonNull
  public final RoundedImageView dynamicUserIcon;

  @NonNull
  public final TextView dynamicUserName;

  @NonNull
  public final TextView dynamicViewnum;

  @NonNull
  public final ImageView userLevel;

  private ItemDynamicSimpleListBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView dynamicContent, @NonNull TextView dynamicCreateTime,
      @NonNull TextView dynamicReplynum, @NonNull RoundedImageView dynamicUserIcon,
      @NonNull TextView dynamicUserName, @NonNull TextView dynamicViewnum,
      @NonNull ImageView userLevel) {
    this.rootView = rootView;
    this.dynamicContent = dynamicContent;
    this.dynamicCreateTime = dynamicCreateTime;
    this.dynamicReplynum = dynamicReplynum;
    this.dynamicUserIcon = dynamicUserIcon;
    this.dynamicUserName = dynamicUserName;
    this.dynamicViewnum = dynamicViewnum;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still shapes the layout
    // params. Attaching happens below only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSimpleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Any failed lookup breaks out of this block to the throw after it, with id still set to the
    // ID just tried.
    missingId: {
      id = R.id.dynamic_content;
      // The found view must really be an EmojiTextView; otherwise this assignment throws
      // ClassCastException rather than the missing-view error.
      EmojiTextView dynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = R.id.dynamic_create_time;
      TextView dynamicCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCreateTime == null) {
        break missingId;
      }

      id = R.id.dynamic_replynum;
      TextView dynamicReplynum = ViewBindings.findChildViewById(rootView, id);
      if (dynamicReplynum == null) {
        break missingId;
      }

      id = R.id.dynamic_user_icon;
      RoundedImageView dynamicUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicUserIcon == null) {
        break missingId;
      }

      id = R.id.dynamic_user_name;
      TextView dynamicUserName = ViewBindings.findChildViewById(rootView, id);
      if (dynamicUserName == null) {
        break missingId;
      }

      id = R.id.dynamic_viewnum;
      TextView dynamicViewnum = ViewBindings.findChildViewById(rootView, id);
      if (dynamicViewnum == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // All seven lookups have passed here. The root is cast to LinearLayout, so a root of another
      // type throws ClassCastException.
      return new ItemDynamicSimpleListBinding((LinearLayout) rootView, dynamicContent,
          dynamicCreateTime, dynamicReplynum, dynamicUserIcon, dynamicUserName, dynamicViewnum,
          userLevel);
    }
    // Example: if dynamic_content is absent, the very first lookup breaks out with id equal to
    // R.id.dynamic_content, and the other six views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
