/*
 * View binding for a popup layout with a close ImageView and three LinearLayout rows, each paired
 * with a TextView (comment, favor, play). inflate creates list_item_pop and calls bind. bind
 * resolves all seven children in a fixed order and stops at the first one not found. The resulting
 * fields are final and set once in the private constructor.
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

public final class ListItemPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and each field below are resolved by bind and are non-null on any binding it returns.
   */
  @NonNull
  public final ImageView btnPopClose;

  @NonNull
  public final LinearLayout llPopComment;

  @NonNull
  public final LinearLayout llPopFavor;

  @NonNull
  public final LinearLayout llPopPlay;

  @NonNull
  public final TextView tvPopComment;

  @NonNull
  public final TextView tvPopFavor;

  @NonNull
  public final TextView tvPopPlay;

  private ListItemPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPopClose,
      @NonNull LinearLayout llPopComment, @NonNull LinearLayout llPopFavor,
      @NonNull LinearLayout llPopPlay, @NonNull TextView tvPopComment,
      @NonNull TextView tvPopFavor, @NonNull TextView tvPopPlay) {
    this.rootView = rootView;
    this.btnPopClose = btnPopClose;
    this.llPopComment = llPopComment;
    this.llPopFavor = llPopFavor;
    this.llPopPlay = llPopPlay;
    this.tvPopComment = tvPopComment;
    this.tvPopFavor = tvPopFavor;
    this.tvPopPlay = tvPopPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is done explicitly and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Lookups run in a fixed order, from btn_pop_close to tv_pop_play. If several IDs are absent,
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.btn_pop_close;
      ImageView btnPopClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPopClose == null) {
        break missingId;
      }

      id = R.id.ll_pop_comment;
      LinearLayout llPopComment = ViewBindings.findChildViewById(rootView, id);
      if (llPopComment == null) {
        break missingId;
      }

      id = R.id.ll_pop_favor;
      LinearLayout llPopFavor = ViewBindings.findChildViewById(rootView, id);
      if (llPopFavor == null) {
        break missingId;
      }

      id = R.id.ll_pop_play;
      LinearLayout llPopPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPopPlay == null) {
        break missingId;
      }

      id = R.id.tv_pop_comment;
      TextView tvPopComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPopComment == null) {
        break missingId;
      }

      id = R.id.tv_pop_favor;
      TextView tvPopFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvPopFavor == null) {
        break missingId;
      }

      id = R.id.tv_pop_play;
      TextView tvPopPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPlay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ListItemPopBinding((LinearLayout) rootView, btnPopClose, llPopComment, llPopFavor,
          llPopPlay, tvPopComment, tvPopFavor, tvPopPlay);
    }
    // id still holds the failed lookup's value, which is resolved here to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
