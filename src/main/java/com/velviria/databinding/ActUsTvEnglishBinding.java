/*
 * Binds the act_us_tv_english layout, whose root is a ConstraintLayout, so getRoot and the cast in
 * bind use that type. inflate expands the layout and calls bind. bind resolves six child views by
 * id in the order ivAiKeke, ivBack, ivSearch, rcvCategory, sr_layout, tvTitle, and builds the
 * binding from them. The first view not found stops the lookup with a NullPointerException naming
 * its resource.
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

public final class ActUsTvEnglishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generically typed view, so the real type check happens at the
   * assignment in bind. A view of another class under ivAiKeke fails there with
   * ClassCastException, not NullPointerException.
   */
  @NonNull
  public final DraggableImageView ivAiKeke;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ActUsTvEnglishBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraggableImageView ivAiKeke, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull RecyclerView rcvCategory,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAiKeke = ivAiKeke;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rcvCategory = rcvCategory;
    this.srLayout = srLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUsTvEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params, with attachToRoot false. addView then
   * attaches the root when asked, before bind runs.
   */
  @NonNull
  public static ActUsTvEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_us_tv_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUsTvEnglishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in declaration order. If ivSearch and tvTitle were both missing, ivSearch
    // would be reported and tvTitle never tried.
    missingId: {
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

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the sibling bindings, the root is cast to ConstraintLayout; a LinearLayout root
      // here would throw ClassCastException.
      return new ActUsTvEnglishBinding((ConstraintLayout) rootView, ivAiKeke, ivBack, ivSearch,
          rcvCategory, srLayout, tvTitle);
    }
    // The failed id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
