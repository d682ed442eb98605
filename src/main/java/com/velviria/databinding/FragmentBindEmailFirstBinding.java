/*
 * Binds the fragment_bind_email_first layout's LinearLayout root and its four required children,
 * two TextViews and two EditTexts, to final public fields. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind; both paths end in bind,
 * whose id lookups run in field order and stop at the first one that is missing.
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

public final class FragmentBindEmailFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindDesc;

  @NonNull
  public final TextView bindNext;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText password;

  private FragmentBindEmailFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindDesc, @NonNull TextView bindNext, @NonNull EditText editEmail,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.bindDesc = bindDesc;
    this.bindNext = bindNext;
    this.editEmail = editEmail;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindEmailFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindEmailFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_email_first, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; passing a null parent with true makes this call
      // throw NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindEmailFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bind_desc;
      TextView bindDesc = ViewBindings.findChildViewById(rootView, id);
      if (bindDesc == null) {
        break missingId;
      }

      id = R.id.bind_next;
      TextView bindNext = ViewBindings.findChildViewById(rootView, id);
      if (bindNext == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; the children are resolved first, so
      // a wrong root type surfaces only after every id was found.
      return new FragmentBindEmailFirstBinding((LinearLayout) rootView, bindDesc, bindNext,
          editEmail, password);
    }
    // Only a break reaches this point, with id naming the failed lookup, e.g. R.id.edit_email when
    // bindDesc and bindNext exist but editEmail does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
