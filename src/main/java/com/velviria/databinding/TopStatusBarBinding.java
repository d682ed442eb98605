/*
 * Wraps the top_status_bar layout, whose root is a single plain View with no children. That same
 * view is exposed as both the root and topStatusBar. inflate builds the tree and passes it to
 * bind, which accepts any View type, so no cast can fail.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

/**
 * 顶部状态栏
 */
public final class TopStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final View topStatusBar;

  private TopStatusBarBinding(@NonNull View rootView, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.top_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopStatusBarBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the status bar view is the root itself.
    return new TopStatusBarBinding(rootView, rootView);
  }
}
