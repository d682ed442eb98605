/*
 * Holds direct references to eleven views of activity_dictation_home, obtained through bind after
 * either inflate overload has produced the tree. bind checks the ids one after another and builds
 * the instance only when all eleven are present. Otherwise it throws NullPointerException carrying
 * the resource name of the first absent id. Callers reach the whole tree through getRoot and each
 * named view through its public field without further lookups.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.velviria.R;

/**
 * Views of layout activity_dictation_home.
 */
public final class ActivityDictationHomeBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From R.id.iv_back.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * From R.id.iv_thumb. The view must be a RoundedImageView in the layout, since the lookup result
   * is assigned to that type.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSentenceCount;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPaper;

  @NonNull
  public final TextView tvCustom;

  /**
   * Must resolve to a Pager2SlidingTabStrip. The tab strip and viewPager below are separate
   * lookups, and nothing here links them to each other.
   */
  @NonNull
  public final Pager2SlidingTabStrip indicator;

  /**
   * From R.id.view_pager. The text fields above use ids identical to their field names.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDictationHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull RoundedImageView ivThumb, @NonNull TextView tvArticleName, @NonNull TextView tvNum, @NonNull TextView tvSentenceCount, @NonNull TextView tvWordCount, @NonNull TextView tvOnline, @NonNull TextView tvPaper, @NonNull TextView tvCustom, @NonNull Pager2SlidingTabStrip indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivThumb = ivThumb;
    this.tvArticleName = tvArticleName;
    this.tvNum = tvNum;
    this.tvSentenceCount = tvSentenceCount;
    this.tvWordCount = tvWordCount;
    this.tvOnline = tvOnline;
    this.tvPaper = tvPaper;
    this.tvCustom = tvCustom;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards returns the layout's own root, which
    // bind needs. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dictation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictationHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if tvOnline is absent,
    // the three later views are never searched and id still holds R.id.tvOnline when the block is
    // left.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvArticleName;
      TextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSentenceCount;
      TextView tvSentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCount == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPaper;
      TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaper == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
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

      // All eleven lookups succeeded. The root is cast to LinearLayout only at this point.
      return new ActivityDictationHomeBinding((LinearLayout) rootView, ivBack, ivThumb, tvArticleName, tvNum, tvSentenceCount, tvWordCount, tvOnline, tvPaper, tvCustom, indicator, viewPager);
    }
    // The thrown message names the id by its resource name, for example ending in tvOnline in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
