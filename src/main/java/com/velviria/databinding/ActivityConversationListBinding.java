/*
 * Wraps the inflated conversation-list screen, whose root is a MotionLayout holding a header area,
 * paired ivBack/ivMore and tvTitle views, a rounded thumbnail, a tab indicator and a ViewPager2.
 * inflate loads the layout and passes its root to bind. bind resolves seventeen child ids in a
 * fixed order and takes the root itself as motionLayout. The first absent id stops binding with a
 * NullPointerException that names it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityConversationListBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivBack1, ivMore1 and tvTitle1 are separate views with their own ids, each required as strictly
   * as its unsuffixed counterpart.
   */
  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore1;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final View maskView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and built only by bind; rootView and motionLayout receive the same reference.
   */
  private ActivityConversationListBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayout content, @NonNull ConstraintLayout head,
      @NonNull Pager2SlidingTabStrip indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack1, @NonNull ImageView ivHeadBg, @NonNull ImageView ivMore,
      @NonNull ImageView ivMore1, @NonNull RoundedImageView ivThumb, @NonNull View maskView,
      @NonNull MotionLayout motionLayout, @NonNull TextView tvChapter, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.head = head;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivHeadBg = ivHeadBg;
    this.ivMore = ivMore;
    this.ivMore1 = ivMore1;
    this.ivThumb = ivThumb;
    this.maskView = maskView;
    this.motionLayout = motionLayout;
    this.tvChapter = tvChapter;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.viewPager = viewPager;
  }

  /**
   * Returns the MotionLayout root, the same object as the motionLayout field.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // the result type comes from the assignment.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMore1;
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.maskView;
      // Typed only as View, so any view class with this id is accepted.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // This cast happens mid-sequence, so a root that is not a MotionLayout throws
      // ClassCastException after the first ten lookups and before the last seven; id is left
      // unchanged because no search happens.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.tvChapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root a second time; this cannot fail, because the same cast already passed
      // above.
      return new ActivityConversationListBinding((MotionLayout) rootView, content, head, indicator,
          ivBack, ivBack1, ivHeadBg, ivMore, ivMore1, ivThumb, maskView, motionLayout, tvChapter,
          tvFollow, tvName, tvNum, tvTitle, tvTitle1, viewPager);
    }
    // For example, if every view through tvTitle is found but tvTitle1 is absent, id holds
    // R.id.tvTitle1 and the exception message ends with id/tvTitle1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
