/*
 * Holds the views of the item_msg_details layout, whose root is a BGABadgeRelativeLayout. bind
 * casts the root first, then requires msg_content, msg_icon and msg_time beneath it, in that
 * order. The inflate overloads only create the tree and delegate to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.weiboview.BGABadgeRelativeLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMsgDetailsBinding implements ViewBinding {
  @NonNull
  private final BGABadgeRelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both. Code may use either this
   * field or getRoot to reach it.
   */
  @NonNull
  public final BGABadgeRelativeLayout itemView;

  @NonNull
  public final TextViewFixTouchConsume msgContent;

  @NonNull
  public final RoundedImageView msgIcon;

  @NonNull
  public final TextView msgTime;

  private ItemMsgDetailsBinding(@NonNull BGABadgeRelativeLayout rootView,
      @NonNull BGABadgeRelativeLayout itemView, @NonNull TextViewFixTouchConsume msgContent,
      @NonNull RoundedImageView msgIcon, @NonNull TextView msgTime) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.msgContent = msgContent;
    this.msgIcon = msgIcon;
    this.msgTime = msgTime;
  }

  @Override
  @NonNull
  public BGABadgeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without a parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on the parent, which must then be non-null; inflation
    // itself never attaches.
    View root = inflater.inflate(R.layout.item_msg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup. A root of another type therefore throws
      // ClassCastException even when all three children exist.
      BGABadgeRelativeLayout view = (BGABadgeRelativeLayout) rootView;

      id = R.id.msg_content;
      // The assignment requires a TextViewFixTouchConsume; a plain TextView under msg_content
      // fails with ClassCastException instead of breaking out.
      TextViewFixTouchConsume msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_icon;
      RoundedImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      return new ItemMsgDetailsBinding(view, view, msgContent, msgIcon, msgTime);
    }
    // id names the first of the three lookups that returned null, e.g. msg_icon when the content
    // view exists but the icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
