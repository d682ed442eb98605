/*
 * Exposes the eight child views of layout_recommend_viewpager, among them a ViewPager and a page
 * indicator, as public final fields. inflate builds the tree and always ends in bind, so both
 * entry points apply the same checks. Each child is looked up by id in declaration order, the
 * first absent one aborts with a NullPointerException naming that id, and the root must be a
 * RelativeLayout. The private constructor assigns the fields once and nothing changes them.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.widget.CirclePageIndicator;
import com.velviria.R;

/**
 * Holds direct references to the views of layout_recommend_viewpager. The indicator type comes
 * from com.quaviza.widget, not from this package.
 */
public final class LayoutRecommendViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView sign;

  @NonNull
  public final TextView topAnswers;

  @NonNull
  public final TextView topBackWord;

  @NonNull
  public final TextView topBook;

  @NonNull
  public final TextView topGroup;

  @NonNull
  public final TextView topRead;

  @NonNull
  public final ViewPager viewPager;

  private LayoutRecommendViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull ImageView sign, @NonNull TextView topAnswers,
      @NonNull TextView topBackWord, @NonNull TextView topBook, @NonNull TextView topGroup,
      @NonNull TextView topRead, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.sign = sign;
    this.topAnswers = topAnswers;
    this.topBackWord = topBackWord;
    this.topBook = topBook;
    this.topGroup = topGroup;
    this.topRead = topRead;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root, which bind needs; attaching is done
    // separately, so the two inflate arguments stay independent.
    View root = inflater.inflate(R.layout.layout_recommend_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendViewpagerBinding bind(@NonNull View rootView) {
    // Holds the id being searched; it is read after the block only when a lookup returned null.
    int id;
    missingId: {
      id = R.id.indicator;
      // findChildViewById is generic, so the result is cast at this assignment; a view of another
      // class under this id throws ClassCastException here.
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.top_answers;
      TextView topAnswers = ViewBindings.findChildViewById(rootView, id);
      if (topAnswers == null) {
        break missingId;
      }

      id = R.id.top_back_word;
      TextView topBackWord = ViewBindings.findChildViewById(rootView, id);
      if (topBackWord == null) {
        break missingId;
      }

      id = R.id.top_book;
      TextView topBook = ViewBindings.findChildViewById(rootView, id);
      if (topBook == null) {
        break missingId;
      }

      id = R.id.top_group;
      TextView topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.top_read;
      TextView topRead = ViewBindings.findChildViewById(rootView, id);
      if (topRead == null) {
        break missingId;
      }

      // Last lookup. If only viewPager is absent, the seven views already found are dropped and
      // the message ends in ":id/viewPager".
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutRecommendViewpagerBinding((RelativeLayout) rootView, indicator, sign,
          topAnswers, topBackWord, topBook, topGroup, topRead, viewPager);
    }
    // getResourceName gives the "package:type/entry" form of the id and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
