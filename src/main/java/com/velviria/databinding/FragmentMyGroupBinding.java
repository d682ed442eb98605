/*
 * Binds the fragment_my_group layout to typed final fields: a LinearLayout root holding a
 * Scroll_GridView, a Scroll_Listview, a SwipyRefreshLayout, a BGABadgeLinearLayout and several
 * plain views. Both inflate overloads inflate the layout and call bind. bind resolves the seven
 * children in a fixed order and either returns a binding with every field set or throws naming the
 * first id it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.Scroll_GridView;
import com.quaviza.widget.Scroll_Listview;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.weiboview.BGABadgeLinearLayout;
import com.velviria.R;

public final class FragmentMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Scroll_GridView gridMyGroup;

  @NonNull
  public final LinearLayout groupNoticeLayout;

  @NonNull
  public final Scroll_Listview listviewHotGroup;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final BGABadgeLinearLayout weiboNotice;

  /**
   * Private, so bind is the only way to build an instance; it runs only after all seven lookups
   * have returned non-null.
   */
  private FragmentMyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Scroll_GridView gridMyGroup, @NonNull LinearLayout groupNoticeLayout,
      @NonNull Scroll_Listview listviewHotGroup, @NonNull SwipyRefreshLayout srlLayout,
      @NonNull TextView titleContent, @NonNull ImageView userIcon,
      @NonNull BGABadgeLinearLayout weiboNotice) {
    this.rootView = rootView;
    this.gridMyGroup = gridMyGroup;
    this.groupNoticeLayout = groupNoticeLayout;
    this.listviewHotGroup = listviewHotGroup;
    this.srlLayout = srlLayout;
    this.titleContent = titleContent;
    this.userIcon = userIcon;
    this.weiboNotice = weiboNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, and with no parent its XML
    // layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind; parent only
    // informs layout params. Attaching by hand needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup first records its id, so a break leaves id on the failing view. The order
    // matters for reporting: with grid_myGroup and user_icon both absent, only grid_myGroup is
    // named.
    missingId: {
      id = R.id.grid_myGroup;
      Scroll_GridView gridMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (gridMyGroup == null) {
        break missingId;
      }

      id = R.id.group_notice_layout;
      LinearLayout groupNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeLayout == null) {
        break missingId;
      }

      id = R.id.listview_hotGroup;
      Scroll_Listview listviewHotGroup = ViewBindings.findChildViewById(rootView, id);
      if (listviewHotGroup == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SwipyRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.weibo_notice;
      BGABadgeLinearLayout weiboNotice = ViewBindings.findChildViewById(rootView, id);
      if (weiboNotice == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentMyGroupBinding((LinearLayout) rootView, gridMyGroup, groupNoticeLayout,
          listviewHotGroup, srlLayout, titleContent, userIcon, weiboNotice);
    }
    // getResourceName expands the id to package:type/entry form, so a missing weibo_notice
    // produces a message ending in id/weibo_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
