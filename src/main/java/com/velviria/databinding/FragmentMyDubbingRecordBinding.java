/*
 * Binds the fragment_my_dubbing_record layout, whose only bound view is its LinearLayout root.
 * There are no child lookups, so bind checks only for a null root and casts it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

/**
 * My dubbing record
 */
public final class FragmentMyDubbingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMyDubbingRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDubbingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDubbingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the layout root; attachment happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_dubbing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDubbingRecordBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentMyDubbingRecordBinding((LinearLayout) rootView);
  }
}
