/*
 * Binds the home_offline_pager layout: a RelativeLayout root with a ListView, a TextView and a
 * nested RelativeLayout. inflate creates and optionally attaches the tree, then passes it to bind.
 * bind resolves the three children in order and throws on the first missing ID, so a returned
 * binding has all three set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class HomeOfflinePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView; the layout's view with ID iv_no_download must be a TextView, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivNoDownload;

  @NonNull
  public final ListView offlineList;

  @NonNull
  public final RelativeLayout tvInfo;

  private HomeOfflinePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivNoDownload, @NonNull ListView offlineList,
      @NonNull RelativeLayout tvInfo) {
    this.rootView = rootView;
    this.ivNoDownload = ivNoDownload;
    this.offlineList = offlineList;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOfflinePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOfflinePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_offline_pager, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOfflinePagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_no_download;
      TextView ivNoDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDownload == null) {
        break missingId;
      }

      id = R.id.offline_list;
      ListView offlineList = ViewBindings.findChildViewById(rootView, id);
      if (offlineList == null) {
        break missingId;
      }

      id = R.id.tv_info;
      RelativeLayout tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, and is reached only after all three lookups succeed.
      return new HomeOfflinePagerBinding((RelativeLayout) rootView, ivNoDownload, offlineList,
          tvInfo);
    }
    // The message names iv_no_download, offline_list or tv_info, whichever is absent first in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
