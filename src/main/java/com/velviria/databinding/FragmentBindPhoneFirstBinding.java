/*
 * Gives typed access to the fragment_bind_phone_first layout, a LinearLayout root with bindDesc,
 * bindNext, editPhone and password. Inflation and binding are split so a caller can either build
 * the tree here or bind one it already has, and in both cases bind returns a complete instance or
 * throws naming the first absent id.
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

/**
 * All view fields are final and set once by the constructor, so a binding stays tied to one view
 * tree; a different tree needs a new bind call.
 */
public final class FragmentBindPhoneFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindDesc;

  @NonNull
  public final TextView bindNext;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText password;

  private FragmentBindPhoneFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindDesc, @NonNull TextView bindNext, @NonNull EditText editPhone,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.bindDesc = bindDesc;
    this.bindNext = bindNext;
    this.editPhone = editPhone;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a root with no layout parameters from a container and no
    // attachment; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_phone_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneFirstBinding bind(@NonNull View rootView) {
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

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // password is checked last, so it is reported only when the other three ids are all present.
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new FragmentBindPhoneFirstBinding((LinearLayout) rootView, bindDesc, bindNext,
          editPhone, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
