/*
 * Inflates or wraps the dialog_set_word_config layout and exposes seventeen views under its
 * LinearLayout root: two Buttons, a plain divider View, an ImageView, eight RadioButtons, three
 * RadioGroups, a title TextView, and lLayoutBg, which is the root itself. Both inflate overloads
 * go through bind, which looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id that is missing. Only lLayoutBg is not looked up: it is
 * taken from the root by a cast inside the lookup sequence. The binding reads and sets no checked
 * state; callers work with the radio views directly.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Holds references only; the choices shown in the radio views are neither read nor stored here.
 */
public final class DialogSetWordConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgLine;

  /**
   * Always the same object as rootView, so getRoot and lLayoutBg return one instance and changes
   * through either affect the whole dialog.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  /**
   * The RadioButtons and the RadioGroups are found separately by their own ids; this binding does
   * not record which group holds which button.
   */
  @NonNull
  public final RadioButton rb3s;

  @NonNull
  public final RadioButton rb6s;

  @NonNull
  public final RadioButton rb9s;

  @NonNull
  public final RadioButton rbReplay1;

  @NonNull
  public final RadioButton rbReplay2;

  @NonNull
  public final RadioButton rbReplay3;

  @NonNull
  public final RadioButton rbUk;

  @NonNull
  public final RadioButton rbUs;

  /**
   * Typed as RadioGroup, so the element with this id must be a RadioGroup or a subclass.
   */
  @NonNull
  public final RadioGroup rgPlayType;

  @NonNull
  public final RadioGroup rgReplay;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so instances come only from bind, after every lookup has returned a view.
   */
  private DialogSetWordConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull View divider, @NonNull ImageView imgLine,
      @NonNull LinearLayout lLayoutBg, @NonNull RadioButton rb3s, @NonNull RadioButton rb6s,
      @NonNull RadioButton rb9s, @NonNull RadioButton rbReplay1, @NonNull RadioButton rbReplay2,
      @NonNull RadioButton rbReplay3, @NonNull RadioButton rbUk, @NonNull RadioButton rbUs,
      @NonNull RadioGroup rgPlayType, @NonNull RadioGroup rgReplay, @NonNull RadioGroup rgTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.divider = divider;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.rb3s = rb3s;
    this.rb6s = rb6s;
    this.rb9s = rb9s;
    this.rbReplay1 = rbReplay1;
    this.rbReplay2 = rbReplay2;
    this.rbReplay3 = rbReplay3;
    this.rbUk = rbUk;
    this.rbUs = rbUs;
    this.rgPlayType = rgPlayType;
    this.rgReplay = rgReplay;
    this.rgTime = rgTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWordConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWordConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params on root while bind still
    // receives the root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_set_word_config, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWordConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id behind. For example,
    // if btn_neg through rb_6s are found but rb_9s is not, the message names rb_9s even if later
    // radio views are also missing.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root layout itself serves as the background layout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // The root cast just above runs before these lookups, so a root that is not a LinearLayout
      // throws ClassCastException before any missing radio view is reported.
      id = R.id.rb_3s;
      RadioButton rb3s = ViewBindings.findChildViewById(rootView, id);
      if (rb3s == null) {
        break missingId;
      }

      id = R.id.rb_6s;
      RadioButton rb6s = ViewBindings.findChildViewById(rootView, id);
      if (rb6s == null) {
        break missingId;
      }

      id = R.id.rb_9s;
      RadioButton rb9s = ViewBindings.findChildViewById(rootView, id);
      if (rb9s == null) {
        break missingId;
      }

      id = R.id.rb_replay_1;
      RadioButton rbReplay1 = ViewBindings.findChildViewById(rootView, id);
      if (rbReplay1 == null) {
        break missingId;
      }

      id = R.id.rb_replay_2;
      RadioButton rbReplay2 = ViewBindings.findChildViewById(rootView, id);
      if (rbReplay2 == null) {
        break missingId;
      }

      id = R.id.rb_replay_3;
      RadioButton rbReplay3 = ViewBindings.findChildViewById(rootView, id);
      if (rbReplay3 == null) {
        break missingId;
      }

      id = R.id.rb_uk;
      RadioButton rbUk = ViewBindings.findChildViewById(rootView, id);
      if (rbUk == null) {
        break missingId;
      }

      id = R.id.rb_us;
      RadioButton rbUs = ViewBindings.findChildViewById(rootView, id);
      if (rbUs == null) {
        break missingId;
      }

      // A failed lookup here, after all eight RadioButtons passed, reports rg_play_type.
      id = R.id.rg_play_type;
      RadioGroup rgPlayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPlayType == null) {
        break missingId;
      }

      id = R.id.rg_replay;
      RadioGroup rgReplay = ViewBindings.findChildViewById(rootView, id);
      if (rgReplay == null) {
        break missingId;
      }

      id = R.id.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView appears twice in the arguments: once as the root and once, already cast, as
      // lLayoutBg.
      return new DialogSetWordConfigBinding((LinearLayout) rootView, btnNeg, btnPos, divider,
          imgLine, lLayoutBg, rb3s, rb6s, rb9s, rbReplay1, rbReplay2, rbReplay3, rbUk, rbUs,
          rgPlayType, rgReplay, rgTime, txtTitle);
    }
    // Only reached through a break, so id is the first id whose lookup returned null, and
    // getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
