/*
 * Binds the dialog_article_guide layout, which exposes no child views, only its FrameLayout root.
 * The inflate overloads inflate the layout and call bind, which just checks for null and casts the
 * root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

/**
 * Views of layout dialog_article_guide.
 */
public final class DialogArticleGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogArticleGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_article_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleGuideBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is the only thing that rejects a
    // null root, and it throws NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new DialogArticleGuideBinding((FrameLayout) rootView);
  }
}
