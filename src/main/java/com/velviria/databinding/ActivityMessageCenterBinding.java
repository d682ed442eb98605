/*
 * Binds the activity_message_center layout through view binding. inflate builds the view tree and
 * passes the root to bind. bind resolves six required views by ID, covering a
 * SwipeMenuRecyclerView, a SwipyRefreshLayout and the title bar views. It returns a holder only
 * when all six exist, and otherwise throws an exception naming the first missing ID. getRoot
 * exposes the root as a LinearLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuRecyclerView;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView recyclerview;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  @NonNull
  public final RelativeLayout title;

  /**
   * Typed as CheckedTextView, as is titleCother, so the layout must use that class, or a subclass,
   * for these IDs.
   */
  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final CheckedTextView titleCother;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Private; bind is the only caller, so every field has been checked for null before it is
   * stored.
   */
  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView recyclerview, @NonNull SwipyRefreshLayout srlLayout,
      @NonNull RelativeLayout title, @NonNull CheckedTextView titleContent,
      @NonNull CheckedTextView titleCother, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.srlLayout = srlLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.titleCother = titleCother;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the layout root; attaching afterwards
    // keeps the parent's layout params. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails leaves id set to the missing ID and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.recyclerview;
      // The generic lookup infers SwipeMenuRecyclerView from the assignment; a view of another
      // class under this ID throws ClassCastException rather than breaking to the error path.
      SwipeMenuRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SwipyRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_cother;
      CheckedTextView titleCother = ViewBindings.findChildViewById(rootView, id);
      if (titleCother == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast assumes a LinearLayout.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, recyclerview, srlLayout,
          title, titleContent, titleCother, titleGoback);
    }
    // Turns the int ID into its resource name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not an IllegalStateException, so callers must catch that
    // exact type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
