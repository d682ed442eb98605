/*
 * Inflates the act_regions layout and binds its root ConstraintLayout plus five views by id. The
 * views include the library LetterBarView and the RecyclerView rcvRegion. Both inflate overloads
 * call bind. bind returns a binding only when all five views exist and throws, naming the first
 * missing id, otherwise.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.LetterBarView;
import com.velviria.R;

public final class ActRegionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LetterBarView letterBar;

  @NonNull
  public final RecyclerView rcvRegion;

  /**
   * Looked up by R.id.tv_letter, not a camel-case id like the other fields. Renaming either the
   * field or the layout id must keep the two paired in bind.
   */
  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only constructor path and the five view arguments are guaranteed
   * non-null.
   */
  private ActRegionsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull LetterBarView letterBar, @NonNull RecyclerView rcvRegion, @NonNull TextView tvLetter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.letterBar = letterBar;
    this.rcvRegion = rcvRegion;
    this.tvLetter = tvLetter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself, which bind needs. When attachToParent is
    // true, the non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.act_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.letterBar;
      LetterBarView letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }

      id = R.id.rcvRegion;
      RecyclerView rcvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rcvRegion == null) {
        break missingId;
      }

      // The id name differs from the field name. A missing view here is reported as tv_letter.
      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActRegionsBinding((ConstraintLayout) rootView, ivBack, letterBar, rcvRegion,
          tvLetter, tvTitle);
    }
    // Reached only by a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
