/*
 * Wraps the head_paragraph_sort layout, whose root is itself the only bound view: bind looks
 * nothing up and stores the same RecyclerView as both rootView and rcvHead.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class HeadParagraphSortBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvHead;

  private HeadParagraphSortBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvHead) {
    this.rootView = rootView;
    this.rcvHead = rcvHead;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadParagraphSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadParagraphSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; the root is attached by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_paragraph_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadParagraphSortBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a binding that holds
    // null views from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    RecyclerView rcvHead = (RecyclerView) rootView;

    return new HeadParagraphSortBinding((RecyclerView) rootView, rcvHead);
  }
}
