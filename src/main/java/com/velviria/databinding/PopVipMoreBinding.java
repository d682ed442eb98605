/*
 * Binds the VIP "more" pop-up layout, a ConstraintLayout root with two TextViews for chat history
 * and favorites. inflate loads R.layout.pop_vip_more and hands the root to bind, which requires
 * tvChatHistory and then tvFavorite before constructing the binding.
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

public final class PopVipMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChatHistory;

  @NonNull
  public final TextView tvFavorite;

  private PopVipMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChatHistory,
      @NonNull TextView tvFavorite) {
    this.rootView = rootView;
    this.tvChatHistory = tvChatHistory;
    this.tvFavorite = tvFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVipMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVipMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent, if any, supplies only
    // layout params until addView attaches the root on request.
    View root = inflater.inflate(R.layout.pop_vip_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVipMoreBinding bind(@NonNull View rootView) {
    // id always holds the lookup just tried: if tvChatHistory exists but tvFavorite does not, id
    // is R.id.tvFavorite at the break and the message names it.
    int id;
    missingId: {
      id = R.id.tvChatHistory;
      TextView tvChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHistory == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PopVipMoreBinding((ConstraintLayout) rootView, tvChatHistory, tvFavorite);
    }
    // Only runs after a break, converting the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
