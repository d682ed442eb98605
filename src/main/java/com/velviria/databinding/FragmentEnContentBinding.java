/*
 * Binds the fragment_en_content layout, whose root is a NestedScrollView, to an
 * ExtractWordTextView and an ImageView. The inflate overloads inflate and optionally attach the
 * root, then pass it to bind, which returns a binding only when both children are found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class FragmentEnContentBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ExtractWordTextView content;

  public final ImageView image;

  private FragmentEnContentBinding(NestedScrollView rootView, ExtractWordTextView content,
      ImageView image) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentEnContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEnContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_en_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEnContentBinding bind(View rootView) {
    int id;
    // content is searched before image, so when both are absent the exception names content.
    missingId: {
      id = R.id.content;
      ExtractWordTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, otherwise this cast throws ClassCastException.
      return new FragmentEnContentBinding((NestedScrollView) rootView, content, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
