/*
 * Gives typed access to the activity_use_time layout: a ConstraintLayout root holding two image
 * buttons, a title text view, a PagerSlidingTabStrip and a BookViewPager. inflate creates the view
 * tree, and bind resolves each of the five children by id. A binding is built only when all five
 * are found, so its fields can be used without null checks. The tab strip and the pager are
 * exposed as separate fields, and nothing here connects one to the other.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityUseTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivMove;

  /**
   * slidingLayout and viewPager are typed by library classes, so the assignment in bind relies on
   * the views under sliding_layout and view_pager being of those classes. A view of another class
   * there throws ClassCastException at the assignment instead of reaching the missing-id message.
   */
  @NonNull
  public final PagerSlidingTabStrip slidingLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final BookViewPager viewPager;

  private ActivityUseTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivMove,
      @NonNull PagerSlidingTabStrip slidingLayout, @NonNull TextView titleContent,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivMove = ivMove;
    this.slidingLayout = slidingLayout;
    this.titleContent = titleContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, the root is inflated unattached so bind receives the layout root.
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_use_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseTimeBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order back_btn, iv_move, sliding_layout, title_content,
    // view_pager. The first null result leaves id set to that view's id and jumps past the return
    // to the throw below, so later views are not searched for.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_move;
      AppCompatImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      PagerSlidingTabStrip slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUseTimeBinding((ConstraintLayout) rootView, backBtn, ivMove, slidingLayout,
          titleContent, viewPager);
    }
    // The resource name is the full form, such as a "package:id/entry" string, which identifies
    // the one view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
