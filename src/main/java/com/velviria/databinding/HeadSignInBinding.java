/*
 * Binds the head_sign_in layout's eight TextViews, all looked up under a ConstraintLayout root, to
 * non-null public fields. Callers get a binding from either inflate overload or from bind on an
 * existing tree. bind resolves the ids in declaration order and, at the first one absent, throws a
 * NullPointerException carrying that id's resource name, so a binding is only returned with every
 * field set.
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

public final class HeadSignInBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notLoginDes;

  @NonNull
  public final TextView tvMonthDuration;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignInCount;

  @NonNull
  public final TextView tvSignInDays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayDuration;

  private HeadSignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView notLoginDes,
      @NonNull TextView tvMonthDuration, @NonNull TextView tvRule, @NonNull TextView tvSignIn,
      @NonNull TextView tvSignInCount, @NonNull TextView tvSignInDays, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayDuration) {
    this.rootView = rootView;
    this.notLoginDes = notLoginDes;
    this.tvMonthDuration = tvMonthDuration;
    this.tvRule = tvRule;
    this.tvSignIn = tvSignIn;
    this.tvSignInCount = tvSignInCount;
    this.tvSignInDays = tvSignInDays;
    this.tvTitle = tvTitle;
    this.tvTodayDuration = tvTodayDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root then has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added here rather than by the inflater, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.head_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSignInBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: if both tvRule and tvTitle were absent, the message names
    // tvRule because it is looked up first and the block is left at once.
    missingId: {
      id = R.id.notLoginDes;
      TextView notLoginDes = ViewBindings.findChildViewById(rootView, id);
      if (notLoginDes == null) {
        break missingId;
      }

      id = R.id.tvMonthDuration;
      TextView tvMonthDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDuration == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSignInCount;
      TextView tvSignInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInCount == null) {
        break missingId;
      }

      id = R.id.tvSignInDays;
      TextView tvSignInDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInDays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayDuration;
      TextView tvTodayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDuration == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new HeadSignInBinding((ConstraintLayout) rootView, notLoginDes, tvMonthDuration, tvRule,
          tvSignIn, tvSignInCount, tvSignInDays, tvTitle, tvTodayDuration);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as it is named in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
