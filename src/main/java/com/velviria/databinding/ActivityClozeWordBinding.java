/*
 * Gives typed access to the activity_cloze_word layout. The layout has seven required children: a
 * FocusedWordView inside a ScrollView, a CheckedTextView, a LinearLayout, a FrameLayout, a
 * PagerSlidingTabStrip and a ViewPager, under a LinearLayout root. bind looks them up by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The inflate
 * overloads build the tree and delegate to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.widget.FocusedWordView;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityClozeWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FocusedWordView articleContent;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public final ScrollView textSv;

  @NonNull
  public final ViewPager viewPager;

  private ActivityClozeWordBinding(@NonNull LinearLayout rootView,
      @NonNull FocusedWordView articleContent, @NonNull CheckedTextView ctvSwitch,
      @NonNull LinearLayout dragView, @NonNull PagerSlidingTabStrip indicator,
      @NonNull FrameLayout rlParent, @NonNull ScrollView textSv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.ctvSwitch = ctvSwitch;
    this.dragView = dragView;
    this.indicator = indicator;
    this.rlParent = rlParent;
    this.textSv = textSv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClozeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClozeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested here, since that would make inflate return the parent and bind
    // would look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_cloze_word, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClozeWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several views are
      // missing.
      id = R.id.article_content;
      FocusedWordView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.ctv_switch;
      CheckedTextView ctvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvSwitch == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The assignment casts to PagerSlidingTabStrip, so another view class under indicator throws
      // ClassCastException instead of the missing-view error.
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.text_sv;
      ScrollView textSv = ViewBindings.findChildViewById(rootView, id);
      if (textSv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast to LinearLayout is checked
      // last.
      return new ActivityClozeWordBinding((LinearLayout) rootView, articleContent, ctvSwitch,
          dragView, indicator, rlParent, textSv, viewPager);
    }
    // Example: with dragView and text_sv both absent, dragView is searched first, so the message
    // ends in id/dragView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
