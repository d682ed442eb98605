/*
 * Binds the item_repeat_word_phonics layout, a LinearLayout with a progress bar and a text view,
 * to typed final fields. inflate builds the view tree from the layout and forwards it to bind.
 * bind checks progress first, then text, and returns a binding only when both resolve. A missing
 * view raises NullPointerException carrying that view's resource name.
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

import com.quaviza.widget.VerticalProgressBar;
import com.velviria.R;

/**
 * progress is a VerticalProgressBar from com.quaviza.widget, a package without the trailing
 * underscore. Both views are required.
 */
public final class ItemRepeatWordPhonicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalProgressBar progress;

  @NonNull
  public final TextView text;

  private ItemRepeatWordPhonicsBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatWordPhonicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatWordPhonicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps it from attaching; the parent, if given, only shapes
    // layout params, and the following addView attaches when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_repeat_word_phonics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatWordPhonicsBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ResourceType")
    int id;
    // If progress is absent the block breaks before text is looked up, so the error names progress
    // even when text is also absent.
    missingId: {
      id = R.id.progress;
      VerticalProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException at this
      // point.
      return new ItemRepeatWordPhonicsBinding((LinearLayout) rootView, progress, text);
    }
    // id still holds the failed lookup's id, giving an error like "Missing required view with ID:
    // " followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
