/*
 * Wraps the head_word_pk_home layout so callers reach its ConstraintLayout root and its one
 * ImageView child through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which looks the child up by ID and throws a NullPointerException naming the ID when it is
 * absent. Otherwise bind builds a holder whose fields never change.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class HeadWordPkHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBg1;

  private HeadWordPkHomeBinding(ConstraintLayout rootView, ImageView ivBg1) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeadWordPkHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach. When attachToParent is true, the root is added
   * afterwards with addView, so parent must then be non-null. With false, a non-null parent still
   * supplies layout params during inflation.
   */
  public static HeadWordPkHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_word_pk_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadWordPkHomeBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      ImageView ivBg1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBg1);
      if (ivBg1 == null) {
        id = R.id.ivBg1;
        break missingId;
      }
      return new HeadWordPkHomeBinding((ConstraintLayout) rootView, ivBg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
