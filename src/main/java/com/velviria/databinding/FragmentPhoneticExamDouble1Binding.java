/*
 * Holds typed references to the views of the fragment_phonetic_exam_double_1 layout, whose root is
 * a RelativeLayout. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * fourteen child views by ID and throws a NullPointerException naming the first one that is
 * absent, so any instance that gets built has every field non-null. All fields are final and set
 * once in the private constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.media.video.LandDubbingHomeCtrlLayer;
import com.media.video.PortPhoneticCtrlLayer;

public final class FragmentPhoneticExamDouble1Binding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot, while the
   * child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AnimationImageView ivPlay1;

  @NonNull
  public final AnimationImageView ivPlay2;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandDubbingHomeCtrlLayer kCtrlLayerLand;

  @NonNull
  public final PortPhoneticCtrlLayer kCtrlLayerPort;

  @NonNull
  public final LinearLayout llPhonetic1;

  @NonNull
  public final LinearLayout llPhonetic2;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView phonetic1;

  @NonNull
  public final TextView phonetic2;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaches it as null.
   */
  private FragmentPhoneticExamDouble1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull AnimationImageView ivPlay1,
      @NonNull AnimationImageView ivPlay2, @NonNull ControlGroupView kCtrlGroup,
      @NonNull LandDubbingHomeCtrlLayer kCtrlLayerLand,
      @NonNull PortPhoneticCtrlLayer kCtrlLayerPort, @NonNull LinearLayout llPhonetic1,
      @NonNull LinearLayout llPhonetic2, @NonNull TextView nextBtn, @NonNull TextView phonetic1,
      @NonNull TextView phonetic2, @NonNull PlayerView playerView,
      @NonNull AppCompatImageView topImage, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.content = content;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.llPhonetic1 = llPhonetic1;
    this.llPhonetic2 = llPhonetic2;
    this.nextBtn = nextBtn;
    this.phonetic1 = phonetic1;
    this.phonetic2 = phonetic2;
    this.playerView = playerView;
    this.topImage = topImage;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneticExamDouble1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, with no container to resolve its layout
    // attributes against; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneticExamDouble1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_phonetic_exam_double_1, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the exception is thrown even though the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneticExamDouble1Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each step writes its ID to id before searching, and a null result breaks out of this labeled
    // block with id still holding that ID. For example, if iv_play2 is absent, content and ivPlay1
    // are found, id is left at R.id.iv_play2, and none of the lookups after it run.
    missingId: {
      id = R.id.content;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type on assignment, so a view with this ID but another class throws
      // ClassCastException.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_play1;
      AnimationImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play2;
      AnimationImageView ivPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay2 == null) {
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
      PortPhoneticCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.ll_phonetic1;
      LinearLayout llPhonetic1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhonetic1 == null) {
        break missingId;
      }

      id = R.id.ll_phonetic2;
      LinearLayout llPhonetic2 = ViewBindings.findChildViewById(rootView, id);
      if (llPhonetic2 == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phonetic1;
      TextView phonetic1 = ViewBindings.findChildViewById(rootView, id);
      if (phonetic1 == null) {
        break missingId;
      }

      id = R.id.phonetic2;
      TextView phonetic2 = ViewBindings.findChildViewById(rootView, id);
      if (phonetic2 == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs a RelativeLayout root; any other class
      // throws ClassCastException here, after all fourteen lookups have passed.
      return new FragmentPhoneticExamDouble1Binding((RelativeLayout) rootView, content, ivPlay1,
          ivPlay2, kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort, llPhonetic1, llPhonetic2, nextBtn,
          phonetic1, phonetic2, playerView, topImage, videoLayout);
    }
    // getResourceName gives the full name, of the form package:id/iv_play2, so the message names
    // the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
