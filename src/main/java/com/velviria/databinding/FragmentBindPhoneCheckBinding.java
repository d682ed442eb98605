/*
 * Maps the fragment_bind_phone_check layout into a LinearLayout root plus bindSubmit, phoneDesc,
 * resend and securityCode fields. It has the same fields and lookup order as the email check
 * binding but inflates its own layout resource; inflate creates the views and bind checks that
 * each of the four ids resolves before the private constructor stores them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentBindPhoneCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindSubmit;

  @NonNull
  public final TextView phoneDesc;

  @NonNull
  public final TextView resend;

  @NonNull
  public final EditText securityCode;

  private FragmentBindPhoneCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindSubmit, @NonNull TextView phoneDesc, @NonNull TextView resend,
      @NonNull EditText securityCode) {
    this.rootView = rootView;
    this.bindSubmit = bindSubmit;
    this.phoneDesc = phoneDesc;
    this.resend = resend;
    this.securityCode = securityCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh view tree, so bindings from separate inflate calls never share
    // views.
    View root = inflater.inflate(R.layout.fragment_bind_phone_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the current view, so the exception
      // after the block reports the first missing id in this order.
      id = R.id.bind_submit;
      TextView bindSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bindSubmit == null) {
        break missingId;
      }

      id = R.id.phone_desc;
      TextView phoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (phoneDesc == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.security_code;
      EditText securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      return new FragmentBindPhoneCheckBinding((LinearLayout) rootView, bindSubmit, phoneDesc,
          resend, securityCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the full
    // resource name, e.g. package:id/resend when only resend is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
