/*
 * Holds typed references to the nine child views of the fragment_program_recycler layout under a
 * RelativeLayout root. inflate creates the layout and passes its root to bind. bind looks up each
 * child by ID in a fixed order and calls the private constructor only if all are found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentProgramRecyclerBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnPlayContinue;

  @NonNull
  public final AppCompatTextView btnPlayContinue2;

  /**
   * R.id.download maps to a CheckBox here, while the list binding maps the same ID to a TextView.
   * The type is fixed per binding class, not per ID.
   */
  @NonNull
  public final CheckBox download;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * select_index must be an AppCompatCheckBox in this layout, whereas the list binding reads the
   * same ID as a TextView.
   */
  @NonNull
  public final AppCompatCheckBox selectIndex;

  @NonNull
  public final TextView sort;

  /**
   * Typed as RecyclerRefreshLayout, so the view under sr_layout must be that class or a subclass.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final RelativeLayout topTopView;

  /**
   * top_view is a LinearLayout here but a RelativeLayout in the list binding, so code that uses
   * both bindings cannot treat the two fields as the same type.
   */
  @NonNull
  public final LinearLayout topView;

  /**
   * Private, so every instance comes from bind with all nine children already checked for null.
   */
  private FragmentProgramRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnPlayContinue, @NonNull AppCompatTextView btnPlayContinue2,
      @NonNull CheckBox download, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatCheckBox selectIndex, @NonNull TextView sort,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull RelativeLayout topTopView,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.btnPlayContinue = btnPlayContinue;
    this.btnPlayContinue2 = btnPlayContinue2;
    this.download = download;
    this.recyclerView = recyclerView;
    this.selectIndex = selectIndex;
    this.sort = sort;
    this.srLayout = srLayout;
    this.topTopView = topTopView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout parameters, and addView does the attaching. A
   * true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_program_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to its local's type, so a view of another class under a matching
   * ID throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static FragmentProgramRecyclerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out skips the constructor call and reaches the throw, with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.btn_play_continue;
      AppCompatTextView btnPlayContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayContinue == null) {
        break missingId;
      }

      id = R.id.btn_play_continue2;
      AppCompatTextView btnPlayContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayContinue2 == null) {
        break missingId;
      }

      id = R.id.download;
      CheckBox download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_index;
      AppCompatCheckBox selectIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectIndex == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.top_top_view;
      RelativeLayout topTopView = ViewBindings.findChildViewById(rootView, id);
      if (topTopView == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only once all nine views are found. The cast needs the layout's top-level element
      // to be a RelativeLayout.
      return new FragmentProgramRecyclerBinding((RelativeLayout) rootView, btnPlayContinue,
          btnPlayContinue2, download, recyclerView, selectIndex, sort, srLayout, topTopView,
          topView);
    }
    // For example, if btn_play_continue2 is absent, the first lookup passes, id is
    // R.id.btn_play_continue2, and its package:id/btn_play_continue2 name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
