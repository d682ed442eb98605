/*
 * Binds the fragment_email_register layout, a LinearLayout root, to nine input and control views:
 * three EditTexts, two ImageViews, a CheckBox, a TextView, a Button and an
 * EmailAutoCompleteTextView. Callers inflate through either inflate overload, which ends in bind,
 * or call bind on an existing root. bind finds all nine children in a fixed order before the
 * private constructor runs, so every field of a returned binding refers to a view found in that
 * layout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.EmailAutoCompleteTextView;
import com.velviria.R;

public final class FragmentEmailRegisterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText checkNum;

  public final ImageView clearEdit;

  public final CheckBox hidePassword;

  public final ImageView image;

  public final TextView registerNext;

  public final Button sendNum;

  public final EmailAutoCompleteTextView userEmail;

  public final EditText userName;

  public final EditText userPassword;

  private FragmentEmailRegisterBinding(LinearLayout rootView, EditText checkNum,
      ImageView clearEdit, CheckBox hidePassword, ImageView image, TextView registerNext,
      Button sendNum, EmailAutoCompleteTextView userEmail, EditText userName,
      EditText userPassword) {
    this.rootView = rootView;
    this.checkNum = checkNum;
    this.clearEdit = clearEdit;
    this.hidePassword = hidePassword;
    this.image = image;
    this.registerNext = registerNext;
    this.sendNum = sendNum;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPassword = userPassword;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEmailRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but the root joins parent only through addView
   * when attachToParent is true; a null parent with true throws a NullPointerException there.
   */
  public static FragmentEmailRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEmailRegisterBinding bind(View rootView) {
    int id;
    // id always carries the id of the lookup in progress, so the code after the block can report
    // exactly which child was missing; for example, if check_num through send_num exist but
    // user_email is absent, the message names user_email and user_name and user_password are never
    // searched.
    missingId: {
      id = R.id.check_num;
      EditText checkNum = ViewBindings.findChildViewById(rootView, id);
      if (checkNum == null) {
        break missingId;
      }

      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.hide_password;
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.user_email;
      // The generic lookup casts to EmailAutoCompleteTextView, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      EmailAutoCompleteTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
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

      // Constructed only after all nine views were found; the root must be a LinearLayout or the
      // cast throws.
      return new FragmentEmailRegisterBinding((LinearLayout) rootView, checkNum, clearEdit,
          hidePassword, image, registerNext, sendNum, userEmail, userName, userPassword);
    }
    // Resolves the remembered numeric id to its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
