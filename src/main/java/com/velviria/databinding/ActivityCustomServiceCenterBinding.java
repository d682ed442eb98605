/*
 * Gives typed, final access to the six required views of the activity_custom_service_center
 * layout. inflate builds the layout, optionally attaches it, then delegates to bind. bind looks up
 * each child in turn and either constructs the binding with all six or throws naming the first id
 * it could not find, so it never returns a half-filled binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCustomServiceCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCallPhone;

  @NonNull
  public final TextView tvLineCustom;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Only bind calls this, after checking every argument, so all fields stay non-null for the
   * binding's lifetime.
   */
  private ActivityCustomServiceCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCallPhone, @NonNull TextView tvLineCustom,
      @NonNull TextView tvMainTitle, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.tvCallPhone = tvCallPhone;
    this.tvLineCustom = tvLineCustom;
    this.tvMainTitle = tvMainTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_custom_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomServiceCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      // Declared as AppCompatTextView while the other text fields are plain TextView, so the view
      // under this id must be that class or the assignment throws ClassCastException.
      AppCompatTextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_line_custom;
      TextView tvLineCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCustom == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Last of the six checks; a missing tv_unread_count is reported only when the five earlier
      // views were all found.
      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ActivityCustomServiceCenterBinding((ConstraintLayout) rootView, backBtn,
          recyclerView, tvCallPhone, tvLineCustom, tvMainTitle, tvUnreadCount);
    }
    // id holds the value set just before the failing lookup, e.g. R.id.tv_call_phone when back_btn
    // and recycler_view exist but tv_call_phone does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
