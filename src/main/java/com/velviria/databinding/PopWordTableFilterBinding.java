/*
 * Wraps the pop_word_table_filter layout, a ConstraintLayout with five AppCompatTextView options,
 * in an object with one final field per option. inflate builds the views from the layout and
 * passes the root to bind, and bind can also be called on a root that is already inflated. Either
 * path yields an instance only after all five lookups succeed.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopWordTableFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvChapter;

  @NonNull
  public final AppCompatTextView tvLetter;

  @NonNull
  public final AppCompatTextView tvTimeAsc;

  @NonNull
  public final AppCompatTextView tvTimeDesc;

  @NonNull
  public final AppCompatTextView tvWordFrequency;

  private PopWordTableFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvChapter, @NonNull AppCompatTextView tvLetter,
      @NonNull AppCompatTextView tvTimeAsc, @NonNull AppCompatTextView tvTimeDesc,
      @NonNull AppCompatTextView tvWordFrequency) {
    this.rootView = rootView;
    this.tvChapter = tvChapter;
    this.tvLetter = tvLetter;
    this.tvTimeAsc = tvTimeAsc;
    this.tvTimeDesc = tvTimeDesc;
    this.tvWordFrequency = tvWordFrequency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is no container to build layout parameters for the root, and the view
   * is left unattached.
   */
  @NonNull
  public static PopWordTableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, is passed to the inflater only so layout parameters can be made for the
   * root; attaching is done by addView afterwards so bind always receives the layout root.
   */
  @NonNull
  public static PopWordTableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_word_table_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWordTableFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup, break leaves the block with id still holding that view's id; for
    // example, a missing tvTimeAsc skips tvTimeDesc and tvWordFrequency and is the one reported.
    missingId: {
      id = R.id.tvChapter;
      AppCompatTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      AppCompatTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvTimeAsc;
      AppCompatTextView tvTimeAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAsc == null) {
        break missingId;
      }

      id = R.id.tvTimeDesc;
      AppCompatTextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvWordFrequency;
      AppCompatTextView tvWordFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFrequency == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a ConstraintLayout.
      return new PopWordTableFilterBinding((ConstraintLayout) rootView, tvChapter, tvLetter,
          tvTimeAsc, tvTimeDesc, tvWordFrequency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
