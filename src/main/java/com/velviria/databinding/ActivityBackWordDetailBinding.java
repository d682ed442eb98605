/*
 * Binds the activity_back_word_detail layout, whose root is a LinearLayout, to ten typed view
 * fields. These include a NumberProgressBar and a LinearLayout preWord along with its TextView
 * preWordContent. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the ten ids in order and calls the private constructor only if all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public final class ActivityBackWordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final LinearLayout preWord;

  @NonNull
  public final TextView preWordContent;

  @NonNull
  public final TextView sumTime;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView wordDes;

  /**
   * Only bind calls this, after confirming that all ten views exist; the arguments must stay in
   * the order bind passes them.
   */
  private ActivityBackWordDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView collect, @NonNull FrameLayout container, @NonNull ImageView delete,
      @NonNull NumberProgressBar numberProgressBar, @NonNull LinearLayout preWord,
      @NonNull TextView preWordContent, @NonNull TextView sumTime, @NonNull View topStatusBar,
      @NonNull TextView wordDes) {
    this.rootView = rootView;
    this.close = close;
    this.collect = collect;
    this.container = container;
    this.delete = delete;
    this.numberProgressBar = numberProgressBar;
    this.preWord = preWord;
    this.preWordContent = preWordContent;
    this.sumTime = sumTime;
    this.topStatusBar = topStatusBar;
    this.wordDes = wordDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_back_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing view, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBackWordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      // Checks start with close, so close is the id reported when it is missing, regardless of
      // which other views are also absent.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.pre_word;
      // preWord and preWordContent are both searched from the root, so bind does not require
      // preWordContent to sit inside preWord.
      LinearLayout preWord = ViewBindings.findChildViewById(rootView, id);
      if (preWord == null) {
        break missingId;
      }

      id = R.id.pre_word_content;
      TextView preWordContent = ViewBindings.findChildViewById(rootView, id);
      if (preWordContent == null) {
        break missingId;
      }

      id = R.id.sum_time;
      TextView sumTime = ViewBindings.findChildViewById(rootView, id);
      if (sumTime == null) {
        break missingId;
      }

      // This binding looks up the snake-case id top_status_bar, not the camel-case topStatusBar id
      // that the other bindings use, so its layout must declare that exact name.
      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.word_des;
      TextView wordDes = ViewBindings.findChildViewById(rootView, id);
      if (wordDes == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the given root is of another class.
      return new ActivityBackWordDetailBinding((LinearLayout) rootView, close, collect, container,
          delete, numberProgressBar, preWord, preWordContent, sumTime, topStatusBar, wordDes);
    }
    // Converts the int id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
