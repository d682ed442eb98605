/*
 * Gives typed access to the title and content text views of one section of a
 * composition-correcting report row, rooted at a LinearLayout. The one-argument inflate delegates
 * to the three-argument version, which inflates and passes the root to bind. bind resolves both
 * ids and builds the binding only when both views exist.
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

import com.velviria.R;

public final class ItemCompositionCorrectingSectionReportBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvTitle;

private ItemCompositionCorrectingSectionReportBinding(@NonNull LinearLayout rootView,
                                                      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.tvContent = tvContent;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCompositionCorrectingSectionReportBinding inflate(
    @NonNull LayoutInflater inflater) {
  // A null parent and false mean the view is created without container layout params and left
  // unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCompositionCorrectingSectionReportBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_composition_correcting_section_report, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Searches for tvContent, then tvTitle; the first one not found becomes the name in the thrown
 * NullPointerException, so one call reports at most one missing id.
 */
@NonNull
public static ItemCompositionCorrectingSectionReportBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.tvContent;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    return new ItemCompositionCorrectingSectionReportBinding((LinearLayout) rootView, tvContent,
        tvTitle);
  }
  // Reached only by breaking out of the labeled block, with id still holding the lookup that
  // failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
