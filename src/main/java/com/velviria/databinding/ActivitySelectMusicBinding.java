/*
 * Inflates activity_select_music and binds its LinearLayout root with five required children: an
 * icon, a ListView and three text views. The inflate overloads delegate to bind. bind looks each
 * child up by id in field order and creates the binding only when all are found; otherwise it
 * throws with the name of the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

@SuppressWarnings("all")
public final class ActivitySelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the ListView found under the listView id. That id is written in camelCase, unlike the
   * underscored no_data ids below.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noDataDesc;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final TextView titleDesc;

  private ActivitySelectMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ListView listView, @NonNull TextView noDataDesc, @NonNull TextView noDataTitle,
      @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.icon = icon;
    this.listView = listView;
    this.noDataDesc = noDataDesc;
    this.noDataTitle = noDataTitle;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is created detached and attached only by addView below, so attachToParent alone decides
    // whether parent gains a child.
    View root = inflater.inflate(R.layout.activity_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if icon and listView exist but no_data_desc
    // does not, id becomes R.id.no_data_desc, and no_data_title and title_desc are left unchecked.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_data_desc;
      TextView noDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (noDataDesc == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // Every child is known to be non-null here, and the root is cast to LinearLayout; a root of
      // another class throws ClassCastException.
      return new ActivitySelectMusicBinding((LinearLayout) rootView, icon, listView, noDataDesc,
          noDataTitle, titleDesc);
    }
    // id still holds the failed lookup, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
