/*
 * Binds the ad_con_t34_list_fragment layout, whose FrameLayout root holds a ListView, a ScrollView
 * and a summary TextView. inflate creates the view tree detached, optionally adds it to the
 * parent, and passes it to bind. bind checks the three children in order and throws on the first
 * one that is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class AdConT34ListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the platform id android.R.id.list rather than an app-defined id.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final ScrollView summaryArea;

  @NonNull
  public final TextView textSummary;

  private AdConT34ListFragmentBinding(@NonNull FrameLayout rootView, @NonNull ListView list,
      @NonNull ScrollView summaryArea, @NonNull TextView textSummary) {
    this.rootView = rootView;
    this.list = list;
    this.summaryArea = summaryArea;
    this.textSummary = textSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdConT34ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdConT34ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root, not the parent; the parent, if present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.ad_con_t34_list_fragment, parent, false);
    // parent must be non-null whenever this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdConT34ListFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Because this id comes from the platform, a missing list is reported under the android
      // package, as android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.summary_area;
      ScrollView summaryArea = ViewBindings.findChildViewById(rootView, id);
      if (summaryArea == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new AdConT34ListFragmentBinding((FrameLayout) rootView, list, summaryArea,
          textSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
