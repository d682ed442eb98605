/*
 * Wraps the activity_word_spell_result layout, whose root is a LinearLayout, in typed non-null
 * fields. Callers get an instance from either inflate overload, which inflates the layout,
 * optionally adds it to a parent and forwards the root to bind, or they call bind directly on a
 * root they already have. bind looks up each required child in a fixed order and either builds the
 * binding or throws naming the first absent id. The instance then holds only final references and
 * does no work of its own.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityWordSpellResultBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addWord;

  @NonNull
  public final TextView correctRate;

  @NonNull
  public final TextView errorNum;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView leftInfo;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final Button nextLevel;

  @NonNull
  public final TextView restartLevel;

  @NonNull
  public final TextView rightInfo;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Private so that instances come only from bind, which has already rejected every null view; the
   * values are stored as given.
   */
  private ActivityWordSpellResultBinding(@NonNull LinearLayout rootView, @NonNull Button addWord,
      @NonNull TextView correctRate, @NonNull TextView errorNum, @NonNull GridView gridView,
      @NonNull TextView leftInfo, @NonNull LinearLayout llError, @NonNull RelativeLayout llRight,
      @NonNull Button nextLevel, @NonNull TextView restartLevel, @NonNull TextView rightInfo,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.correctRate = correctRate;
    this.errorNum = errorNum;
    this.gridView = gridView;
    this.leftInfo = leftInfo;
    this.llError = llError;
    this.llRight = llRight;
    this.nextLevel = nextLevel;
    this.restartLevel = restartLevel;
    this.rightInfo = rightInfo;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordSpellResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is in no hierarchy until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSpellResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attaching is asked for, so inflate returns the layout's
    // own root rather than the parent; addView then attaches it when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_spell_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordSpellResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step assigns id before calling findChildViewById, so after a break id names the view
    // that failed. With add_word, correct_rate and error_num present but gridView missing, the
    // block exits with id equal to R.id.gridView, and no later view is looked up.
    missingId: {
      id = R.id.add_word;
      Button addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      id = R.id.correct_rate;
      TextView correctRate = ViewBindings.findChildViewById(rootView, id);
      if (correctRate == null) {
        break missingId;
      }

      id = R.id.error_num;
      TextView errorNum = ViewBindings.findChildViewById(rootView, id);
      if (errorNum == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.left_info;
      TextView leftInfo = ViewBindings.findChildViewById(rootView, id);
      if (leftInfo == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.next_level;
      Button nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.restart_level;
      TextView restartLevel = ViewBindings.findChildViewById(rootView, id);
      if (restartLevel == null) {
        break missingId;
      }

      id = R.id.right_info;
      TextView rightInfo = ViewBindings.findChildViewById(rootView, id);
      if (rightInfo == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of another type that has every child passes all
      // lookups and fails here with ClassCastException.
      return new ActivityWordSpellResultBinding((LinearLayout) rootView, addWord, correctRate,
          errorNum, gridView, leftInfo, llError, llRight, nextLevel, restartLevel, rightInfo,
          titleContent, titleGoback);
    }
    // Runs only after a break; getResourceName gives the readable name of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
