/*
 * Wraps the item_word_collins_word_info_fragment layout in typed fields. Its FrameLayout root
 * holds a RelativeLayout container, two ExtractWordEditText views, a TextView and a plain View.
 * Both inflate overloads end in bind, which looks up the five children in a fixed order and only
 * then builds the binding, so a binding never holds a null child. Unlike ItemWordCollinsBinding,
 * it is a plain view binding with no data-binding component or dirty flags.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class ItemWordCollinsWordInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout dataContainer;

  @NonNull
  public final ExtractWordEditText example;

  @NonNull
  public final View index;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final ExtractWordEditText title;

  private ItemWordCollinsWordInfoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout dataContainer, @NonNull ExtractWordEditText example,
      @NonNull View index, @NonNull TextView nullTv, @NonNull ExtractWordEditText title) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.example = example;
    this.index = index;
    this.nullTv = nullTv;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCollinsWordInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCollinsWordInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. The separate addView keeps bind working on the item root rather than on the
    // parent.
    View root = inflater.inflate(R.layout.item_word_collins_word_info_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCollinsWordInfoFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.dataContainer;
      RelativeLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.example;
      ExtractWordEditText example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.index;
      View index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullTv = ViewBindings.findChildViewById(rootView, id);
      if (nullTv == null) {
        break missingId;
      }

      id = R.id.title;
      ExtractWordEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException before
      // any binding exists.
      return new ItemWordCollinsWordInfoFragmentBinding((FrameLayout) rootView, dataContainer,
          example, index, nullTv, title);
    }
    // id holds the first id that failed: if example is absent, index, null_tv and title are never
    // searched and the message names R.id.example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
