/*
 * Wraps the activity_change_bind_email layout in an object holding its LinearLayout root and nine
 * required child views: three EditText fields, a CheckBox, a Button, two TextViews, an
 * AppCompatImageView and one untyped View. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by ID, stops at the first one that is absent, and otherwise
 * calls the private constructor. Screens read the public final fields after a single inflate or
 * bind rather than searching the tree themselves.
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

public final class ActivityChangeBindEmailBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it already typed as LinearLayout.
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
   * Declared as plain View, so the layout may use any view class for this ID without the
   * assignment in bind failing on type.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final EditText userNewNum;

  @NonNull
  public final EditText userPassword;

  /**
   * Only bind calls this, after it has confirmed that each view exists.
   */
  private ActivityChangeBindEmailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityChangeBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attachment; the caller adds getRoot to a container
    // or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through the explicit addView,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the first absent view in this order.
    // Example: with hide_password missing, before_bind_info and check_num are found, id becomes
    // R.id.hide_password, the lookup returns null, and the exception reports hide_password.
    missingId: {
      id = R.id.before_bind_info;
      TextView beforeBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (beforeBindInfo == null) {
        break missingId;
      }

      id = R.id.check_num;
      // If a view with this ID exists but is not an EditText, the assignment throws
      // ClassCastException rather than breaking to the missing-view path.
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

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityChangeBindEmailBinding((LinearLayout) rootView, beforeBindInfo, checkNum,
          hidePassword, sendNum, submit, titleGoback, topStatusBar, userNewNum, userPassword);
    }
    // Converts the stored numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
