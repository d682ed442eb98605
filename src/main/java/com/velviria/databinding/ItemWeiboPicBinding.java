/*
 * Binds item_weibo_pic, a layout made of a single SquareImageView that is exposed both as the root
 * and as ivPic. inflate builds the view and passes it to bind, which checks for null and casts
 * without looking up any child.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.SquareImageView;
import com.velviria.R;

public final class ItemWeiboPicBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  /** {@code @+id/iv_pic} */
  @NonNull
  public final SquareImageView ivPic;

  private ItemWeiboPicBinding(@NonNull SquareImageView rootView, @NonNull SquareImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the view to it depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.item_weibo_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboPicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivPic is the root itself, so both arguments are the same object. A root of any other type
    // fails with ClassCastException.
    return new ItemWeiboPicBinding((SquareImageView) rootView, (SquareImageView) rootView);
  }
}
