/*
 * Binds item_collect_sentence, whose root is a SwipeMenuLayout, to typed fields for two
 * ImageButtons, an ImageView, a LinearLayout and four TextViews. inflate creates the tree and
 * hands it to bind. bind resolves the eight ids in a fixed order and constructs the binding only
 * if all are present. The first missing id ends the lookup and is reported in a
 * NullPointerException. getRoot returns the swipe layout itself, and the other views are reached
 * through the final fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;

public final class ItemCollectSentenceBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnUpdate;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private ItemCollectSentenceBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnUpdate, @NonNull ImageView checkbox,
      @NonNull LinearLayout item, @NonNull TextView tvChinese, @NonNull TextView tvDate,
      @NonNull TextView tvEnglish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.checkbox = checkbox;
    this.item = item;
    this.tvChinese = tvChinese;
    this.tvDate = tvDate;
    this.tvEnglish = tvEnglish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    // The return type is narrowed to SwipeMenuLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemCollectSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here; a non-null parent only supplies layout
    // params, and addView below attaches the root when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_collect_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectSentenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The ids mix styles, such as btnDelete and tv_chinese, so each must match the layout's id
      // exactly. Lookups stop at the first failure: if both checkbox and tvTitle are missing, the
      // message names checkbox.
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      ImageButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // If the view with this id is not a LinearLayout, the assignment throws ClassCastException
      // rather than the view being reported as missing.
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to SwipeMenuLayout, so a layout with a different root type fails here.
      return new ItemCollectSentenceBinding((SwipeMenuLayout) rootView, btnDelete, btnUpdate,
          checkbox, item, tvChinese, tvDate, tvEnglish, tvTitle);
    }
    // id is the lookup that failed, and its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
