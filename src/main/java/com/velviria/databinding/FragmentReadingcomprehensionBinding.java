/*
 * Binds R.layout.fragment_readingcomprehension, whose root is a SlidingUpPanelLayout. bind finds
 * six child views plus two included layouts; for each include it finds the include's root view and
 * delegates to that binding class's own bind, keeping the resulting binding object rather than the
 * raw view. The root itself is stored twice, as rootView and as slidingLayout, and any absent id
 * ends bind with an exception naming it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.widget.FocusedWordView;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class FragmentReadingcomprehensionBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final FocusedWordView articleContent;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  /**
   * A nested binding object for an included layout rather than a View; its views are reached
   * through that binding.
   */
  @NonNull
  public final HeaderListeningComprehensionBinding layoutHeaderListeningComprehension;

  @NonNull
  public final HeaderQuesionsSourceBinding layoutQuestionSource;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ScrollView slContent;

  /**
   * Same object as rootView, offered as a public field since rootView is private.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  private FragmentReadingcomprehensionBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull FocusedWordView articleContent, @NonNull CheckedTextView ctvSwitch,
      @NonNull LinearLayout dragView, @NonNull PagerSlidingTabStrip indicator,
      @NonNull HeaderListeningComprehensionBinding layoutHeaderListeningComprehension,
      @NonNull HeaderQuesionsSourceBinding layoutQuestionSource, @NonNull ViewPager pager,
      @NonNull ScrollView slContent, @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.ctvSwitch = ctvSwitch;
    this.dragView = dragView;
    this.indicator = indicator;
    this.layoutHeaderListeningComprehension = layoutHeaderListeningComprehension;
    this.layoutQuestionSource = layoutQuestionSource;
    this.pager = pager;
    this.slContent = slContent;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingcomprehensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingcomprehensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params; attaching is done below with addView so the returned
    // view is the inflated root.
    View root = inflater.inflate(R.layout.fragment_readingcomprehension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingcomprehensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_header_listening_comprehension;
      // Found as a plain View because only the include's root is needed here; its typed children
      // are resolved by the nested bind call below.
      View layoutHeaderListeningComprehension = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderListeningComprehension == null) {
        break missingId;
      }
      // Runs immediately, before layout_question_source is looked up, so any exception from the
      // nested bind comes ahead of the checks that follow.
      HeaderListeningComprehensionBinding binding_layoutHeaderListeningComprehension = HeaderListeningComprehensionBinding.bind(layoutHeaderListeningComprehension);

      id = R.id.layout_question_source;
      View layoutQuestionSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionSource == null) {
        break missingId;
      }
      // Same pattern as the header include above: find the include's root, then bind it with its
      // own binding class.
      HeaderQuesionsSourceBinding binding_layoutQuestionSource = HeaderQuesionsSourceBinding.bind(layoutQuestionSource);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      // The root itself fills slidingLayout, so no lookup or null check is done; the cast fails
      // with ClassCastException if the layout's root is another class.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      return new FragmentReadingcomprehensionBinding((SlidingUpPanelLayout) rootView,
          articleContent, ctvSwitch, dragView, indicator, binding_layoutHeaderListeningComprehension,
          binding_layoutQuestionSource, pager, slContent, slidingLayout);
    }
    // id still holds the last id tried, e.g. R.id.sl_content if only that view is absent, and
    // getResourceName gives its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
