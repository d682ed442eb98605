/*
 * Inflates the activity_school_project_practice layout and keeps typed, final references to its
 * views so callers can skip repeated id lookups. Both inflate overloads end in bind. bind finds
 * each required child by id in a fixed order and builds the instance only when all of them are
 * present; otherwise it throws, naming the first missing id. The root must be a CoordinatorLayout,
 * and the same object also serves as mainContent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

@SuppressWarnings("all")
public final class ActivitySchoolProjectPracticeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ImageView titleSetting;

  /**
   * The lookup result is assigned to a Scroll_ViewPager, so a vp_pager view of an unrelated class
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Scroll_ViewPager vpPager;

  private ActivitySchoolProjectPracticeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fabAdd,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabs,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull ImageView titleSetting, @NonNull Scroll_ViewPager vpPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fabAdd = fabAdd;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleSetting = titleSetting;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolProjectPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolProjectPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching root, but a non-null parent still supplies
    // root's layout params; attaching is then done explicitly with addView.
    View root = inflater.inflate(R.layout.activity_school_project_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolProjectPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, with id still holding the lookup that failed.
    // For example, if appbar is found but fab_add is absent, id is R.id.fab_add and the later
    // views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      // No id is assigned before this cast, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than the named error.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.title_setting;
      ImageView titleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      Scroll_ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new ActivitySchoolProjectPracticeBinding((CoordinatorLayout) rootView, appbar, fabAdd,
          mainContent, tabs, titleContent, titleGoback, titleSetting, vpPager);
    }
    // getResourceName turns the int id into a readable name of the form package:id/fab_add for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
