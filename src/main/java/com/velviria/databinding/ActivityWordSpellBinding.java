/*
 * Holds the views of the activity_word_spell layout, whose root is a RelativeLayout. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass the root to bind, which
 * fetches each required child by id and calls the private constructor only once all are found, so
 * every public field is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.velviria.R;

public final class ActivityWordSpellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkError;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final HorizontalProgressBarWithNumber progressBar;

  @NonNull
  public final LinearLayout top;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityWordSpellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkError, @NonNull Chronometer chronometer,
      @NonNull FrameLayout container, @NonNull ImageView exit,
      @NonNull HorizontalProgressBarWithNumber progressBar, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.checkError = checkError;
    this.chronometer = chronometer;
    this.container = container;
    this.exit = exit;
    this.progressBar = progressBar;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here so the call returns the inflated root; the parent only supplies
    // layout params, and attaching happens below, which throws if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.activity_word_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordSpellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order with id set before each; if chronometer is absent while
    // check_error is present, id holds R.id.chronometer at the break and the message names it.
    missingId: {
      id = R.id.check_error;
      ImageView checkError = ViewBindings.findChildViewById(rootView, id);
      if (checkError == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HorizontalProgressBarWithNumber progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a root of another type
      // fails here with ClassCastException.
      return new ActivityWordSpellBinding((RelativeLayout) rootView, checkError, chronometer,
          container, exit, progressBar, top);
    }
    // Only reached by a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
