/*
 * View binding for item_recite_word_practice_option, rooted at a DrawableBackgroundLinearLayout
 * that also serves as the bg field. That layout holds a check icon and two option text views. bind
 * casts the root for bg, then looks up ivRight, tvOptionCn and tvOptionEn in that order, throwing
 * a NullPointerException with the resource name of the first missing id. inflate creates the
 * layout without attaching it, adds it to the parent on request, and then calls bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundLinearLayout;
import com.velviria.R;

public final class ItemReciteWordPracticeOptionBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundLinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final DrawableBackgroundLinearLayout bg;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvOptionCn;

  @NonNull
  public final AppCompatTextView tvOptionEn;

  private ItemReciteWordPracticeOptionBinding(@NonNull DrawableBackgroundLinearLayout rootView,
      @NonNull DrawableBackgroundLinearLayout bg, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvOptionCn, @NonNull AppCompatTextView tvOptionEn) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivRight = ivRight;
    this.tvOptionCn = tvOptionCn;
    this.tvOptionEn = tvOptionEn;
  }

  @Override
  @NonNull
  public DrawableBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordPracticeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordPracticeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_recite_word_practice_option, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordPracticeOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup and no id are needed here because bg is the root. A root of any other type
      // throws ClassCastException before any child is checked.
      DrawableBackgroundLinearLayout bg = (DrawableBackgroundLinearLayout) rootView;

      // Lookups run in field order; ivRight is checked first, so it is reported when several
      // children are missing.
      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvOptionCn;
      AppCompatTextView tvOptionCn = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCn == null) {
        break missingId;
      }

      // tvOptionEn is checked last; reaching the return means all three lookups succeeded.
      id = R.id.tvOptionEn;
      AppCompatTextView tvOptionEn = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEn == null) {
        break missingId;
      }

      // The root object appears as both rootView and bg.
      return new ItemReciteWordPracticeOptionBinding((DrawableBackgroundLinearLayout) rootView, bg,
          ivRight, tvOptionCn, tvOptionEn);
    }
    // Uses the id from the failed lookup to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
