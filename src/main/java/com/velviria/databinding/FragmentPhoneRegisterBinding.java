/*
 * Binds the phone registration layout, a LinearLayout root with inputs for name, password, phone
 * and a check number, plus a password visibility checkbox, a send button and a next button. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up all seven children in
 * sequence and builds the holder only when every one is present. Otherwise it throws a
 * NullPointerException with the resource name of the first id it could not find. Callers work with
 * the views through the public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentPhoneRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText checkNum;

  @NonNull
  public final CheckBox hidePassword;

  @NonNull
  public final TextView registerNext;

  @NonNull
  public final Button sendNum;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final EditText userPhone;

  /**
   * Private, so holders only come from bind and never carry a null view.
   */
  private FragmentPhoneRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText checkNum, @NonNull CheckBox hidePassword, @NonNull TextView registerNext,
      @NonNull Button sendNum, @NonNull EditText userName, @NonNull EditText userPassword,
      @NonNull EditText userPhone) {
    this.rootView = rootView;
    this.checkNum = checkNum;
    this.hidePassword = hidePassword;
    this.registerNext = registerNext;
    this.sendNum = sendNum;
    this.userName = userName;
    this.userPassword = userPassword;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed into bind, which is the view to hand to a fragment or container.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only to create layout params. The addView below
    // does the attaching, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the view that
    // failed. With user_name and user_phone both absent, the checks reach user_name first and
    // report it.
    missingId: {
      id = R.id.check_num;
      // Three of the inputs and check_num share the EditText type, so their ids, not their types,
      // keep them apart.
      EditText checkNum = ViewBindings.findChildViewById(rootView, id);
      if (checkNum == null) {
        break missingId;
      }

      id = R.id.hide_password;
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.register_next;
      TextView registerNext = ViewBindings.findChildViewById(rootView, id);
      if (registerNext == null) {
        break missingId;
      }

      id = R.id.send_num;
      Button sendNum = ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.user_phone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The constructor takes the root cast to LinearLayout, so the layout's outer element must be
      // of that type.
      return new FragmentPhoneRegisterBinding((LinearLayout) rootView, checkNum, hidePassword,
          registerNext, sendNum, userName, userPassword, userPhone);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
