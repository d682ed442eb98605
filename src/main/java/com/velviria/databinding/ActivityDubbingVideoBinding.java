/*
 * Binds the views of the activity_dubbing_video layout into one object of typed, non-null
 * references. Either inflate overload inflates that layout and hands its root to bind. bind looks
 * up each required child by ID, in order of ID name, and passes them all to the private
 * constructor, so a binding exists only when every view was found. The root must be a LinearLayout
 * and is kept twice: as rootView_, which getRoot returns, and as the public rootView field.
 * Callers then read the views straight from the public fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.media.video.LandDubbingHomeCtrlLayer;
import com.media.video.PortDubbingHomeCtrlLayer;

/**
 * Instances hold only final view references, so a binding stays tied to the one view tree it was
 * built from; inflating the layout again needs a new binding.
 */
public final class ActivityDubbingVideoBinding implements ViewBinding {
  /**
   * Holds the root passed to bind and backs getRoot; the public rootView field refers to this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final RatingBar difficultyRatingBar;

  @NonNull
  public final TextView difficultyTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandDubbingHomeCtrlLayer kCtrlLayerLand;

  @NonNull
  public final PortDubbingHomeCtrlLayer kCtrlLayerPort;

  @NonNull
  public final TextView personCount;

  @NonNull
  public final PlayerView playerView;

  /**
   * bind does not look this up as a child; it fills it with the root view cast again, so it is the
   * same object as rootView_ and getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toAlbum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored without checks
   * because bind has already rejected nulls.
   */
  private ActivityDubbingVideoBinding(@NonNull LinearLayout rootView_, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout btnNext, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinator, @NonNull TextView desc,
      @NonNull TextView difficulty, @NonNull RatingBar difficultyRatingBar,
      @NonNull TextView difficultyTitle, @NonNull View divider, @NonNull AppCompatImageView icon,
      @NonNull PagerSlidingTabStrip indicator, @NonNull ControlGroupView kCtrlGroup,
      @NonNull LandDubbingHomeCtrlLayer kCtrlLayerLand,
      @NonNull PortDubbingHomeCtrlLayer kCtrlLayerPort, @NonNull TextView personCount,
      @NonNull PlayerView playerView, @NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView toAlbum, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.coordinator = coordinator;
    this.desc = desc;
    this.difficulty = difficulty;
    this.difficultyRatingBar = difficultyRatingBar;
    this.difficultyTitle = difficultyTitle;
    this.divider = divider;
    this.icon = icon;
    this.indicator = indicator;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.personCount = personCount;
    this.playerView = playerView;
    this.rootView = rootView;
    this.title = title;
    this.toAlbum = toAlbum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, not a copy and not a new lookup.
    return rootView_;
  }

  @NonNull
  public static ActivityDubbingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubbingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself; when it is
    // true, inflate returns the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_dubbing_video, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException; with
    // false, parent only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubbingVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Each lookup sets id first and leaves this labelled block on a null result, so control
    // reaches the throw with id naming the first missing view, and later lookups are never tried.
    // For example, if appbar is found but btn_next is not, id stays R.id.btn_next.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when no view has the ID; a view with the ID but another class fails here with
      // ClassCastException instead of the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.difficulty;
      TextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.difficultyRatingBar;
      RatingBar difficultyRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (difficultyRatingBar == null) {
        break missingId;
      }

      id = R.id.difficulty_title;
      TextView difficultyTitle = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandDubbingHomeCtrlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortDubbingHomeCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.person_count;
      TextView personCount = ViewBindings.findChildViewById(rootView, id);
      if (personCount == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast runs before the remaining four lookups, so a root that is not a LinearLayout
      // throws ClassCastException here even if those views exist; the result becomes the public
      // rootView field.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_album;
      TextView toAlbum = ViewBindings.findChildViewById(rootView, id);
      if (toAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the root is cast a second time for
      // rootView_, so both root fields reference one object.
      return new ActivityDubbingVideoBinding((LinearLayout) rootView, appbar, btnNext,
          collapsingToolbar, container, coordinator, desc, difficulty, difficultyRatingBar,
          difficultyTitle, divider, icon, indicator, kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort,
          personCount, playerView, rootView2, title, toAlbum, toolbar, viewPager);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the btn_next example
    // above ends the message in id/btn_next rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
