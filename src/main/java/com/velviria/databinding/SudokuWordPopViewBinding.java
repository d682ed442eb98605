/*
 * Binds the sudoku_word_pop_view layout: a RelativeLayout holding a ProgressBar and a TextView.
 * The inflate overloads inflate the layout and pass it to bind. bind finds popLoding and then
 * tvMeaning by id and throws if either is missing, naming the first absent one, so both fields are
 * non-null on every instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class SudokuWordPopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar popLoding;

  @NonNull
  public final TextView tvMeaning;

  private SudokuWordPopViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar popLoding,
      @NonNull TextView tvMeaning) {
    this.rootView = rootView;
    this.popLoding = popLoding;
    this.tvMeaning = tvMeaning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SudokuWordPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SudokuWordPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; only the explicit addView below attaches it, and that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sudoku_word_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SudokuWordPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id still set lets the code after the block name the missing view. If
    // popLoding is absent, the search stops there and tvMeaning is never looked up.
    missingId: {
      id = R.id.pop_loding;
      ProgressBar popLoding = ViewBindings.findChildViewById(rootView, id);
      if (popLoding == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new SudokuWordPopViewBinding((RelativeLayout) rootView, popLoding, tvMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
