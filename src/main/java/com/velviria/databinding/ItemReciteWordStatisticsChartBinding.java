/*
 * View binding for item_recite_word_statistics_chart: a LinearLayout root holding a ColumnView, a
 * plain divider View, a small image and two text views. inflate creates the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind looks up the
 * five children in a fixed order: column, divider, ivTangle, tvDay, tvWordNum. It stops at the
 * first one missing and throws a NullPointerException with that id's resource name, so only one
 * absent view is reported even if several are missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.beidanci.view.ColumnView;
import com.velviria.R;

public final class ItemReciteWordStatisticsChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColumnView column;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivTangle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWordNum;

  private ItemReciteWordStatisticsChartBinding(@NonNull LinearLayout rootView,
      @NonNull ColumnView column, @NonNull View divider, @NonNull AppCompatImageView ivTangle,
      @NonNull TextView tvDay, @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.column = column;
    this.divider = divider;
    this.ivTangle = ivTangle;
    this.tvDay = tvDay;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordStatisticsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflated root as the return value while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_recite_word_statistics_chart, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordStatisticsChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // column is checked first and is the id reported if every child is missing.
      id = R.id.column;
      // The result is assigned to the declared type, so a view with this id but the wrong class
      // throws ClassCastException instead of taking the missing-id path.
      ColumnView column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.divider;
      // Only a null result leads to the error path, and that happens only when no descendant
      // carries this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivTangle;
      AppCompatImageView ivTangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTangle == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvWordNum;
      // tvWordNum is the last check; getting past it means the binding can be built.
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the type of the rootView field.
      return new ItemReciteWordStatisticsChartBinding((LinearLayout) rootView, column, divider,
          ivTangle, tvDay, tvWordNum);
    }
    // id holds whichever lookup failed; for example, a layout lacking only tvDay yields a message
    // naming tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
