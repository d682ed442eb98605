/*
 * Connects the fragment_article_speech_ranking layout, which has a ConstraintLayout root, to an
 * included sub-layout and a RecyclerRefreshLayout. bind first finds the include and wraps it in
 * LayoutRecycleviewWithNoDataBinding, then finds the refresh view. Either lookup can stop
 * construction with an exception naming the missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentArticleSpeechRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRecycleviewWithNoDataBinding rcvContent;

  /**
   * The type comes from the com.evbedor.lib.widget package, so the view with id refresh in the
   * layout must be that class or the assignment in bind fails.
   */
  @NonNull
  public final RecyclerRefreshLayout refresh;

  private FragmentArticleSpeechRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecycleviewWithNoDataBinding rcvContent,
      @NonNull RecyclerRefreshLayout refresh) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleSpeechRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleSpeechRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_speech_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleSpeechRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This layout uses the id rcvContent, a different resource from the rcv_content used by the
      // reading-list binding, although both bind the same nested binding class.
      id = R.id.rcvContent;
      View rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }
      // The nested binding is built before refresh is looked up. If refresh is then missing, this
      // object is dropped and the exception names refresh.
      LayoutRecycleviewWithNoDataBinding binding_rcvContent = LayoutRecycleviewWithNoDataBinding.bind(rcvContent);

      // Reusing id here is what lets the shared error path report refresh instead of rcvContent.
      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Both children are known to be non-null here, and the root cast is the last check.
      return new FragmentArticleSpeechRankingBinding((ConstraintLayout) rootView, binding_rcvContent,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
