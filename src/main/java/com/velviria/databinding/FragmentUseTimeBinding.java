/*
 * Binds the fragment_use_time layout, rooted in a ConstraintLayout, to an object holding eleven
 * required child views. These are six TextViews, a constraint Group, a PagerSlidingTabStrip, a
 * BookViewPager and two plain views. inflate creates the view tree and passes it to bind, which
 * checks the children in a fixed order and stops at the first one that is absent. The returned
 * object exposes the children as public final fields, fixed at construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class FragmentUseTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftDesc;

  @NonNull
  public final TextView leftNum;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them. It is still
   * looked up like any other child and must be present.
   */
  @NonNull
  public final Group middle;

  @NonNull
  public final TextView middleDesc;

  @NonNull
  public final TextView middleNum;

  @NonNull
  public final TextView rightDesc;

  @NonNull
  public final TextView rightNum;

  @NonNull
  public final PagerSlidingTabStrip slidingLayout;

  /**
   * Typed as a plain View, so bind accepts whatever view type sits at this id.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View topCard;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * The argument order must match the call at the end of bind. Six parameters share the TextView
   * type, so swapping two of them would still compile but would bind the wrong views.
   */
  private FragmentUseTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftDesc,
      @NonNull TextView leftNum, @NonNull Group middle, @NonNull TextView middleDesc,
      @NonNull TextView middleNum, @NonNull TextView rightDesc, @NonNull TextView rightNum,
      @NonNull PagerSlidingTabStrip slidingLayout, @NonNull View space, @NonNull View topCard,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.leftDesc = leftDesc;
    this.leftNum = leftNum;
    this.middle = middle;
    this.middleDesc = middleDesc;
    this.middleNum = middleNum;
    this.rightDesc = rightDesc;
    this.rightNum = rightNum;
    this.slidingLayout = slidingLayout;
    this.space = space;
    this.topCard = topCard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without adding the
    // root yet.
    View root = inflater.inflate(R.layout.fragment_use_time, parent, false);
    // With attachToParent true, the parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup so the exit path can report it. With eleven lookups, a
    // missing view_pager is reported only after the ten before it have succeeded.
    missingId: {
      id = R.id.left_desc;
      TextView leftDesc = ViewBindings.findChildViewById(rootView, id);
      if (leftDesc == null) {
        break missingId;
      }

      id = R.id.left_num;
      TextView leftNum = ViewBindings.findChildViewById(rootView, id);
      if (leftNum == null) {
        break missingId;
      }

      id = R.id.middle;
      Group middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.middle_desc;
      TextView middleDesc = ViewBindings.findChildViewById(rootView, id);
      if (middleDesc == null) {
        break missingId;
      }

      id = R.id.middle_num;
      TextView middleNum = ViewBindings.findChildViewById(rootView, id);
      if (middleNum == null) {
        break missingId;
      }

      id = R.id.right_desc;
      TextView rightDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.right_num;
      TextView rightNum = ViewBindings.findChildViewById(rootView, id);
      if (rightNum == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      PagerSlidingTabStrip slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_card;
      View topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentUseTimeBinding((ConstraintLayout) rootView, leftDesc, leftNum, middle,
          middleDesc, middleNum, rightDesc, rightNum, slidingLayout, space, topCard, viewPager);
    }
    // Reached only by a break. The name comes from the root's Resources, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
