/*
 * Wraps the activity_mine_download layout in a typed holder of its LinearLayout root plus two
 * required children: an ImageView and an AppCompatImageView. Both inflate overloads build the view
 * tree and pass it to bind, and only bind resolves the children and calls the private constructor.
 * Every reference is final, so the object needs no further setup once returned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityMineDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadJson;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityMineDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadJson, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.downloadJson = downloadJson;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because attaching there
    // would make it return the parent rather than the layout root that bind needs; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so breaking out of this block leaves it at the first
    // child not found, and the code below reports that one.
    missingId: {
      id = R.id.downloadJson;
      ImageView downloadJson = ViewBindings.findChildViewById(rootView, id);
      if (downloadJson == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      return new ActivityMineDownloadBinding((LinearLayout) rootView, downloadJson, titleGoback);
    }
    // getResourceName gives the package:type/entry form, so a missing title_goback yields a
    // message ending in its id/title_goback name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
