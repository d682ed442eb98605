/*
 * Binds the views of the activity_sentence_category layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and passes the new root to
 * bind. bind looks up each of the six required children by id in a fixed order and builds the
 * binding only when every one is found. The first missing view ends the lookup and is reported by
 * its resource name in a NullPointerException, so a returned binding never holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.velviria.R;

public final class ActivitySentenceCategoryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCategory;

  @NonNull
  public final TextView lastSync;

  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final ImageView syncData;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivitySentenceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button addCategory, @NonNull TextView lastSync,
      @NonNull SwipeMenuListView listView, @NonNull ImageView syncData,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.addCategory = addCategory;
    this.lastSync = lastSync;
    this.listView = listView;
    this.syncData = syncData;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets the parent supply layout params while
    // the flag alone decides attachment. The value passed on to bind is the inflated layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_sentence_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentenceCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported when several views are missing. For
    // example, if add_category is found but last_sync is not, id still holds R.id.last_sync at the
    // break.
    missingId: {
      id = R.id.add_category;
      Button addCategory = ViewBindings.findChildViewById(rootView, id);
      if (addCategory == null) {
        break missingId;
      }

      id = R.id.last_sync;
      TextView lastSync = ViewBindings.findChildViewById(rootView, id);
      if (lastSync == null) {
        break missingId;
      }

      id = R.id.listView;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sync_data;
      ImageView syncData = ViewBindings.findChildViewById(rootView, id);
      if (syncData == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivitySentenceCategoryBinding((LinearLayout) rootView, addCategory, lastSync,
          listView, syncData, titleContent, titleGoback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
