/*
 * Binds the activity_back_statistics layout, whose root is a LinearLayout, to nine typed fields,
 * including a RadioGroup and three RadioButtons. The inflate overloads inflate the layout and pass
 * the root to bind. bind checks every id in a fixed order and builds the binding only if all nine
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityBackStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final RadioGroup segmentedTab;

  @NonNull
  public final RadioButton tabDictation;

  @NonNull
  public final RadioButton tabRead;

  @NonNull
  public final RadioButton tabWord;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  private ActivityBackStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull AppCompatImageView menuSearch, @NonNull RadioGroup segmentedTab,
      @NonNull RadioButton tabDictation, @NonNull RadioButton tabRead,
      @NonNull RadioButton tabWord, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.container = container;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menuSearch = menuSearch;
    this.segmentedTab = segmentedTab;
    this.tabDictation = tabDictation;
    this.tabRead = tabRead;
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
  public static ActivityBackStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_back_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBackStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      // Because of this order, the message names container whenever container is missing, even if
      // other views below it are absent too.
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

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.segmented_tab;
      RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTab == null) {
        break missingId;
      }

      // The tab buttons are searched from the root, not from segmentedTab, so bind does not check
      // that they sit inside that group.
      id = R.id.tab_dictation;
      RadioButton tabDictation = ViewBindings.findChildViewById(rootView, id);
      if (tabDictation == null) {
        break missingId;
      }

      id = R.id.tab_read;
      RadioButton tabRead = ViewBindings.findChildViewById(rootView, id);
      if (tabRead == null) {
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

      // This id is written topStatusBar, in camel case, and must match the layout's android:id
      // exactly.
      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root class. The
      // constructor arguments follow the field order declared above.
      return new ActivityBackStatisticsBinding((LinearLayout) rootView, container,
          lewanCommonTitle, menuSearch, segmentedTab, tabDictation, tabRead, tabWord, titleGoback,
          topStatusBar);
    }
    // Resolves the int id of the first missing view to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
