/*
 * Binds the activity_account_security layout to a LinearLayout root and exposes its text views,
 * input boxes, two inner LinearLayout sections and back icon as final references. Both inflate
 * overloads feed the inflated root into bind. bind looks up each required id in a fixed order and
 * calls the private constructor only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its name with the static bind method; Java keeps fields and methods in separate
   * namespaces, so bind( means the method and bare bind means this field.
   */
  @NonNull
  public final TextView bind;

  /**
   * checkNum and phoneNum are EditText, so the layout must declare these ids as EditText or a
   * subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final EditText checkNum;

  @NonNull
  public final LinearLayout layoutCheckCode;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView next;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final TextView sendNum;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvCurrentBindInfo;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull TextView bind,
      @NonNull EditText checkNum, @NonNull LinearLayout layoutCheckCode,
      @NonNull LinearLayout layoutMobile, @NonNull TextView logout, @NonNull TextView next,
      @NonNull EditText phoneNum, @NonNull TextView sendNum, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvCurrentBindInfo) {
    this.rootView = rootView;
    this.bind = bind;
    this.checkNum = checkNum;
    this.layoutCheckCode = layoutCheckCode;
    this.layoutMobile = layoutMobile;
    this.logout = logout;
    this.next = next;
    this.phoneNum = phoneNum;
    this.sendNum = sendNum;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvCurrentBindInfo = tvCurrentBindInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // The guarded addView keeps attachment optional; a true flag with a null parent fails here
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom in the order below, so when several views are missing only the
    // first one in this sequence is reported.
    missingId: {
      id = R.id.bind;
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.check_num;
      EditText checkNum = ViewBindings.findChildViewById(rootView, id);
      if (checkNum == null) {
        break missingId;
      }

      id = R.id.layout_check_code;
      LinearLayout layoutCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckCode == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.send_num;
      TextView sendNum = ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_current_bind_info;
      TextView tvCurrentBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBindInfo == null) {
        break missingId;
      }

      // Every argument was null-checked above, so the non-null fields hold real views; the cast
      // requires a LinearLayout root.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, bind, checkNum,
          layoutCheckCode, layoutMobile, logout, next, phoneNum, sendNum, titleContent, titleGoback,
          tvCurrentBindInfo);
    }
    // getResourceName converts the failing int id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
