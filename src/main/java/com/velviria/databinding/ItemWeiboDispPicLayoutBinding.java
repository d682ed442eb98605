/*
 * Binds the item_weibo_disp_pic_layout layout, whose root is itself the BlankTouchGridView, so
 * gridviewPics and getRoot return the same object. Both inflate overloads end in bind, which
 * checks only for null and casts; no child lookup happens.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.BlankTouchGridView;
import com.velviria.R;

public final class ItemWeiboDispPicLayoutBinding implements ViewBinding {
  @NonNull
  private final BlankTouchGridView rootView;

  /** {@code @+id/gridview_pics} */
  @NonNull
  public final BlankTouchGridView gridviewPics;

  private ItemWeiboDispPicLayoutBinding(@NonNull BlankTouchGridView rootView,
      @NonNull BlankTouchGridView gridviewPics) {
    this.rootView = rootView;
    this.gridviewPics = gridviewPics;
  }

  @Override
  @NonNull
  public BlankTouchGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboDispPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboDispPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // attaching stays under the flag below.
    View root = inflater.inflate(R.layout.item_weibo_disp_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboDispPicLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the root view. A root of any other type fails here with
    // ClassCastException.
    return new ItemWeiboDispPicLayoutBinding((BlankTouchGridView) rootView,
        (BlankTouchGridView) rootView);
  }
}
