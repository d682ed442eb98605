/*
 * Wraps the view_article_loop layout in one object that holds typed references to its close text
 * and nine CheckedTextViews: loop_1 to loop_5, loop_infinite, and mode_1 to mode_3. Both inflate
 * overloads end in bind. bind resolves every id once and either returns a fully filled binding or
 * throws. Callers then read the public fields instead of searching the view tree again. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewArticleLoopBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final CheckedTextView loop1;

  @NonNull
  public final CheckedTextView loop2;

  @NonNull
  public final CheckedTextView loop3;

  @NonNull
  public final CheckedTextView loop4;

  @NonNull
  public final CheckedTextView loop5;

  @NonNull
  public final CheckedTextView loopInfinite;

  @NonNull
  public final CheckedTextView mode1;

  @NonNull
  public final CheckedTextView mode2;

  @NonNull
  public final CheckedTextView mode3;

  private ViewArticleLoopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull CheckedTextView loop1, @NonNull CheckedTextView loop2,
      @NonNull CheckedTextView loop3, @NonNull CheckedTextView loop4,
      @NonNull CheckedTextView loop5, @NonNull CheckedTextView loopInfinite,
      @NonNull CheckedTextView mode1, @NonNull CheckedTextView mode2,
      @NonNull CheckedTextView mode3) {
    this.rootView = rootView;
    this.close = close;
    this.loop1 = loop1;
    this.loop2 = loop2;
    this.loop3 = loop3;
    this.loop4 = loop4;
    this.loop5 = loop5;
    this.loopInfinite = loopInfinite;
    this.mode1 = mode1;
    this.mode2 = mode2;
    this.mode3 = mode3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleLoopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // skips the constructor entirely.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loop_1;
      CheckedTextView loop1 = ViewBindings.findChildViewById(rootView, id);
      if (loop1 == null) {
        break missingId;
      }

      id = R.id.loop_2;
      CheckedTextView loop2 = ViewBindings.findChildViewById(rootView, id);
      if (loop2 == null) {
        break missingId;
      }

      id = R.id.loop_3;
      CheckedTextView loop3 = ViewBindings.findChildViewById(rootView, id);
      if (loop3 == null) {
        break missingId;
      }

      id = R.id.loop_4;
      CheckedTextView loop4 = ViewBindings.findChildViewById(rootView, id);
      if (loop4 == null) {
        break missingId;
      }

      id = R.id.loop_5;
      CheckedTextView loop5 = ViewBindings.findChildViewById(rootView, id);
      if (loop5 == null) {
        break missingId;
      }

      id = R.id.loop_infinite;
      CheckedTextView loopInfinite = ViewBindings.findChildViewById(rootView, id);
      if (loopInfinite == null) {
        break missingId;
      }

      id = R.id.mode_1;
      CheckedTextView mode1 = ViewBindings.findChildViewById(rootView, id);
      if (mode1 == null) {
        break missingId;
      }

      id = R.id.mode_2;
      CheckedTextView mode2 = ViewBindings.findChildViewById(rootView, id);
      if (mode2 == null) {
        break missingId;
      }

      id = R.id.mode_3;
      CheckedTextView mode3 = ViewBindings.findChildViewById(rootView, id);
      if (mode3 == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ViewArticleLoopBinding((ConstraintLayout) rootView, close, loop1, loop2, loop3,
          loop4, loop5, loopInfinite, mode1, mode2, mode3);
    }
    // Example: if close, loop_1 and loop_2 are found but loop_3 is absent, id is R.id.loop_3 here.
    // The message then ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
