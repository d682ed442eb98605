/*
 * Binds the activity_history_list layout's eleven views to typed, non-null fields under a
 * LinearLayout root. inflate creates the tree and hands the root to bind. bind resolves each id in
 * a fixed order, from back_btn to tv_right, and builds the binding only when all are present. The
 * first id it cannot find ends the search and raises a NullPointerException naming it. The binding
 * holds only these view references, fixed at construction, and adds no behavior of its own.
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

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityHistoryListBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is typed LinearLayout because bind casts the given view to that
   * class after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and never null, since bind rejects any missing view before the
   * constructor runs. Field names follow the ids, so btn_check_all becomes btnCheckAll.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView btnCheckAll;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView noDataDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so bind is the only creator and its null checks cover every argument.
   */
  private ActivityHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView btnCheckAll,
      @NonNull TextView btnDelete, @NonNull LinearLayout layoutEdit, @NonNull LinearLayout noData,
      @NonNull TextView noDataDesc, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent,
      @NonNull View topStatusBar, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnCheckAll = btnCheckAll;
    this.btnDelete = btnDelete;
    this.layoutEdit = layoutEdit;
    this.noData = noData;
    this.noDataDesc = noDataDesc;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). No container generates layout parameters for the root,
   * and the caller decides where getRoot is placed.
   */
  @NonNull
  public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's own root, which bind needs.
    // Attaching separately below has the same effect as attachToRoot true.
    View root = inflater.inflate(R.layout.activity_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name
    // whichever view was missing.
    int id;
    // A break from any check below jumps past the constructor straight to the throw. Later ids are
    // never searched, so two missing views give one error naming whichever comes first in this
    // order.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_check_all;
      TextView btnCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAll == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_desc;
      TextView noDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (noDataDesc == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // title_content is also looked up by the group info binding. Each lookup is confined to its
      // own rootView, so the shared name does not mix views between layouts.
      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The LinearLayout cast is the last
      // point at which bind can fail.
      return new ActivityHistoryListBinding((LinearLayout) rootView, backBtn, btnCheckAll,
          btnDelete, layoutEdit, noData, noDataDesc, recyclerView, srLayout, titleContent,
          topStatusBar, tvRight);
    }
    // For example, if sr_layout is absent, id equals R.id.sr_layout here, and the message ends
    // with the resource name "…:id/sr_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
