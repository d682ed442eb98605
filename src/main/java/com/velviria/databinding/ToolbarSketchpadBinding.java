/*
 * Wraps the toolbar_sketchpad layout: a LinearLayout root with four ImageViews, a RadioGroup and
 * two RadioButtons, all of them required. inflate builds the tree and hands it to bind. bind looks
 * up the seven ids in order and leaves the labelled block on the first one it cannot find, which
 * leads to an exception naming that id. Otherwise bind casts the root and builds the binding, with
 * the root also exposed as toolbarSketchpad.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ToolbarSketchpadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btPathBack;

  @NonNull
  public final ImageView btPathForward;

  @NonNull
  public final ImageView sketchpadClear;

  @NonNull
  public final ImageView sketchpadClose;

  /**
   * The color group and its two buttons are each looked up under the root; bind does not check
   * that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup sketchpadColor;

  @NonNull
  public final RadioButton sketchpadColorBlack;

  @NonNull
  public final RadioButton sketchpadColorRed;

  /**
   * Set by bind to the root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout toolbarSketchpad;

  private ToolbarSketchpadBinding(@NonNull LinearLayout rootView, @NonNull ImageView btPathBack,
      @NonNull ImageView btPathForward, @NonNull ImageView sketchpadClear,
      @NonNull ImageView sketchpadClose, @NonNull RadioGroup sketchpadColor,
      @NonNull RadioButton sketchpadColorBlack, @NonNull RadioButton sketchpadColorRed,
      @NonNull LinearLayout toolbarSketchpad) {
    this.rootView = rootView;
    this.btPathBack = btPathBack;
    this.btPathForward = btPathForward;
    this.sketchpadClear = sketchpadClear;
    this.sketchpadClose = sketchpadClose;
    this.sketchpadColor = sketchpadColor;
    this.sketchpadColorBlack = sketchpadColorBlack;
    this.sketchpadColorRed = sketchpadColorRed;
    this.toolbarSketchpad = toolbarSketchpad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSketchpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSketchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters without attaching; attaching happens below only if requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_sketchpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSketchpadBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters for error reporting. If both sketchpad_clear and sketchpad_color_red are
      // missing, the exception names sketchpad_clear, because the lookups stop there.
      id = R.id.bt_path_back;
      ImageView btPathBack = ViewBindings.findChildViewById(rootView, id);
      if (btPathBack == null) {
        break missingId;
      }

      id = R.id.bt_path_forward;
      ImageView btPathForward = ViewBindings.findChildViewById(rootView, id);
      if (btPathForward == null) {
        break missingId;
      }

      id = R.id.sketchpad_clear;
      ImageView sketchpadClear = ViewBindings.findChildViewById(rootView, id);
      if (sketchpadClear == null) {
        break missingId;
      }

      id = R.id.sketchpad_close;
      ImageView sketchpadClose = ViewBindings.findChildViewById(rootView, id);
      if (sketchpadClose == null) {
        break missingId;
      }

      id = R.id.sketchpad_color;
      RadioGroup sketchpadColor = ViewBindings.findChildViewById(rootView, id);
      if (sketchpadColor == null) {
        break missingId;
      }

      id = R.id.sketchpad_color_black;
      RadioButton sketchpadColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (sketchpadColorBlack == null) {
        break missingId;
      }

      id = R.id.sketchpad_color_red;
      RadioButton sketchpadColorRed = ViewBindings.findChildViewById(rootView, id);
      if (sketchpadColorRed == null) {
        break missingId;
      }

      // The cast comes only after all seven lookups succeed. A missing child is therefore reported
      // before a wrong root type would raise ClassCastException.
      LinearLayout toolbarSketchpad = (LinearLayout) rootView;

      return new ToolbarSketchpadBinding((LinearLayout) rootView, btPathBack, btPathForward,
          sketchpadClear, sketchpadClose, sketchpadColor, sketchpadColorBlack, sketchpadColorRed,
          toolbarSketchpad);
    }
    // The id still holds the failed lookup, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
