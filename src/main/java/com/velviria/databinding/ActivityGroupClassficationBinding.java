/*
 * Gives typed access to the activity_group_classfication layout: its lewanCommonTitle container,
 * the PullToRefreshListView, the titleContent text and the titleGoback image. Callers start either
 * with an inflate overload or with bind on a view that is already inflated. Both paths end in
 * bind, which looks up each id in a fixed order and builds the instance only when all four views
 * are present. The resulting object holds final references, so it reflects the view tree as it was
 * when bind ran.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velviria.R;

public final class ActivityGroupClassficationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityGroupClassficationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull PullToRefreshListView listView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.lewanCommonTitle = lewanCommonTitle;
    this.listView = listView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupClassficationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller has to place it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupClassficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_classfication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupClassficationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both listView and title_goback are absent, the message
    // names only listView, the earlier one.
    missingId: {
      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      // Reached only when all four lookups returned non-null, which is what lets the fields carry
      // @NonNull.
      return new ActivityGroupClassficationBinding((LinearLayout) rootView, lewanCommonTitle,
          listView, titleContent, titleGoback);
    }
    // id still holds the lookup that failed, and the name has the form
    // "com.velviria:id/listView", which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
