/*
 * Inflates or wraps the shear_item_view layout and keeps typed references to its two titles,
 * progress bar and progress label under a RelativeLayout root. The inflate overloads build the
 * view tree and pass it to bind. Callers can also call bind directly on an existing tree. bind
 * looks up every child by id in a fixed order and throws if any is absent, so a constructed
 * instance always holds all four child views.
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

public final class ShearItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView secondTitle;

  private ShearItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstTitle,
      @NonNull ProgressBar progress, @NonNull TextView progressText,
      @NonNull TextView secondTitle) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.progress = progress;
    this.progressText = progressText;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShearItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShearItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout params;
    // attaching happens separately below, and attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.shear_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShearItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id on
    // the first missing view. For example, if progress is absent, id is R.id.progress, the two
    // later views are never searched, and the code after the block reports that id.
    missingId: {
      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ShearItemViewBinding((RelativeLayout) rootView, firstTitle, progress, progressText,
          secondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
