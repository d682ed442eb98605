/*
 * Wraps the views of the activity_program layout, a ConstraintLayout root holding a back button, a
 * DraggableImageView named ivAiKeke, a search icon, a RecyclerView, a RecyclerRefreshLayout and a
 * title text, in typed fields. inflate builds the view tree, and bind fetches the six children by
 * id. It returns a binding only when all are found and otherwise throws a NullPointerException
 * that names the first missing id.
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

public final class ActivityProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final DraggableImageView ivAiKeke;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  /**
   * The only constructor is private, so every binding passes through bind and callers get fields
   * that were each checked non-null.
   */
  private ActivityProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull DraggableImageView ivAiKeke,
      @NonNull AppCompatImageView menuSearch, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivAiKeke = ivAiKeke;
    this.menuSearch = menuSearch;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root; when attachToParent is
    // true the view is added to parent afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so leaving the block by break keeps the id of the
    // view that failed; e.g. if ivAiKeke is absent, only back_btn was found and the message names
    // ivAiKeke.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ivAiKeke;
      DraggableImageView ivAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (ivAiKeke == null) {
        break missingId;
      }

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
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

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityProgramBinding((ConstraintLayout) rootView, backBtn, ivAiKeke, menuSearch,
          recyclerView, srLayout, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
