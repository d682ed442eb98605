/*
 * Binds the header_empty_attention layout: a LinearLayout root with a TextView, actionMaster, and
 * a nested LinearLayout, emptyContentLayout. Inflation goes through bind, which resolves both
 * views by ID and stores them in final fields. If either is absent, bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class HeaderEmptyAttentionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView actionMaster;

  public final LinearLayout emptyContentLayout;

  private HeaderEmptyAttentionBinding(LinearLayout rootView, TextView actionMaster,
      LinearLayout emptyContentLayout) {
    this.rootView = rootView;
    this.actionMaster = actionMaster;
    this.emptyContentLayout = emptyContentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add it to a
   * container.
   */
  public static HeaderEmptyAttentionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderEmptyAttentionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_empty_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderEmptyAttentionBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      TextView actionMaster = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_master);
      if (actionMaster == null) {
        id = R.id.action_master;
        break missingId;
      }
      // The nested LinearLayout must be found below the root. The root itself does not satisfy
      // this lookup, even though it has the same class.
      LinearLayout emptyContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.emptyContentLayout);
      if (emptyContentLayout == null) {
        id = R.id.emptyContentLayout;
        break missingId;
      }
      return new HeaderEmptyAttentionBinding((LinearLayout) rootView, actionMaster,
          emptyContentLayout);
    }
    // Reached only after one of the two breaks. If actionMaster is absent, emptyContentLayout is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
