/*
 * Wraps the views of the activity_preview layout, a ConstraintLayout screen with a PlayerView, a
 * ControlGroupView, a PortT7ControlLayer, a ViewPager, a ProgressBar, five TextViews, one
 * ImageView, nine AppCompatImageViews and three plain background views. inflate produces the tree
 * and passes its root to bind. bind looks up all twenty-three children in alphabetical order of
 * their ids and throws on the first one absent. Only a fully populated binding is ever
 * constructed, and it holds the same views for its whole life, so callers can read any field
 * without null checks.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.PortT7ControlLayer;
import com.velviria.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backward;

  /**
   * Typed as plain View, like bottomShadow and styleBackground, so only View methods are available
   * and any widget with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final AppCompatImageView enterList;

  @NonNull
  public final AppCompatImageView forward;

  /**
   * kCtrlGroup and kCtrlLayerPort come from the same layout as playerView; bind requires all
   * three, so a binding never holds the player without both of them.
   */
  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final PortT7ControlLayer kCtrlLayerPort;

  @NonNull
  public final TextView loop;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AppCompatImageView showCn;

  @NonNull
  public final TextView speed;

  @NonNull
  public final View styleBackground;

  @NonNull
  public final AppCompatImageView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes twenty-four views in the same order as the fields; nine parameters share the
   * AppCompatImageView type and five share TextView, so swapping two same-typed arguments in bind
   * would compile and silently bind the wrong view.
   */
  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backward,
      @NonNull View bottomBackground, @NonNull View bottomShadow, @NonNull ImageView collect,
      @NonNull TextView difficulty, @NonNull AppCompatImageView enterList,
      @NonNull AppCompatImageView forward, @NonNull ControlGroupView kCtrlGroup,
      @NonNull PortT7ControlLayer kCtrlLayerPort, @NonNull TextView loop,
      @NonNull AppCompatImageView next, @NonNull AppCompatImageView play,
      @NonNull PlayerView playerView, @NonNull AppCompatImageView prev,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull AppCompatImageView showCn, @NonNull TextView speed, @NonNull View styleBackground,
      @NonNull AppCompatImageView tip, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backward = backward;
    this.bottomBackground = bottomBackground;
    this.bottomShadow = bottomShadow;
    this.collect = collect;
    this.difficulty = difficulty;
    this.enterList = enterList;
    this.forward = forward;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.loop = loop;
    this.next = next;
    this.play = play;
    this.playerView = playerView;
    this.prev = prev;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.showCn = showCn;
    this.speed = speed;
    this.styleBackground = styleBackground;
    this.tip = tip;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while keeping the
    // inflated root as the return value; addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are searched in alphabetical id order from back_btn to view_pager; id always holds the
    // one currently sought, so a break leaves it naming the first missing view, e.g. a layout
    // lacking only loop fails after ten successful lookups and reports loop.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backward;
      AppCompatImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.difficulty;
      TextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.enter_list;
      AppCompatImageView enterList = ViewBindings.findChildViewById(rootView, id);
      if (enterList == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      // findChildViewById is generic, so the declared type of each local decides the cast; a view
      // with the right id but the wrong class raises ClassCastException at the assignment rather
      // than the missing-view exception.
      PortT7ControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.loop;
      TextView loop = ViewBindings.findChildViewById(rootView, id);
      if (loop == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.show_cn;
      AppCompatImageView showCn = ViewBindings.findChildViewById(rootView, id);
      if (showCn == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.style_background;
      View styleBackground = ViewBindings.findChildViewById(rootView, id);
      if (styleBackground == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument list must match the constructor's order exactly; the root cast assumes the
      // bound view is the layout's ConstraintLayout.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, backBtn, backward,
          bottomBackground, bottomShadow, collect, difficulty, enterList, forward, kCtrlGroup,
          kCtrlLayerPort, loop, next, play, playerView, prev, progressBar, progressText, showCn,
          speed, styleBackground, tip, title, viewPager);
    }
    // getResourceName turns the int id into its resource name, so the message identifies the view
    // in the layout instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
