/*
 * Gives typed access to the eight child views of the activity_weibo layout, whose root must be a
 * LinearLayout. A caller either calls inflate, which builds the view tree and passes it to bind,
 * or calls bind on a tree it already has. Bind looks up each id in a fixed order and stops at the
 * first one it cannot find. It then throws a NullPointerException that names that id, so an
 * instance only exists when every view was found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.Scroll_ViewPager;
import com.quaviza.widget.SegmentedGroup;
import com.velviria.R;

public final class ActivityWeiboBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which is how the ViewBinding interface exposes the
   * tree's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionInvite;

  @NonNull
  public final RadioButton rbAttention;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbSquare;

  @NonNull
  public final SegmentedGroup rgActionSelect;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final Scroll_ViewPager vpPager;

  /**
   * Private so that instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private ActivityWeiboBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionInvite,
      @NonNull RadioButton rbAttention, @NonNull RadioButton rbMine, @NonNull RadioButton rbSquare,
      @NonNull SegmentedGroup rgActionSelect, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull Scroll_ViewPager vpPager) {
    this.rootView = rootView;
    this.actionInvite = actionInvite;
    this.rbAttention = rbAttention;
    this.rbMine = rbMine;
    this.rbSquare = rbSquare;
    this.rgActionSelect = rgActionSelect;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.vpPager = vpPager;
  }

  /**
   * Returns LinearLayout rather than View, so a caller can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters and
   * the explicit addView attaches when asked. If attachToParent is true but parent is null,
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityWeiboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weibo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiboBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing one; if rbMine
    // is absent, id is R.id.rbMine and the five later lookups never run.
    missingId: {
      id = R.id.action_invite;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView actionInvite = ViewBindings.findChildViewById(rootView, id);
      if (actionInvite == null) {
        break missingId;
      }

      id = R.id.rbAttention;
      RadioButton rbAttention = ViewBindings.findChildViewById(rootView, id);
      if (rbAttention == null) {
        break missingId;
      }

      id = R.id.rbMine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rbSquare;
      RadioButton rbSquare = ViewBindings.findChildViewById(rootView, id);
      if (rbSquare == null) {
        break missingId;
      }

      id = R.id.rgActionSelect;
      SegmentedGroup rgActionSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgActionSelect == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      Scroll_ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree given to bind has a root other than a
      // LinearLayout.
      return new ActivityWeiboBinding((LinearLayout) rootView, actionInvite, rbAttention, rbMine,
          rbSquare, rgActionSelect, titleGoback, topStatusBar, vpPager);
    }
    // Gives the full name for the message, such as "com.velviria:id/rbMine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
