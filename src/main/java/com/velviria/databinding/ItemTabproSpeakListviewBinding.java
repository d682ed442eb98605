/*
 * Holds typed references to the six required child views of a list-item layout whose root is a
 * RelativeLayout. Both inflate overloads feed the inflated root into bind, which looks up each
 * child by ID and hands them to the private constructor. As a result, an instance either has every
 * reference set or is never built.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemTabproSpeakListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView updatetime;

  private ItemTabproSpeakListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapter, @NonNull ImageView image, @NonNull TextView subscribe,
      @NonNull TextView title, @NonNull TextView tvSubscription, @NonNull TextView updatetime) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.image = image;
    this.subscribe = subscribe;
    this.title = title;
    this.tvSubscription = tvSubscription;
    this.updatetime = updatetime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ItemTabproSpeakListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabproSpeakListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the returned view is
    // the layout root rather than the parent. Attaching is done by hand, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tabpro_speak_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabproSpeakListviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks to the shared error path with id still holding the ID that failed.
    // For example, if chapter is found but image is not, id is R.id.image and the message names
    // that view.
    missingId: {
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.updatetime;
      TextView updatetime = ViewBindings.findChildViewById(rootView, id);
      if (updatetime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemTabproSpeakListviewBinding((RelativeLayout) rootView, chapter, image,
          subscribe, title, tvSubscription, updatetime);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
