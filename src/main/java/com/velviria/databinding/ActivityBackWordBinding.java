/*
 * Binds the activity_back_word layout, whose root is a RelativeLayout, to six typed view fields.
 * Both inflate overloads inflate that layout and delegate to bind. bind resolves the six ids in a
 * fixed order and constructs the binding only when every view is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityBackWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final TextView studyPlan;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  private ActivityBackWordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView menuSearch, @NonNull TextView studyPlan,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.menuSearch = menuSearch;
    this.studyPlan = studyPlan;
    this.titleBar = titleBar;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_back_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackWordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing;
      // menu_search is checked first.
      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.study_plan;
      TextView studyPlan = ViewBindings.findChildViewById(rootView, id);
      if (studyPlan == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // The id is topStatusBar in camel case, so the layout must declare exactly that name.
      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new ActivityBackWordBinding((RelativeLayout) rootView, menuSearch, studyPlan,
          titleBar, titleContent, titleGoback, topStatusBar);
    }
    // getResourceName gives the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
