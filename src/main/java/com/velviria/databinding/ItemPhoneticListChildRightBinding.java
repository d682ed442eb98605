package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * item_phonetic_list_child_right.xml的Binding类
 */
public final class ItemPhoneticListChildRightBinding implements ViewBinding {
  /**
   * Every view field is final and non-null, so a binding only exists once all of its views were
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView pathLeft;

  @NonNull
  public final AppCompatImageView pathLeftBottom;

  @NonNull
  public final AppCompatImageView pathLeftShortTop;

  @NonNull
  public final AppCompatImageView pathLeftTop;

  private ItemPhoneticListChildRightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView pathLeft, @NonNull AppCompatImageView pathLeftBottom,
      @NonNull AppCompatImageView pathLeftShortTop, @NonNull AppCompatImageView pathLeftTop) {
    this.rootView = rootView;
    this.pathLeft = pathLeft;
    this.pathLeftBottom = pathLeftBottom;
    this.pathLeftShortTop = pathLeftShortTop;
    this.pathLeftTop = pathLeftTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticListChildRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticListChildRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies LayoutParams, then attaches by hand.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_phonetic_list_child_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticListChildRightBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent only the first one reached is
      // reported.
      id = R.id.path_left;
      AppCompatImageView pathLeft = ViewBindings.findChildViewById(rootView, id);
      if (pathLeft == null) {
        break missingId;
      }

      id = R.id.path_left_bottom;
      AppCompatImageView pathLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (pathLeftBottom == null) {
        break missingId;
      }

      id = R.id.path_left_short_top;
      AppCompatImageView pathLeftShortTop = ViewBindings.findChildViewById(rootView, id);
      if (pathLeftShortTop == null) {
        break missingId;
      }

      id = R.id.path_left_top;
      AppCompatImageView pathLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (pathLeftTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemPhoneticListChildRightBinding((RelativeLayout) rootView, pathLeft,
          pathLeftBottom, pathLeftShortTop, pathLeftTop);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
