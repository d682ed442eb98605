/*
 * Gives typed access to the views of the fragment_bind_email_check layout, a LinearLayout root
 * with three TextViews and an EditText. The static inflate methods create the view tree from that
 * layout and delegate to bind, which resolves the four children in the order bindSubmit,
 * phoneDesc, resend, securityCode and builds the binding only when all are found.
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

public final class FragmentBindEmailCheckBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind with all five references non-null.
   */
  private FragmentBindEmailCheckBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBindEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout parameters apply while the view stays
    // detached; the one-argument inflate passes a null parent and false, giving a detached view
    // with no parent parameters.
    View root = inflater.inflate(R.layout.fragment_bind_email_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindEmailCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // an EditText fails with ClassCastException at this assignment rather than giving null.
      EditText securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      return new FragmentBindEmailCheckBinding((LinearLayout) rootView, bindSubmit, phoneDesc,
          resend, securityCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
