/*
 * Wraps the program detail layout, exposing its thirteen child views as typed final fields and its
 * LinearLayout root through getRoot. The inflate overloads create the view tree from the layout
 * resource and always pass it to bind. bind looks up each child below the root in a fixed order
 * and constructs the instance only if all are present. Otherwise it throws a NullPointerException
 * naming the first absent ID. Unlike the comments binding, the root here is not reused as one of
 * the fields, so every field comes from a child lookup.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.LazyPagerSlidingTabStrip;
import com.quaviza.widget.LazyViewPager;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

/**
 * The type Activity program detail 2 binding.
 */
public final class ActivityProgramDetail2Binding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Chapter.
   */
  @NonNull
  public final TextView chapter;

  /**
   * The Hits.
   */
  @NonNull
  public final TextView hits;

  /**
   * The Image.
   */
  @NonNull
  public final ImageView image;

  /**
   * The Indicator.
   */
  @NonNull
  public final LazyPagerSlidingTabStrip indicator;

  /**
   * The Iv play.
   */
  @NonNull
  public final AudioStateImageView ivPlay;

  /**
   * The Keyboard listener.
   */
  @NonNull
  public final KeyboardListenRelativeLayout keyboardListener;

  /**
   * The Shear.
   */
  @NonNull
  public final TextView shear;

  /**
   * The Subscription.
   */
  @NonNull
  public final CheckedTextView subscription;

  /**
   * The Title.
   */
  @NonNull
  public final TextView title;

  /**
   * The Title content.
   */
  @NonNull
  public final TextView titleContent;

  /**
   * The Title goback.
   */
  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * The Top view.
   */
  @NonNull
  public final RelativeLayout topView;

  /**
   * The View pager.
   */
  @NonNull
  public final LazyViewPager viewPager;

  private ActivityProgramDetail2Binding(@NonNull LinearLayout rootView, @NonNull TextView chapter,
      @NonNull TextView hits, @NonNull ImageView image,
      @NonNull LazyPagerSlidingTabStrip indicator, @NonNull AudioStateImageView ivPlay,
      @NonNull KeyboardListenRelativeLayout keyboardListener, @NonNull TextView shear,
      @NonNull CheckedTextView subscription, @NonNull TextView title,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull RelativeLayout topView, @NonNull LazyViewPager viewPager) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.hits = hits;
    this.image = image;
    this.indicator = indicator;
    this.ivPlay = ivPlay;
    this.keyboardListener = keyboardListener;
    this.shear = shear;
    this.subscription = subscription;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity program detail 2 binding.
   *
   * @param inflater the inflater
   * @return the activity program detail 2 binding
   */
  @NonNull
  public static ActivityProgramDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity program detail 2 binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity program detail 2 binding
   */
  @NonNull
  public static ActivityProgramDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets inflation compute the root's layout params from it, while false keeps
    // inflation from attaching it. Attaching is then done only by the explicit branch below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_program_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity program detail 2 binding.
   *
   * @param rootView the root view
   * @return the activity program detail 2 binding
   */
  @NonNull
  public static ActivityProgramDetail2Binding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this block to the error path. id is set before each lookup,
    // so after a break it identifies the view that was not found.
    missingId: {
      // Checks run in this fixed order and stop at the first failure. With both image and
      // viewPager absent, the break happens at image and only image is reported.
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.hits;
      TextView hits = ViewBindings.findChildViewById(rootView, id);
      if (hits == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      LazyPagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.keyboardListener;
      // A nested keyboard-listening layout is looked up like the other children here, whereas the
      // comments binding takes its root as that layout.
      KeyboardListenRelativeLayout keyboardListener = ViewBindings.findChildViewById(rootView, id);
      if (keyboardListener == null) {
        break missingId;
      }

      id = R.id.shear;
      TextView shear = ViewBindings.findChildViewById(rootView, id);
      if (shear == null) {
        break missingId;
      }

      id = R.id.subscription;
      CheckedTextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LazyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only at this point, after all lookups. A layout whose root is not a
      // LinearLayout therefore passes every child check and then fails here with
      // ClassCastException.
      return new ActivityProgramDetail2Binding((LinearLayout) rootView, chapter, hits, image,
          indicator, ivPlay, keyboardListener, shear, subscription, title, titleContent,
          titleGoback, topView, viewPager);
    }
    // Converts the recorded ID to its resource name for the message. The exception is a
    // NullPointerException, matching the @NonNull contract that a missing view would otherwise
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
