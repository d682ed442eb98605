/*
 * Binds the pull_to_refresh_load_more layout: a FrameLayout root holding two LinearLayout
 * containers, a ProgressBar and a TextView. The inflate overloads create the view tree and pass
 * its root to bind, which finds the four children by id and builds the instance only when all are
 * present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PullToRefreshLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final LinearLayout llLoadMoreFinish;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final TextView tvLoadMore;

  private PullToRefreshLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLoadMore, @NonNull LinearLayout llLoadMoreFinish,
      @NonNull ProgressBar progressLoad, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.llLoadMore = llLoadMore;
    this.llLoadMoreFinish = llLoadMoreFinish;
    this.progressLoad = progressLoad;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation, so root stays the layout's own root for bind;
   * parent is required when attachToParent is true.
   */
  @NonNull
  public static PullToRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pull_to_refresh_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checking stops at the first missing child; for example, if ll_load_more_finish is absent, id
    // holds that id, progress_load and tv_load_more are not searched, and control goes to the
    // throw.
    missingId: {
      id = R.id.ll_load_more;
      LinearLayout llLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.ll_load_more_finish;
      LinearLayout llLoadMoreFinish = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreFinish == null) {
        break missingId;
      }

      id = R.id.progress_load;
      ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new PullToRefreshLoadMoreBinding((FrameLayout) rootView, llLoadMore, llLoadMoreFinish,
          progressLoad, tvLoadMore);
    }
    // getResourceName gives the full resource name of the last id tried, so the exception names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
