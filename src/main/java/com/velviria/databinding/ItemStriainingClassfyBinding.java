/*
 * Binds the item_striaining_classfy layout, rooted in a LinearLayout, to typed fields for an image
 * view and three text views. Layout ids in snake case such as tv_ranking map to camel-case fields
 * such as tvRanking. Both inflate overloads inflate the layout and pass the root to bind, which
 * can also be called on a root inflated elsewhere. bind returns an instance only when all four
 * views are found and otherwise throws, naming the first missing id.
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

import com.velviria.R;

public final class ItemStriainingClassfyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSernum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTitle;

  private ItemStriainingClassfyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSernum, @NonNull TextView tvDesc, @NonNull TextView tvRanking,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSernum = ivSernum;
    this.tvDesc = tvDesc;
    this.tvRanking = tvRanking;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStriainingClassfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStriainingClassfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters here; when attachToParent
    // is true the root is added below, and parent must not be null.
    View root = inflater.inflate(R.layout.item_striaining_classfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStriainingClassfyBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // The checks run in the order iv_sernum, tv_desc, tv_ranking, tv_title; the first failure
    // breaks out with id still holding that view's id, and later views are not looked up.
    missingId: {
      id = R.id.iv_sernum;
      ImageView ivSernum = ViewBindings.findChildViewById(rootView, id);
      if (ivSernum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemStriainingClassfyBinding((LinearLayout) rootView, ivSernum, tvDesc, tvRanking,
          tvTitle);
    }
    // The exception message uses the full resource name (package, type and entry) of the missing
    // id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
