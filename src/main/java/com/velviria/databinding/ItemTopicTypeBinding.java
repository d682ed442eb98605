/*
 * Wraps the item_topic_type layout, whose root is itself a HomeFunctionView, and performs no child
 * lookups. bind casts the given view and stores it twice, as the private root and as the public
 * rlTopic field, so both refer to one object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.HomeFunctionView;
import com.velviria.R;

public final class ItemTopicTypeBinding implements ViewBinding {
  @NonNull
  private final HomeFunctionView rootView;

  @NonNull
  public final HomeFunctionView rlTopic;

  private ItemTopicTypeBinding(@NonNull HomeFunctionView rootView,
      @NonNull HomeFunctionView rlTopic) {
    this.rootView = rootView;
    this.rlTopic = rlTopic;
  }

  @Override
  @NonNull
  public HomeFunctionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTypeBinding bind(@NonNull View rootView) {
    // The check is explicit because there is no child lookup that could fail. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    HomeFunctionView rlTopic = (HomeFunctionView) rootView;

    return new ItemTopicTypeBinding((HomeFunctionView) rootView, rlTopic);
  }
}
