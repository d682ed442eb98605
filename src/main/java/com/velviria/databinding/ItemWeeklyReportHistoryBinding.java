/*
 * Binds the four text views of the item_weekly_report_history layout under a ConstraintLayout
 * root. inflate creates the tree and delegates to bind, which finds each view by ID and throws on
 * the first one absent, so every field is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWeeklyReportHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWord;

  private ItemWeeklyReportHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvListen, @NonNull TextView tvRegion, @NonNull TextView tvWeek,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.tvListen = tvListen;
    this.tvRegion = tvRegion;
    this.tvWeek = tvWeek;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the item view; parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_weekly_report_history, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyReportHistoryBinding bind(@NonNull View rootView) {
    // Lookups run tvListen, tvRegion, tvWeek, tvWord. If only tvWeek is missing, the break leaves
    // id at R.id.tvWeek and the exception names it.
    int id;
    missingId: {
      id = R.id.tvListen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemWeeklyReportHistoryBinding((ConstraintLayout) rootView, tvListen, tvRegion,
          tvWeek, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
