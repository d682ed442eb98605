/*
 * Binds the fragment_conversation layout and exposes its RecyclerRefreshLayout as a field. For the
 * rcvContent child it holds a nested binding rather than a bare view. inflate creates the tree and
 * calls bind, which looks up both ids and throws naming the first missing one.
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

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the LayoutRecycleviewWithNoDataBinding that bind builds from the view with id
   * rcvContent, not that view itself.
   */
  @NonNull
  public final LayoutRecycleviewWithNoDataBinding rcvContent;

  @NonNull
  public final RecyclerRefreshLayout refresh;

  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcvContent;
      // The child is looked up as a plain View because only its presence is checked here. Its
      // contents are handled by the nested bind call that follows.
      View rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }
      // The nested bind runs before refresh is looked up. If it throws, the refresh check never
      // happens.
      LayoutRecycleviewWithNoDataBinding binding_rcvContent = LayoutRecycleviewWithNoDataBinding.bind(rcvContent);

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // throws a ClassCastException here.
      return new FragmentConversationBinding((ConstraintLayout) rootView, binding_rcvContent,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
