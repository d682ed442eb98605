/*
 * Holds typed references to the six required views of the activity_activation layout, under a
 * LinearLayout root. inflate builds the tree and bind finds each view by id in a fixed order. The
 * private constructor stores the views only after every lookup has succeeded; the first missing id
 * instead ends in a NullPointerException that names it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDesc;

  @NonNull
  public final EditText activationCode;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as plain View, so a view of any class with the topStatusBar id satisfies the lookup.
   */
  @NonNull
  public final View topStatusBar;

  private ActivityActivationBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDesc,
      @NonNull EditText activationCode, @NonNull AppCompatImageView backBtn, @NonNull Button submit,
      @NonNull TextView titleContent, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.actionDesc = actionDesc;
    this.activationCode = activationCode;
    this.backBtn = backBtn;
    this.submit = submit;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached; add getRoot() to a container or window before it can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens separately below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not found
    // among the root's descendants.
    missingId: {
      id = R.id.action_desc;
      TextView actionDesc = ViewBindings.findChildViewById(rootView, id);
      if (actionDesc == null) {
        break missingId;
      }

      id = R.id.activation_code;
      EditText activationCode = ViewBindings.findChildViewById(rootView, id);
      if (activationCode == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast to succeed.
      return new ActivityActivationBinding((LinearLayout) rootView, actionDesc, activationCode,
          backBtn, submit, titleContent, topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
