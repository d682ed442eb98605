/*
 * Binds the fragment_multiple_exam layout to typed final fields: a RelativeLayout root holding
 * thirteen required child views. These include image and text views, a CheckedTextView, nested
 * Linear and Relative layouts, a SlidingUpPanelLayout, an ExtractWordTextView and a BookViewPager.
 * Both inflate overloads inflate the layout and pass its root to bind, which is also usable on its
 * own. bind resolves every child by id in a fixed order and either returns a fully populated
 * binding or throws on the first id it cannot find. Fields are public and final, so callers read
 * the views directly after one bind call.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class FragmentMultipleExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final RelativeLayout dragContent;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final LinearLayout llDrawHead;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout questionContent;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ExtractWordTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance; it passes all thirteen views in field
   * order once every lookup has succeeded, so no field is ever null.
   */
  private FragmentMultipleExamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull TextView btnNext, @NonNull CheckedTextView ctvSwitch,
      @NonNull RelativeLayout dragContent, @NonNull LinearLayout dragView,
      @NonNull LinearLayout llDrawHead, @NonNull LinearLayout llNext,
      @NonNull LinearLayout questionContent, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull ExtractWordTextView tvContent, @NonNull TextView tvTitle,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.btnNext = btnNext;
    this.ctvSwitch = ctvSwitch;
    this.dragContent = dragContent;
    this.dragView = dragView;
    this.llDrawHead = llDrawHead;
    this.llNext = llNext;
    this.questionContent = questionContent;
    this.slidingLayout = slidingLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's XML
    // layout attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind
    // needs; attaching happens by hand next, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multiple_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each step stores the id in the shared variable before the lookup, so a break always leaves
    // id naming the view that failed. The checks run top to bottom, so with both tv_content and
    // tv_title absent only tv_content is reported.
    missingId: {
      id = R.id.anim_right_background;
      // ViewBindings.findChildViewById looks up a descendant of rootView by id, and the assignment
      // infers the view type, so a view of a different type under this id fails with
      // ClassCastException rather than null.
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ctv_switch;
      CheckedTextView ctvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvSwitch == null) {
        break missingId;
      }

      id = R.id.drag_content;
      RelativeLayout dragContent = ViewBindings.findChildViewById(rootView, id);
      if (dragContent == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.ll_draw_head;
      LinearLayout llDrawHead = ViewBindings.findChildViewById(rootView, id);
      if (llDrawHead == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.question_content;
      LinearLayout questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExtractWordTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragmentMultipleExamBinding((RelativeLayout) rootView, animRightBackground,
          animRightIcon, btnNext, ctvSwitch, dragContent, dragView, llDrawHead, llNext,
          questionContent, slidingLayout, tvContent, tvTitle, viewPager);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name, so a
    // missing btn_next yields a message ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
