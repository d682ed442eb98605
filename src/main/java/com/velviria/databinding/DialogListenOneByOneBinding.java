/*
 * Binds the dialog_listen_one_by_one layout: ivClose, the TextViews close and collect, and a
 * CheckBox, all under a LinearLayout root. The inflate overloads inflate the layout and call bind.
 * bind finds the four children in declaration order and throws a NullPointerException naming the
 * first one missing, so every field of a built instance is set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout dialog_listen_one_by_one.
 */
public final class DialogListenOneByOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A TextView under id close, separate from the ImageView ivClose under id iv_close; the two ids
   * are distinct and both must exist.
   */
  @NonNull
  public final TextView close;

  /**
   * A CheckBox under id checkbox; a different view class at that id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView collect;

  private DialogListenOneByOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView close, @NonNull CheckBox checkbox, @NonNull TextView collect) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.close = close;
    this.checkbox = checkbox;
    this.collect = collect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenOneByOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenOneByOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here, since the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.dialog_listen_one_by_one, parent, false);
    // Attaching needs a non-null parent; passing true with null throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenOneByOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the view that came back null.
    // Example: if iv_close and close are found but checkbox is not, the error names checkbox and
    // collect is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      // All four children were found; the root must still be a LinearLayout for the cast.
      return new DialogListenOneByOneBinding((LinearLayout) rootView, ivClose, close, checkbox, collect);
    }
    // The message carries the full package:id/entry name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
