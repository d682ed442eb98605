/*
 * Gives typed access to the activity_change_bind_phone layout, storing its LinearLayout root
 * together with nine required children: three EditText fields, a CheckBox, a Button, two
 * TextViews, an AppCompatImageView and one untyped View. Each inflate overload produces the view
 * tree and forwards its root to bind. bind resolves each child by ID in a fixed order and
 * constructs the object only when all nine are found. If one is absent, it throws with that view's
 * resource name, so a layout that drops a required ID fails when it is bound.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityChangeBindPhoneBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beforeBindInfo;

  @NonNull
  public final EditText checkNum;

  @NonNull
  public final CheckBox hidePassword;

  @NonNull
  public final Button sendNum;

  @NonNull
  public final TextView submit;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Typed as View, so any view class in the layout satisfies this ID; bind can fail here only when
   * the ID is absent.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final EditText userNewNum;

  @NonNull
  public final EditText userPassword;

  /**
   * Private, so an instance exists only after bind has found all nine views.
   */
  private ActivityChangeBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beforeBindInfo, @NonNull EditText checkNum, @NonNull CheckBox hidePassword,
      @NonNull Button sendNum, @NonNull TextView submit, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull EditText userNewNum, @NonNull EditText userPassword) {
    this.rootView = rootView;
    this.beforeBindInfo = beforeBindInfo;
    this.checkNum = checkNum;
    this.hidePassword = hidePassword;
    this.sendNum = sendNum;
    this.submit = submit;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.userNewNum = userNewNum;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is responsible for placing getRoot
    // in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the view; the parent only supplies
    // layout parameters. When attachToParent is true, the explicit addView below attaches it, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return, leaving id set to the ID of the first
    // lookup that failed. Example: if user_new_num is absent, the first seven lookups succeed, id
    // becomes R.id.user_new_num, the lookup yields null, and the exception names user_new_num.
    missingId: {
      id = R.id.before_bind_info;
      TextView beforeBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (beforeBindInfo == null) {
        break missingId;
      }

      id = R.id.check_num;
      EditText checkNum = ViewBindings.findChildViewById(rootView, id);
      if (checkNum == null) {
        break missingId;
      }

      id = R.id.hide_password;
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.send_num;
      Button sendNum = ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.user_new_num;
      EditText userNewNum = ViewBindings.findChildViewById(rootView, id);
      if (userNewNum == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityChangeBindPhoneBinding((LinearLayout) rootView, beforeBindInfo, checkNum,
          hidePassword, sendNum, submit, titleGoback, topStatusBar, userNewNum, userPassword);
    }
    // getResourceName maps the numeric ID to its package:type/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
