/*
 * Inflates activity_my_subscribe_program and binds seven descendants of its ConstraintLayout root,
 * including a RecyclerView, a RecyclerRefreshLayout and an AppCompatTextView, to final fields.
 * inflate always finishes in bind, which tests each id in order and throws at the first one not
 * found. A returned binding therefore has every field set, and the private constructor is
 * reachable only from there.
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
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityMySubscribeProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvRight;

  private ActivityMySubscribeProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout refresh, @NonNull TextView titleContent,
      @NonNull TextView tvAdd, @NonNull AppCompatTextView tvEmpty, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.titleContent = titleContent;
    this.tvAdd = tvAdd;
    this.tvEmpty = tvEmpty;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscribeProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscribeProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if any, still shapes layout
    // params, and addView below adds the root once when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_subscribe_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscribeProgramBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block serves as the shared failure exit for all seven checks, with id always set
    // to the lookup in progress.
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

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // Typed as AppCompatTextView, unlike the plain TextView fields, so the matching view must be
      // that class or a subclass or the assignment throws ClassCastException.
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only with all seven views found; the ConstraintLayout cast throws
      // ClassCastException for a different root type.
      return new ActivityMySubscribeProgramBinding((ConstraintLayout) rootView, backBtn,
          recyclerView, refresh, titleContent, tvAdd, tvEmpty, tvRight);
    }
    // Example: if tv_add and tv_right are both missing, the break happens at tv_add first, so only
    // tv_add's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
