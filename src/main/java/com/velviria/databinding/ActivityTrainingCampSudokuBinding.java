/*
 * Gives typed, non-null access to the views of the activity_training_camp_sudoku layout, which is
 * rooted in a ConstraintLayout. Besides ordinary image and text views, it holds the PlayerView,
 * ControlGroupView, PortT7ControlLayer and ViewPager types. Control flows from either inflate
 * overload into bind, which resolves twenty-three child ids one after another and hands all of
 * them, with the cast root, to the private constructor. The first unresolved id ends the search
 * and is turned into a NullPointerException carrying its resource name. Instances share no state
 * and hold only the references captured at bind time.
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

/**
 * All fields are final, so an instance reflects the view tree exactly as bind found it and is
 * never updated afterwards.
 */
public final class ActivityTrainingCampSudokuBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; it is the view bind was given, after the
   * ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backward;

  /**
   * bottomBackground, bottomShadow and styleBackground are typed as plain View, so any view class
   * under their ids satisfies bind; only presence is checked.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final View bottomShadow;

  /**
   * Typed as ImageView rather than AppCompatImageView, so bind accepts any ImageView under
   * collect, a wider range than for the neighbouring image fields.
   */
  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final AppCompatImageView enterList;

  @NonNull
  public final AppCompatImageView forward;

  /**
   * kCtrlGroup, kCtrlLayerPort and playerView use custom view classes; the layout must place
   * exactly these classes, or subclasses, under their ids, or the typed assignment in bind throws
   * ClassCastException.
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
   * Assigns every argument unchanged; the argument order mirrors the lookup order in bind, which
   * is the only caller and has already ruled out nulls.
   */
  private ActivityTrainingCampSudokuBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the stored root each time, typed as ConstraintLayout to satisfy ViewBinding without a
   * cast at the call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is a detached tree and
   * the caller chooses where it goes.
   */
  @NonNull
  public static ActivityTrainingCampSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent requires a non-null parent; otherwise addView throws
   * NullPointerException before any binding happens.
   */
  @NonNull
  public static ActivityTrainingCampSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent, when given, only shapes the layout parameters of
    // the new root.
    View root = inflater.inflate(R.layout.activity_training_camp_sudoku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root stays attached to parent when attachToParent was true, because
    // addView has already run.
    return bind(root);
  }

  /**
   * Each typed local relies on the generic findChildViewById; the cast to the declared type
   * happens at assignment, so a mismatched view class fails there with ClassCastException.
   */
  @NonNull
  public static ActivityTrainingCampSudokuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The sequence fixes which id is reported when several are absent; with both k_ctrl_group and
    // view_pager missing, the check for k_ctrl_group runs first and its id is the one reported.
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

      // The ConstraintLayout cast is applied only once every lookup has passed, so an unsuitable
      // root class surfaces here as ClassCastException.
      return new ActivityTrainingCampSudokuBinding((ConstraintLayout) rootView, backBtn, backward,
          bottomBackground, bottomShadow, collect, difficulty, enterList, forward, kCtrlGroup,
          kCtrlLayerPort, loop, next, play, playerView, prev, progressBar, progressText, showCn,
          speed, styleBackground, tip, title, viewPager);
    }
    // id still holds the value assigned just before the failed lookup, so this resolves the name
    // of exactly that view through the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; the message is the fixed prefix followed by the resolved
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
