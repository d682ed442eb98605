/*
 * Wraps the item_attentions_view layout, whose root is a MaterialRippleLayout, and exposes a
 * CheckedTextView, a RoundedImageView and two TextViews found beneath it. inflate creates the tree
 * and passes it to bind. bind resolves the four children by ID in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first missing ID. getRoot returns the
 * root as a MaterialRippleLayout, so callers get that type without a cast.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.MaterialRippleLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAttentionsViewBinding implements ViewBinding {
  /**
   * Typed as MaterialRippleLayout rather than a platform layout, so bind requires the inflated
   * root to be that class.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final CheckedTextView attentionAction;

  @NonNull
  public final RoundedImageView attentionIcon;

  @NonNull
  public final TextView attentionInfo;

  @NonNull
  public final TextView attentionName;

  /**
   * Private, and bind is its only caller, so each field is non-null in any instance.
   */
  private ItemAttentionsViewBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull CheckedTextView attentionAction, @NonNull RoundedImageView attentionIcon,
      @NonNull TextView attentionInfo, @NonNull TextView attentionName) {
    this.rootView = rootView;
    this.attentionAction = attentionAction;
    this.attentionIcon = attentionIcon;
    this.attentionInfo = attentionInfo;
    this.attentionName = attentionName;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while the parent, when given, still
    // determines layout parameters. The attach below requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_attentions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionsViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the order attention_action, attention_icon, attention_info, attention_name.
      // The first null stops the chain and becomes the reported ID.
      id = R.id.attention_action;
      CheckedTextView attentionAction = ViewBindings.findChildViewById(rootView, id);
      if (attentionAction == null) {
        break missingId;
      }

      id = R.id.attention_icon;
      RoundedImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.attention_info;
      TextView attentionInfo = ViewBindings.findChildViewById(rootView, id);
      if (attentionInfo == null) {
        break missingId;
      }

      id = R.id.attention_name;
      TextView attentionName = ViewBindings.findChildViewById(rootView, id);
      if (attentionName == null) {
        break missingId;
      }

      // The cast to MaterialRippleLayout runs only after all four children are found. A root of
      // another class throws ClassCastException here.
      return new ItemAttentionsViewBinding((MaterialRippleLayout) rootView, attentionAction,
          attentionIcon, attentionInfo, attentionName);
    }
    // id holds the ID of the lookup that broke out, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
