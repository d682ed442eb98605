/*
 * Binds the activity_constant_us layout to three RelativeLayout rows and a status-bar View under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks each view up by id
 * in field order and builds the instance from them. A missing id ends with a NullPointerException
 * that names it, so the four public fields are always non-null on a returned binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityConstantUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAdvice;

  @NonNull
  public final RelativeLayout rlBusinessCooperation;

  @NonNull
  public final RelativeLayout rlConstantCustomerService;

  @NonNull
  public final View topStatusBar;

  private ActivityConstantUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAdvice, @NonNull RelativeLayout rlBusinessCooperation,
      @NonNull RelativeLayout rlConstantCustomerService, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.rlAdvice = rlAdvice;
    this.rlBusinessCooperation = rlBusinessCooperation;
    this.rlConstantCustomerService = rlConstantCustomerService;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstantUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstantUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root for bind. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_constant_us, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstantUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Checks run rl_advice, rl_business_cooperation, rl_constant_customer_service, top_status_bar.
    // The first one missing is the id reported.
    missingId: {
      id = R.id.rl_advice;
      RelativeLayout rlAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvice == null) {
        break missingId;
      }

      id = R.id.rl_business_cooperation;
      RelativeLayout rlBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessCooperation == null) {
        break missingId;
      }

      id = R.id.rl_constant_customer_service;
      RelativeLayout rlConstantCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlConstantCustomerService == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under top_status_bar is accepted. Only its absence
      // fails binding.
      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Needs a LinearLayout root. Another root type throws ClassCastException after every lookup
      // has passed.
      return new ActivityConstantUsBinding((LinearLayout) rootView, rlAdvice,
          rlBusinessCooperation, rlConstantCustomerService, topStatusBar);
    }
    // Resolves the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
