/*
 * Binds the act_daily_picks_list layout: a ConstraintLayout root holding six required children,
 * including a DraggableImageView and the imported RecyclerRefreshLayout. inflate creates the tree
 * detached and optionally attaches it before bind resolves the children. bind either returns a
 * binding with every field set or throws on the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.ai.views.DraggableImageView;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActDailyPicksListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraggableImageView ivAiKeke;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed ConstraintLayout like the root but resolved separately by id. It is a different view
   * from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutAiKeke;

  @NonNull
  public final RecyclerView rcvChapter;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  private ActDailyPicksListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraggableImageView ivAiKeke, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout layoutAiKeke, @NonNull RecyclerView rcvChapter,
      @NonNull RecyclerRefreshLayout refreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAiKeke = ivAiKeke;
    this.ivBack = ivBack;
    this.layoutAiKeke = layoutAiKeke;
    this.rcvChapter = rcvChapter;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDailyPicksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDailyPicksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is this layout's root, which bind
    // needs, rather than the parent. The parent, when given, still sets layout params.
    View root = inflater.inflate(R.layout.act_daily_picks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDailyPicksListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // ivAiKeke is checked first, so a layout missing it reports that id even if later views are
      // missing too. For example, with ivAiKeke and tvTitle both gone, the message names ivAiKeke
      // and no further lookup runs.
      id = R.id.ivAiKeke;
      DraggableImageView ivAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (ivAiKeke == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAiKeke;
      ConstraintLayout layoutAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiKeke == null) {
        break missingId;
      }

      id = R.id.rcvChapter;
      RecyclerView rcvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rcvChapter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RecyclerRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded when this line runs. The cast needs the layout root to be a
      // ConstraintLayout, otherwise it throws a ClassCastException.
      return new ActDailyPicksListBinding((ConstraintLayout) rootView, ivAiKeke, ivBack,
          layoutAiKeke, rcvChapter, refreshLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
