/*
 * Binds act_my_upload_column to six child views: a back image, two separate intro texts, a
 * RecyclerRefreshLayout, a no-data LinearLayout and a RecyclerView. The inflate overloads delegate
 * to bind. bind checks each ID for null in the order the fields are declared before it builds the
 * binding. All six references are therefore present on any returned instance; otherwise a
 * NullPointerException names the first ID that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.velviria.R;

/**
 * Views of layout act_my_upload_column.
 */
public final class ActMyUploadColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView tvIntro;

  /**
   * tvIntro and tvIntroduce come from the distinct IDs R.id.tvIntro and R.id.tvIntroduce, so the
   * layout must contain both.
   */
  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  /**
   * Typed as LinearLayout, so the view under R.id.layout_no_data must be one, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  private ActMyUploadColumnBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn, @NonNull TextView tvIntro, @NonNull TextView tvIntroduce, @NonNull RecyclerRefreshLayout srLayout, @NonNull LinearLayout layoutNoData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.tvIntro = tvIntro;
    this.tvIntroduce = tvIntroduce;
    this.srLayout = srLayout;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyUploadColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is left unattached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyUploadColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets its layout params apply to the root without attaching it; the
    // explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.act_my_upload_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyUploadColumnBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID whose lookup returned null. For example, if the first
    // four lookups succeed but layout_no_data is absent, id is R.id.layout_no_data, and
    // recycler_view is never searched.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActMyUploadColumnBinding((LinearLayout) rootView, backBtn, tvIntro, tvIntroduce, srLayout, layoutNoData, recyclerView);
    }
    // getResourceName resolves id to its full package:type/entry name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
