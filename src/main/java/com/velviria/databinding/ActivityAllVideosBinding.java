/*
 * Binds the activity_all_videos layout, a ConstraintLayout root holding back, more and search
 * image views, a title text, a RecyclerRefreshLayout and an included layout that gets its own
 * binding. The inflate overloads build the tree and delegate to bind. bind finds each view by ID
 * in order, aborts on the first missing one, and hands the references to the private constructor.
 * The view under rcvContent is exposed as a LayoutRecycleviewWithNoDataBinding rather than a raw
 * view, so callers reach its inner views through that object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityAllVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Nested binding created in bind from the view found under the rcvContent ID.
   */
  @NonNull
  public final LayoutRecycleviewWithNoDataBinding rcvContent;

  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  private ActivityAllVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivSearch,
      @NonNull LayoutRecycleviewWithNoDataBinding rcvContent,
      @NonNull RecyclerRefreshLayout refresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.rcvContent = rcvContent;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the returned root is the inflated view, not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the failed lookup's ID, which the code after the block uses for the
    // error message.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rcvContent;
      View rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }
      // The nested bind looks up the included view's inner views; nothing here catches what it
      // throws, and it runs before refresh and tvTitle are checked.
      LayoutRecycleviewWithNoDataBinding binding_rcvContent = LayoutRecycleviewWithNoDataBinding.bind(rcvContent);

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAllVideosBinding((ConstraintLayout) rootView, ivBack, ivMore, ivSearch,
          binding_rcvContent, refresh, tvTitle);
    }
    // Converts the first missing ID into its resource name, for example one ending in id/tvTitle,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
