/*
 * Inflates activity_my_morning_reading and binds four descendants of its ConstraintLayout root.
 * One of them is wrapped in a nested LayoutRecycleviewWithNoDataBinding rather than held as a
 * plain view. Creation runs inflate then bind, and bind returns a full instance or throws.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityMyMorningReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LayoutRecycleviewWithNoDataBinding rcvContent;

  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyMorningReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LayoutRecycleviewWithNoDataBinding rcvContent,
      @NonNull RecyclerRefreshLayout refresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rcvContent = rcvContent;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMorningReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMorningReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_my_morning_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMorningReadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      // Looked up as a plain View because it is handed to the nested binding's bind instead of
      // being stored directly.
      View rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }
      // The nested bind runs before refresh and tv_title are checked, so anything it throws
      // propagates ahead of their missing-id error. Its result, not the raw view, goes into
      // rcvContent.
      LayoutRecycleviewWithNoDataBinding binding_rcvContent = LayoutRecycleviewWithNoDataBinding.bind(rcvContent);

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is attempted only after all four lookups and the nested
      // bind succeed.
      return new ActivityMyMorningReadingBinding((ConstraintLayout) rootView, btnBack,
          binding_rcvContent, refresh, tvTitle);
    }
    // id still holds whichever of btn_back, rcv_content, refresh or tv_title broke out of the
    // block, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
