/*
 * Inflates or wraps the sudoku_select_level_view layout and exposes its cancel and confirm buttons
 * plus three level choices, all TextViews under a LinearLayout root. The inflate overloads build
 * the tree and hand it to bind. bind resolves the five children by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find, so a returned binding never has a
 * null view.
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

import com.velviria.R;

public final class SudokuSelectLevelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView levelCommon;

  @NonNull
  public final TextView levelEasy;

  @NonNull
  public final TextView levelHard;

  private SudokuSelectLevelViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView levelCommon, @NonNull TextView levelEasy,
      @NonNull TextView levelHard) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.levelCommon = levelCommon;
    this.levelEasy = levelEasy;
    this.levelHard = levelHard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SudokuSelectLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SudokuSelectLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the separate addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sudoku_select_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SudokuSelectLevelViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cancel, confirm, level_common, level_easy, level_hard, and id always
    // holds the current step. If level_easy is missing, the block exits with id set to
    // R.id.level_easy, and level_hard is never checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.level_common;
      TextView levelCommon = ViewBindings.findChildViewById(rootView, id);
      if (levelCommon == null) {
        break missingId;
      }

      id = R.id.level_easy;
      TextView levelEasy = ViewBindings.findChildViewById(rootView, id);
      if (levelEasy == null) {
        break missingId;
      }

      id = R.id.level_hard;
      TextView levelHard = ViewBindings.findChildViewById(rootView, id);
      if (levelHard == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SudokuSelectLevelViewBinding((LinearLayout) rootView, cancel, confirm, levelCommon,
          levelEasy, levelHard);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout name of the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
