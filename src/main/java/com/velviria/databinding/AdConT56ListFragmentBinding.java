/*
 * Binds the ad_con_t5_6_list_fragment layout, whose NestedScrollView root contains a ListView and
 * a summary TextView. inflate creates the tree detached, optionally attaches it, and calls bind.
 * bind needs only two lookups because the summary area is the root itself, so rootView and
 * summaryArea hold the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class AdConT56ListFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ListView list;

  /**
   * Same instance as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final NestedScrollView summaryArea;

  @NonNull
  public final TextView textSummary;

  private AdConT56ListFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ListView list,
      @NonNull NestedScrollView summaryArea, @NonNull TextView textSummary) {
    this.rootView = rootView;
    this.list = list;
    this.summaryArea = summaryArea;
    this.textSummary = textSummary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdConT56ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdConT56ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes sure bind receives the NestedScrollView root rather than the
    // parent.
    View root = inflater.inflate(R.layout.ad_con_t5_6_list_fragment, parent, false);
    // A null parent with this flag set throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdConT56ListFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The summary area is the root view itself.
      NestedScrollView summaryArea = (NestedScrollView) rootView;

      id = R.id.text_summary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      // Both the first and third arguments are the root. A root that is not a NestedScrollView
      // already fails at the earlier summaryArea cast, before text_summary is looked up.
      return new AdConT56ListFragmentBinding((NestedScrollView) rootView, list, summaryArea,
          textSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
