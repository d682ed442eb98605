/*
 * Holds the seven views of activity_dictation_paper_result that callers address directly, with the
 * LinearLayout root available through getRoot. Construction goes only through bind. inflate
 * creates the tree and passes it on, and bind walks the ids in a fixed order. It returns an
 * instance when all are found or throws NullPointerException naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.velviria.R;

/**
 * Views of layout activity_dictation_paper_result.
 */
public final class ActivityDictationPaperResultBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a LinearLayout; any other root type fails before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up via R.id.iv_back.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvWordCount;

  /**
   * The tab strip and viewPager are found independently. Nothing here connects them.
   */
  @NonNull
  public final Pager2SlidingTabStrip indicator;

  /**
   * Looked up via R.id.view_pager. The four TextView fields use ids that equal their names.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDictationPaperResultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvRules, @NonNull TextView tvName, @NonNull TextView tvPoint, @NonNull TextView tvWordCount, @NonNull Pager2SlidingTabStrip indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRules = tvRules;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvWordCount = tvWordCount;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationPaperResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationPaperResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes from the layout rather than from parent because attachToRoot is false.
    // addView then attaches it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dictation_paper_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictationPaperResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces seven nested checks. Any null result breaks straight to the
    // exception code below, with id still set to that view's id.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDictationPaperResultBinding((LinearLayout) rootView, ivBack, tvRules, tvName, tvPoint, tvWordCount, indicator, viewPager);
    }
    // The id is turned into its resource name so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
