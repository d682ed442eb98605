/*
 * Binds the fragment_passage_fill_blank layout, whose root is a SlidingUpPanelLayout, to its child
 * views and to two included header layouts. inflate builds and optionally attaches the tree, then
 * calls bind. bind resolves the views in a fixed order. For each include, it finds the include's
 * root by id, passes it to that header's own bind and stores the returned binding. The root itself
 * is stored twice, as rootView and as slidingLayout, and any absent id ends in a
 * NullPointerException naming it.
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
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class FragmentPassageFillBlankBinding implements ViewBinding {
  /**
   * Refers to the same object as slidingLayout; getRoot returns it with the SlidingUpPanelLayout
   * type.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final FocusedWordView articleContent;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Holds the binding built from the included header's root, not the View itself.
   */
  @NonNull
  public final HeaderListeningComprehensionBinding headListen;

  @NonNull
  public final HeaderQuesionsSourceBinding headQuestion;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  private FragmentPassageFillBlankBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull FocusedWordView articleContent, @NonNull CheckedTextView ctvSwitch,
      @NonNull LinearLayout dragView, @NonNull FrameLayout flContainer,
      @NonNull HeaderListeningComprehensionBinding headListen,
      @NonNull HeaderQuesionsSourceBinding headQuestion, @NonNull PagerSlidingTabStrip indicator,
      @NonNull ViewPager pager, @NonNull ScrollView slContent,
      @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.ctvSwitch = ctvSwitch;
    this.dragView = dragView;
    this.flContainer = flContainer;
    this.headListen = headListen;
    this.headQuestion = headQuestion;
    this.indicator = indicator;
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
  public static FragmentPassageFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassageFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with the parent supplied gives the root parent-derived layout params,
    // while bind still receives the layout root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passage_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassageFillBlankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // For an include, the id locates the included layout's root view; a null there exits with id
      // set to R.id.headListen like any other absent view.
      id = R.id.headListen;
      View headListen = ViewBindings.findChildViewById(rootView, id);
      if (headListen == null) {
        break missingId;
      }
      // The include root is wrapped by the header's bind only after it is found. headListen then
      // holds that binding, and the raw View is not kept.
      HeaderListeningComprehensionBinding binding_headListen = HeaderListeningComprehensionBinding.bind(headListen);

      id = R.id.headQuestion;
      View headQuestion = ViewBindings.findChildViewById(rootView, id);
      if (headQuestion == null) {
        break missingId;
      }
      // Same two-step pattern as headListen: locate the include root, then bind it with
      // HeaderQuesionsSourceBinding.
      HeaderQuesionsSourceBinding binding_headQuestion = HeaderQuesionsSourceBinding.bind(headQuestion);

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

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

      // slidingLayout is the root itself, so it is cast rather than looked up; findChildViewById
      // searches only beneath the root and would not return it.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      // The root cast throws ClassCastException if the layout root is not a SlidingUpPanelLayout.
      return new FragmentPassageFillBlankBinding((SlidingUpPanelLayout) rootView, articleContent,
          ctvSwitch, dragView, flContainer, binding_headListen, binding_headQuestion, indicator,
          pager, slContent, slidingLayout);
    }
    // Example: if the pager view is absent, the block exits with id equal to R.id.pager after both
    // header bindings were already created, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
