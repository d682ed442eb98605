/*
 * Binds the views of the activity_wrong_topic layout to typed fields. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up seven required children, casts the
 * root to LinearLayout and calls the private constructor. bind can also be called directly on a
 * view that is already inflated. The fields are final and set once, so a binding never changes
 * which views it points at.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

public final class ActivityWrongTopicBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWrongTopicBinding(@NonNull LinearLayout rootView,
      @NonNull Pager2SlidingTabStrip indicator, @NonNull AppCompatImageView ivArrow,
      @NonNull RelativeLayout title, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvMenu,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvMenu = tvMenu;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityWrongTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent, if given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_wrong_topic, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTopicBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A missing view leaves this block with id still set to the failing lookup. For example, if
    // indicator and ivArrow exist but title does not, id is R.id.title and the message names that
    // entry, while the views already found are discarded.
    missingId: {
      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityWrongTopicBinding((LinearLayout) rootView, indicator, ivArrow, title,
          titleContent, titleGoback, tvMenu, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
