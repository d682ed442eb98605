/*
 * Binds the progress layout: a LinearLayout root with a close image, detail and progress-text
 * TextViews, and this library's WaveProgressBar. Each inflate overload inflates
 * R.layout.view_create_result_progress and delegates to bind, which looks up the children by id
 * and throws NullPointerException naming the first missing one. lLayoutBg is not found by id; it
 * is the root cast to LinearLayout, so it and getRoot return the same object.
 */
package com.evbedor.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.lib.widget.R;
import com.evbedor.lib.widget.WaveProgressBar;

public final class ViewCreateResultProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView detail;

  /**
   * The same object as rootView, so changing its background or children changes the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final TextView progressText;

  /**
   * Private, so only bind builds instances, after every looked-up child is non-null.
   */
  private ViewCreateResultProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView detail,
      @NonNull LinearLayout lLayoutBg, @NonNull WaveProgressBar progress,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.close = close;
    this.detail = detail;
    this.lLayoutBg = lLayoutBg;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateResultProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateResultProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_create_result_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateResultProgressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order is close, then detail, then progress, then progress_text. The lLayoutBg
    // cast runs between detail and progress, so a root that is not a LinearLayout throws
    // ClassCastException before progress is searched.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = (TextView) rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      // The root layout itself is the background container.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // id is set before the lookup so that, if the break below fires, the exception names
      // progress.
      id = R.id.progress;
      // The layout must declare com.evbedor.lib.widget.WaveProgressBar, or a subclass of it, under
      // this id for the cast to succeed.
      WaveProgressBar progress = (WaveProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lLayoutBg, so both fields hold the
      // same LinearLayout.
      return new ViewCreateResultProgressBinding((LinearLayout) rootView, close, detail, lLayoutBg,
          progress, progressText);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
