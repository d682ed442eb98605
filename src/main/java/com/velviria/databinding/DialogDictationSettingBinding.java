/*
 * Gives typed access to the views of the dialog_dictation_setting layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up twenty-nine
 * required descendants by id, one after another, and throws on the first one that is absent. Only
 * when all are found does bind call the private constructor, so every public field refers to a
 * live view of that one tree. The root must be a DrawableBackgroundConstraintLayout, which getRoot
 * returns, and an instance holds nothing but these final references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.velviria.R;

/**
 * Instances come only from bind, because the constructor is private, and bind checks each view
 * before construction; the NonNull marks on the fields rest on that.
 */
public final class DialogDictationSettingBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type narrows View to
   * DrawableBackgroundConstraintLayout so callers need no cast of their own.
   */
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  /**
   * Each public field below holds a descendant of rootView matched by id in bind, and its declared
   * type is enforced by the cast at that lookup.
   */
  @NonNull
  public final ConstraintLayout interval;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final RadioButton placeholder;

  @NonNull
  public final RadioButton rbInfinite;

  @NonNull
  public final RadioButton rbRecycle0;

  @NonNull
  public final RadioButton rbRecycle1;

  @NonNull
  public final RadioButton rbRecycle2;

  @NonNull
  public final RadioButton rbRecycle3;

  @NonNull
  public final RadioButton rbRecycle4;

  @NonNull
  public final RadioButton rbSec10;

  @NonNull
  public final RadioButton rbSec20;

  @NonNull
  public final RadioButton rbSec5;

  @NonNull
  public final RadioButton rbSpeed0;

  @NonNull
  public final RadioButton rbSpeed1;

  @NonNull
  public final RadioButton rbSpeed2;

  @NonNull
  public final RadioButton rbSpeed3;

  @NonNull
  public final RadioButton rbSpeed4;

  @NonNull
  public final RadioButton rbSpeed5;

  @NonNull
  public final RadioButton rbToggle0;

  @NonNull
  public final RadioButton rbToggle1;

  @NonNull
  public final ConstraintLayout recycle;

  @NonNull
  public final ConstraintLayout speed;

  @NonNull
  public final ConstraintLayout toggle;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToggle;

  /**
   * Only stores its arguments and runs no checks of its own, so any caller must pass views already
   * verified as non-null, as bind does.
   */
  private DialogDictationSettingBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull ConstraintLayout interval, @NonNull TextView ivClose, @NonNull View line,
      @NonNull RadioButton placeholder, @NonNull RadioButton rbInfinite,
      @NonNull RadioButton rbRecycle0, @NonNull RadioButton rbRecycle1,
      @NonNull RadioButton rbRecycle2, @NonNull RadioButton rbRecycle3,
      @NonNull RadioButton rbRecycle4, @NonNull RadioButton rbSec10, @NonNull RadioButton rbSec20,
      @NonNull RadioButton rbSec5, @NonNull RadioButton rbSpeed0, @NonNull RadioButton rbSpeed1,
      @NonNull RadioButton rbSpeed2, @NonNull RadioButton rbSpeed3, @NonNull RadioButton rbSpeed4,
      @NonNull RadioButton rbSpeed5, @NonNull RadioButton rbToggle0, @NonNull RadioButton rbToggle1,
      @NonNull ConstraintLayout recycle, @NonNull ConstraintLayout speed,
      @NonNull ConstraintLayout toggle, @NonNull TextView tvCycle, @NonNull TextView tvInterval,
      @NonNull TextView tvSpeed, @NonNull TextView tvTitle, @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.interval = interval;
    this.ivClose = ivClose;
    this.line = line;
    this.placeholder = placeholder;
    this.rbInfinite = rbInfinite;
    this.rbRecycle0 = rbRecycle0;
    this.rbRecycle1 = rbRecycle1;
    this.rbRecycle2 = rbRecycle2;
    this.rbRecycle3 = rbRecycle3;
    this.rbRecycle4 = rbRecycle4;
    this.rbSec10 = rbSec10;
    this.rbSec20 = rbSec20;
    this.rbSec5 = rbSec5;
    this.rbSpeed0 = rbSpeed0;
    this.rbSpeed1 = rbSpeed1;
    this.rbSpeed2 = rbSpeed2;
    this.rbSpeed3 = rbSpeed3;
    this.rbSpeed4 = rbSpeed4;
    this.rbSpeed5 = rbSpeed5;
    this.rbToggle0 = rbToggle0;
    this.rbToggle1 = rbToggle1;
    this.recycle = recycle;
    this.speed = speed;
    this.toggle = toggle;
    this.tvCycle = tvCycle;
    this.tvInterval = tvInterval;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams generated from a container and is
   * not attached anywhere when returned.
   */
  @NonNull
  public static DialogDictationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so the root's layout attributes produce matching
   * LayoutParams, but always passes false for attaching. When attachToParent is true the root is
   * added here instead, so the binding wraps the layout's own root rather than parent.
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogDictationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dictation_setting, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child is missing the exception is thrown with the
      // root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each id in a fixed order with ViewBindings.findChildViewById, which looks among
   * the descendants of rootView rather than at rootView itself, and leaves the labelled block at
   * the first null. Example: if rbSpeed3 and tvTitle were both absent, the search would stop at
   * rbSpeed3, id would still hold R.id.rbSpeed3, and tvTitle would never be looked up.
   */
  @NonNull
  public static DialogDictationSettingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.interval;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment;
      // a view with this id but of another type throws ClassCastException here instead of reaching
      // the null check.
      ConstraintLayout interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.ivClose;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.placeholder;
      RadioButton placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rbInfinite;
      RadioButton rbInfinite = ViewBindings.findChildViewById(rootView, id);
      if (rbInfinite == null) {
        break missingId;
      }

      id = R.id.rbRecycle0;
      RadioButton rbRecycle0 = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycle0 == null) {
        break missingId;
      }

      id = R.id.rbRecycle1;
      RadioButton rbRecycle1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycle1 == null) {
        break missingId;
      }

      id = R.id.rbRecycle2;
      RadioButton rbRecycle2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycle2 == null) {
        break missingId;
      }

      id = R.id.rbRecycle3;
      RadioButton rbRecycle3 = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycle3 == null) {
        break missingId;
      }

      id = R.id.rbRecycle4;
      RadioButton rbRecycle4 = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycle4 == null) {
        break missingId;
      }

      // This id is in snake case, unlike the camel-case ids around it, while its field is rbSec10;
      // the layout id and this R.id reference have to change together.
      id = R.id.rb_sec_10;
      RadioButton rbSec10 = ViewBindings.findChildViewById(rootView, id);
      if (rbSec10 == null) {
        break missingId;
      }

      id = R.id.rb_sec_20;
      RadioButton rbSec20 = ViewBindings.findChildViewById(rootView, id);
      if (rbSec20 == null) {
        break missingId;
      }

      id = R.id.rb_sec_5;
      RadioButton rbSec5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSec5 == null) {
        break missingId;
      }

      id = R.id.rbSpeed0;
      RadioButton rbSpeed0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed0 == null) {
        break missingId;
      }

      id = R.id.rbSpeed1;
      RadioButton rbSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed1 == null) {
        break missingId;
      }

      id = R.id.rbSpeed2;
      RadioButton rbSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed2 == null) {
        break missingId;
      }

      id = R.id.rbSpeed3;
      RadioButton rbSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed3 == null) {
        break missingId;
      }

      id = R.id.rbSpeed4;
      RadioButton rbSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed4 == null) {
        break missingId;
      }

      id = R.id.rbSpeed5;
      RadioButton rbSpeed5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed5 == null) {
        break missingId;
      }

      id = R.id.rbToggle0;
      RadioButton rbToggle0 = ViewBindings.findChildViewById(rootView, id);
      if (rbToggle0 == null) {
        break missingId;
      }

      id = R.id.rbToggle1;
      RadioButton rbToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (rbToggle1 == null) {
        break missingId;
      }

      id = R.id.recycle;
      ConstraintLayout recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.speed;
      ConstraintLayout speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.toggle;
      ConstraintLayout toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // The root is cast only after all twenty-nine children are found, so a root of another type
      // passes every lookup and then fails here with ClassCastException.
      return new DialogDictationSettingBinding((DrawableBackgroundConstraintLayout) rootView,
          interval, ivClose, line, placeholder, rbInfinite, rbRecycle0, rbRecycle1, rbRecycle2,
          rbRecycle3, rbRecycle4, rbSec10, rbSec20, rbSec5, rbSpeed0, rbSpeed1, rbSpeed2, rbSpeed3,
          rbSpeed4, rbSpeed5, rbToggle0, rbToggle1, recycle, speed, toggle, tvCycle, tvInterval,
          tvSpeed, tvTitle, tvToggle);
    }
    // getResourceName turns the id left by the break into its package:type/entry form, so the
    // message names the missing view as declared instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partial binding: callers either get every view or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
