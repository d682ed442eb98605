/*
 * Gives typed access to the item_speech_history layout, a RelativeLayout holding a CheckBox and
 * three TextViews. inflate builds the view tree and delegates to bind, which finds each child
 * once. The resulting fields are final, so later code reaches the views without further lookups
 * and cannot swap them.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSpeechHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView listDate;

  @NonNull
  public final TextView totalMoney;

  /**
   * itemTitle, listDate and totalMoney share the TextView type, so reordered arguments would still
   * compile and bind the wrong views; the call in bind must keep this parameter order.
   */
  private ItemSpeechHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView itemTitle, @NonNull TextView listDate, @NonNull TextView totalMoney) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemTitle = itemTitle;
    this.listDate = listDate;
    this.totalMoney = totalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and attached separately below, so bind always receives the item
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_speech_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.checkBox;
      // checkBox is checked first, so a layout lacking it and any later id reports checkBox.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.list_date;
      TextView listDate = ViewBindings.findChildViewById(rootView, id);
      if (listDate == null) {
        break missingId;
      }

      id = R.id.total_money;
      // Reaching the return means all four lookups succeeded.
      TextView totalMoney = ViewBindings.findChildViewById(rootView, id);
      if (totalMoney == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSpeechHistoryBinding((RelativeLayout) rootView, checkBox, itemTitle, listDate,
          totalMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
