/*
 * Gives typed access to the activity_writing layout, whose root is a LinearLayout holding an
 * androidx ViewPager among other required children. The inflate overloads inflate the layout,
 * attach it to a parent only on request, and pass the root to bind. bind looks up each required
 * child and builds the binding only when all are present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;

public final class ActivityWritingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ImageView titleOther;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after every view has been checked for null.
   */
  private ActivityWritingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout title,
      @NonNull CheckedTextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull ImageView titleOther, @NonNull View topStatusBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleOther = titleOther;
    this.topStatusBar = topStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root, so the call returns the layout root; addView does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // id is reassigned before each lookup so a break leaves the failing id in it. For example, if
    // title_other is missing, id is R.id.title_other, and topStatusBar and viewPager are not
    // searched.
    missingId: {
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_other;
      ImageView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast follows all six lookups, so a root of another type fails here with
      // ClassCastException.
      return new ActivityWritingBinding((LinearLayout) rootView, title, titleContent, titleGoback,
          titleOther, topStatusBar, viewPager);
    }
    // Reached only after a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
