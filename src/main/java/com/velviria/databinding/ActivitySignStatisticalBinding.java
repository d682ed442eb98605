/*
 * Gives typed access to the views of the activity_sign_statistical layout. Each inflate overload
 * inflates the layout and passes the root to bind. bind can also be called on a root inflated
 * elsewhere. It looks up six required children by id, in a fixed order, and wraps them with the
 * root in one instance whose fields never change. A missing child stops the lookup at once with a
 * NullPointerException naming that id. A root that is not a LinearLayout fails the cast with a
 * ClassCastException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Instances are created only through bind, so every field holds a non-null view once an instance
 * is returned.
 */
public final class ActivitySignStatisticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final TextView menuSort;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  private ActivitySignStatisticalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull TextView menuSort, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.container = container;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menuSort = menuSort;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  /**
   * Typed as LinearLayout rather than View, so callers can use the root's layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the returned root is detached and gets no layout params built
   * from its layout_ attributes.
   */
  @NonNull
  public static ActivitySignStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so it only supplies layout
   * params. Attaching is done here by addView, which means parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySignStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignStatisticalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if container and lewan_common_title are found but menu_sort is not, the message
      // names menu_sort.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.menu_sort;
      TextView menuSort = ViewBindings.findChildViewById(rootView, id);
      if (menuSort == null) {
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

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      return new ActivitySignStatisticalBinding((LinearLayout) rootView, container,
          lewanCommonTitle, menuSort, titleContent, titleGoback, topStatusBar);
    }
    // getResourceName gives a name of the form package:id/entry, such as one ending in
    // id/menu_sort for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
