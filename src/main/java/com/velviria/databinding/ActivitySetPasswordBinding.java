/*
 * Binds the activity_set_password layout: inflate loads it and calls bind, which locates four
 * descendants by id and constructs the binding only when all exist, otherwise throwing with the
 * name of the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView tvGoToLogin;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final AppCompatEditText userPassword;

  /**
   * Reached only from bind after its four null checks, which is what makes every public field
   * non-null.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView tvGoToLogin,
      @NonNull TextView tvMainTitle, @NonNull AppCompatEditText userPassword) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.tvGoToLogin = tvGoToLogin;
    this.tvMainTitle = tvMainTitle;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Example: if back_btn and tv_go_to_login resolve but tv_main_title does not, id stays at
    // R.id.tv_main_title, user_password is never searched, and the message ends with
    // id/tv_main_title.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tv_go_to_login;
      TextView tvGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLogin == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.user_password;
      // Cast to AppCompatEditText on assignment; a plain EditText or any other type under this id
      // throws ClassCastException.
      AppCompatEditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, backBtn, tvGoToLogin,
          tvMainTitle, userPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
