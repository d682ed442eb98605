/*
 * Binds the item_video_edit_word layout, whose root is itself a KeyListenerEditText, so the
 * binding holds only that root and looks up no children.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.KeyListenerEditText;
import com.velviria.R;

public final class ItemVideoEditWordBinding implements ViewBinding {
  @NonNull
  private final KeyListenerEditText rootView;

  private ItemVideoEditWordBinding(@NonNull KeyListenerEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KeyListenerEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEditWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEditWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_edit_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEditWordBinding bind(@NonNull View rootView) {
    // Only a null root is checked here, since there are no child ids to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a KeyListenerEditText.
    return new ItemVideoEditWordBinding((KeyListenerEditText) rootView);
  }
}
