/*
 * Binds the dialog_word_play_setting layout, exposing seventeen views as final fields: a close
 * TextView, a ToggleButton, the tvOrder and tvRandom texts, eight texts from tv41 to tv54 and four
 * from tvSec1 to tvSec10. Inflate builds the view tree and passes it to bind, which looks up all
 * sixteen child views by id, in declaration order. Bind stops at the first view it cannot find and
 * throws; otherwise it hands every view to the private constructor. No instance is ever left with
 * a null view field. getRoot returns the root LinearLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;

/**
 * Views of layout dialog_word_play_setting.
 */
public final class DialogWordPlaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  /**
   * ToggleButton here is the com.evbedor.lib.widget class from the import, not the android.widget
   * one, so the view with id toggle must be of that type.
   */
  @NonNull
  public final ToggleButton toggle;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv42;

  @NonNull
  public final TextView tv43;

  @NonNull
  public final TextView tv44;

  @NonNull
  public final TextView tv51;

  @NonNull
  public final TextView tv52;

  @NonNull
  public final TextView tv53;

  @NonNull
  public final TextView tv54;

  @NonNull
  public final TextView tvSec1;

  @NonNull
  public final TextView tvSec3;

  @NonNull
  public final TextView tvSec5;

  @NonNull
  public final TextView tvSec10;

  /**
   * Parameters are positional; swapping two TextView arguments would still compile but store the
   * wrong views, so this order must match the call at the end of bind.
   */
  private DialogWordPlaySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose, @NonNull ToggleButton toggle, @NonNull TextView tvOrder, @NonNull TextView tvRandom, @NonNull TextView tv41, @NonNull TextView tv42, @NonNull TextView tv43, @NonNull TextView tv44, @NonNull TextView tv51, @NonNull TextView tv52, @NonNull TextView tv53, @NonNull TextView tv54, @NonNull TextView tvSec1, @NonNull TextView tvSec3, @NonNull TextView tvSec5, @NonNull TextView tvSec10) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.toggle = toggle;
    this.tvOrder = tvOrder;
    this.tvRandom = tvRandom;
    this.tv41 = tv41;
    this.tv42 = tv42;
    this.tv43 = tv43;
    this.tv44 = tv44;
    this.tv51 = tv51;
    this.tv52 = tv52;
    this.tv53 = tv53;
    this.tv54 = tv54;
    this.tvSec1 = tvSec1;
    this.tvSec3 = tvSec3;
    this.tvSec5 = tvSec5;
    this.tvSec10 = tvSec10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so the inflater can use parent only for layout
    // params; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_word_play_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordPlaySettingBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so on failure it names the view that was
    // missing; for example, if tv43 is absent, tvClose through tv42 were found, the break leaves
    // with id equal to R.id.tv43, and the message ends in id/tv43.
    missingId: {
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.toggle;
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv41;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv42;
      TextView tv42 = ViewBindings.findChildViewById(rootView, id);
      if (tv42 == null) {
        break missingId;
      }

      id = R.id.tv43;
      TextView tv43 = ViewBindings.findChildViewById(rootView, id);
      if (tv43 == null) {
        break missingId;
      }

      id = R.id.tv44;
      TextView tv44 = ViewBindings.findChildViewById(rootView, id);
      if (tv44 == null) {
        break missingId;
      }

      id = R.id.tv51;
      TextView tv51 = ViewBindings.findChildViewById(rootView, id);
      if (tv51 == null) {
        break missingId;
      }

      id = R.id.tv52;
      TextView tv52 = ViewBindings.findChildViewById(rootView, id);
      if (tv52 == null) {
        break missingId;
      }

      id = R.id.tv53;
      TextView tv53 = ViewBindings.findChildViewById(rootView, id);
      if (tv53 == null) {
        break missingId;
      }

      id = R.id.tv54;
      TextView tv54 = ViewBindings.findChildViewById(rootView, id);
      if (tv54 == null) {
        break missingId;
      }

      id = R.id.tvSec1;
      TextView tvSec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec1 == null) {
        break missingId;
      }

      id = R.id.tvSec3;
      TextView tvSec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec3 == null) {
        break missingId;
      }

      id = R.id.tvSec5;
      TextView tvSec5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec5 == null) {
        break missingId;
      }

      id = R.id.tvSec10;
      TextView tvSec10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec10 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // here instead of a missing-view error.
      return new DialogWordPlaySettingBinding((LinearLayout) rootView, tvClose, toggle, tvOrder, tvRandom, tv41, tv42, tv43, tv44, tv51, tv52, tv53, tv54, tvSec1, tvSec3, tvSec5, tvSec10);
    }
    // The numeric id is resolved back to a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
