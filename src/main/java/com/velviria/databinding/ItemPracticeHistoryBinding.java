/*
 * Binds the three required child views of the item_practice_history layout (a CheckedTextView and
 * two TextViews under a RelativeLayout root) to final fields. Both inflate overloads create the
 * view tree and hand it to bind. bind looks each child up by id and either returns a complete
 * binding or throws, naming the first id it did not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemPracticeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView action;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private ItemPracticeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView action, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params for the root,
    // and attaching is done separately below, so the returned view is the inflated layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_practice_history, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id set to the
    // first view that was not found, checked in the order action, desc, title.
    missingId: {
      id = R.id.action;
      CheckedTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemPracticeHistoryBinding((RelativeLayout) rootView, action, desc, title);
    }
    // Gives a name such as "com.velviria:id/desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
