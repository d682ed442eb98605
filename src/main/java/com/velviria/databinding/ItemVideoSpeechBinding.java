/*
 * Gives typed access to the views of the item_video_speech layout, whose root is a LinearLayout.
 * Either inflate overload builds the tree and passes it to bind, which looks up thirteen required
 * children by id in a fixed order and stores them in final fields. bind can also wrap a tree
 * inflated elsewhere. Two children use custom widget types, ExtractWordTextView and ToggleButton.
 * The first absent child stops binding with a NullPointerException naming its id, so every
 * returned instance has all thirteen fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ItemVideoSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fluency;

  @NonNull
  public final ImageView hideCnIcon;

  @NonNull
  public final TextView integrity;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final TextView pronunciation;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreDescLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final ToggleButton toggleSlow;

  @NonNull
  public final TextView tvIncreaseTime;

  /**
   * Private so instances come only from bind, after each of the thirteen views has been found
   * non-null.
   */
  private ItemVideoSpeechBinding(@NonNull LinearLayout rootView, @NonNull TextView fluency,
      @NonNull ImageView hideCnIcon, @NonNull TextView integrity, @NonNull LinearLayout layoutPoint,
      @NonNull TextView positionView, @NonNull TextView pronunciation, @NonNull TextView score,
      @NonNull LinearLayout scoreDescLayout, @NonNull LinearLayout scoreLayout,
      @NonNull TextView textCn, @NonNull ExtractWordTextView textEn, @NonNull ToggleButton toggleSlow,
      @NonNull TextView tvIncreaseTime) {
    this.rootView = rootView;
    this.fluency = fluency;
    this.hideCnIcon = hideCnIcon;
    this.integrity = integrity;
    this.layoutPoint = layoutPoint;
    this.positionView = positionView;
    this.pronunciation = pronunciation;
    this.score = score;
    this.scoreDescLayout = scoreDescLayout;
    this.scoreLayout = scoreLayout;
    this.textCn = textCn;
    this.textEn = textEn;
    this.toggleSlow = toggleSlow;
    this.tvIncreaseTime = tvIncreaseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. The attach follows only when requested, and then parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.item_video_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSpeechBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run top to bottom, and a break jumps past the return to the throw, so only the first
    // missing view is reported. For example, if fluency and hide_cn_icon exist but integrity does
    // not, id holds the integrity id and the remaining ten views are never searched.
    missingId: {
      id = R.id.fluency;
      TextView fluency = ViewBindings.findChildViewById(rootView, id);
      if (fluency == null) {
        break missingId;
      }

      // The resource id uses snake_case while the field is camelCase. A failure message shows the
      // resource form, hide_cn_icon, not the field name.
      id = R.id.hide_cn_icon;
      ImageView hideCnIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideCnIcon == null) {
        break missingId;
      }

      id = R.id.integrity;
      TextView integrity = ViewBindings.findChildViewById(rootView, id);
      if (integrity == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.pronunciation;
      TextView pronunciation = ViewBindings.findChildViewById(rootView, id);
      if (pronunciation == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_desc_layout;
      LinearLayout scoreDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      // The lookup returns a generic type, so a view with this id that is not an
      // ExtractWordTextView fails with ClassCastException here rather than returning null.
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.toggle_slow;
      ToggleButton toggleSlow = ViewBindings.findChildViewById(rootView, id);
      if (toggleSlow == null) {
        break missingId;
      }

      id = R.id.tvIncreaseTime;
      TextView tvIncreaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all thirteen
      // lookups succeed.
      return new ItemVideoSpeechBinding((LinearLayout) rootView, fluency, hideCnIcon, integrity,
          layoutPoint, positionView, pronunciation, score, scoreDescLayout, scoreLayout, textCn,
          textEn, toggleSlow, tvIncreaseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
