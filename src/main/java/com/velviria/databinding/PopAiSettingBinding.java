/*
 * Inflates pop_ai_setting and keeps non-null references to its ConstraintLayout root and five
 * TextViews. The static inflate overloads delegate to bind, which resolves every view by id and
 * stops at the first one that is absent. Otherwise it passes all of them to the private
 * constructor. The resulting object holds only these final references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopAiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChatHistory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvRemainCount;

  /**
   * All five view parameters share the TextView type, so the order here and in the call at the end
   * of bind has to line up. The compiler would not catch a swap.
   */
  private PopAiSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChatHistory,
      @NonNull TextView tvCount, @NonNull TextView tvFavorite, @NonNull TextView tvInvite,
      @NonNull TextView tvRemainCount) {
    this.rootView = rootView;
    this.tvChatHistory = tvChatHistory;
    this.tvCount = tvCount;
    this.tvFavorite = tvFavorite;
    this.tvInvite = tvInvite;
    this.tvRemainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root for bind to search.
    // attachToParent then adds it by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_ai_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, tvChatHistory through tvRemainCount. For example, a layout
    // lacking tvFavorite and tvInvite fails at the third lookup: id holds R.id.tvFavorite, and the
    // message names only that view.
    missingId: {
      id = R.id.tvChatHistory;
      TextView tvChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHistory == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      return new PopAiSettingBinding((ConstraintLayout) rootView, tvChatHistory, tvCount,
          tvFavorite, tvInvite, tvRemainCount);
    }
    // id is the only state carried out of the block. getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
