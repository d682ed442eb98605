/*
 * Binds the views of the act_ai_sentence_history layout into one object of typed references.
 * Callers either inflate the layout through an inflate method, which ends in bind, or pass an
 * already inflated view straight to bind. bind looks up four child views by id in a fixed order
 * and throws at the first one that is absent, so an object is only built when every field can be
 * filled.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActAiSentenceHistoryBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to ConstraintLayout, so a root of any other type fails
   * there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView recyclerView;

  public final RecyclerRefreshLayout srlRefresh;

  public final RelativeLayout title;

  private ActAiSentenceHistoryBinding(ConstraintLayout rootView, ImageView ivClose,
      RecyclerView recyclerView, RecyclerRefreshLayout srlRefresh, RelativeLayout title) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.srlRefresh = srlRefresh;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActAiSentenceHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActAiSentenceHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so bind gets the same root view
    // either way. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.act_ai_sentence_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActAiSentenceHistoryBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      RecyclerRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActAiSentenceHistoryBinding((ConstraintLayout) rootView, ivClose, recyclerView,
          srlRefresh, title);
    }
    // Example: if ivClose is found but recyclerView is not, id still holds R.id.recyclerView here,
    // so the message ends with that id's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
