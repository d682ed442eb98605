/*
 * Wraps the inflated activity_en_composition_edit layout in typed references to its root
 * LinearLayout and eight child views. Both inflate overloads inflate the layout and then call
 * bind, which a caller can also use directly on a view it already has. bind finds every child by
 * id before building the object, so an instance exists only when all eight were found; otherwise
 * it throws, naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityEnCompositionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatEditText contentView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ActivityEnCompositionEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView commit,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatEditText contentView,
      @NonNull EditText etTitle, @NonNull TextView tvFinish, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.commit = commit;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.etTitle = etTitle;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnCompositionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout attributes get no parent
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnCompositionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here, and attaching is done on the next lines. When attachToRoot
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_en_composition_edit, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnCompositionEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that was not found. Only a
    // complete set reaches the return.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      AppCompatEditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ActivityEnCompositionEditBinding((LinearLayout) rootView, backBtn, commit,
          contentLayout, contentView, etTitle, tvFinish, tvTitle, tvType);
    }
    // Turns the numeric id into its resource name for the message, so a missing etTitle gives a
    // name ending in id/etTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
