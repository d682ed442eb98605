/*
 * Inflates activity_search_group and binds its LinearLayout root together with nine required
 * descendants: a container frame, a title bar, a RadioGroup, four RadioButtons, a back image and a
 * status-bar view. bind checks them one by one in declaration order and creates the binding only
 * when none are missing. If one is missing, it throws at the first absent id, so the error names
 * exactly one view even when several are missing. Unlike the CoordinatorLayout bindings, no field
 * here aliases the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

@SuppressWarnings("all")
public final class ActivitySearchGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final RadioGroup segmentedTab;

  @NonNull
  public final RadioButton tabFriend;

  @NonNull
  public final RadioButton tabProgram;

  @NonNull
  public final RadioButton tabTranslate;

  @NonNull
  public final RadioButton tabWord;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * This is typed as plain View, so any view class carrying the topStatusBar id satisfies the
   * lookup.
   */
  @NonNull
  public final View topStatusBar;

  private ActivitySearchGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull RadioGroup segmentedTab, @NonNull RadioButton tabFriend,
      @NonNull RadioButton tabProgram, @NonNull RadioButton tabTranslate,
      @NonNull RadioButton tabWord, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.container = container;
    this.lewanCommonTitle = lewanCommonTitle;
    this.segmentedTab = segmentedTab;
    this.tabFriend = tabFriend;
    this.tabProgram = tabProgram;
    this.tabTranslate = tabTranslate;
    this.tabWord = tabWord;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards gives the same attached
    // result, while still letting a non-null parent generate root's layout params.
    View root = inflater.inflate(R.layout.activity_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nine lookups run in sequence; the first one that returns null breaks here with id set to it.
    // For example, if tab_program is missing, the three buttons after it are never searched and
    // the message names tab_program.
    missingId: {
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

      id = R.id.segmented_tab;
      RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.tab_friend;
      RadioButton tabFriend = ViewBindings.findChildViewById(rootView, id);
      if (tabFriend == null) {
        break missingId;
      }

      id = R.id.tab_program;
      RadioButton tabProgram = ViewBindings.findChildViewById(rootView, id);
      if (tabProgram == null) {
        break missingId;
      }

      id = R.id.tab_translate;
      RadioButton tabTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tabTranslate == null) {
        break missingId;
      }

      id = R.id.tab_word;
      RadioButton tabWord = ViewBindings.findChildViewById(rootView, id);
      if (tabWord == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // This id is spelled topStatusBar, unlike the top_status_bar id used by
      // ActivitySelectWordsBinding, so the two layouts refer to different resource ids.
      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The cast is unchecked until runtime, so a root that is not a LinearLayout throws
      // ClassCastException after all the lookups have succeeded.
      return new ActivitySearchGroupBinding((LinearLayout) rootView, container, lewanCommonTitle,
          segmentedTab, tabFriend, tabProgram, tabTranslate, tabWord, titleGoback, topStatusBar);
    }
    // The int id is converted to its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
