/*
 * Binds the activity_user_groups layout to typed fields for its button, list, refresh layout and
 * title bar views. inflate creates the view tree, optionally attaches it to a parent, then defers
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent. The root itself must be a KeyboardListenRelativeLayout and serves as both
 * rootView and keyboardRelativeLayout, so those two fields hold the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public final class ActivityUserGroupsBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenRelativeLayout rootView;

  @NonNull
  public final Button btCreateGroup;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final KeyboardListenRelativeLayout keyboardRelativeLayout;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityUserGroupsBinding(@NonNull KeyboardListenRelativeLayout rootView,
      @NonNull Button btCreateGroup, @NonNull KeyboardListenRelativeLayout keyboardRelativeLayout,
      @NonNull ListView listview, @NonNull SwipyRefreshLayout srlLayout,
      @NonNull RelativeLayout title, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.btCreateGroup = btCreateGroup;
    this.keyboardRelativeLayout = keyboardRelativeLayout;
    this.listview = listview;
    this.srlLayout = srlLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public KeyboardListenRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_groups, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGroupsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bt_create_group;
      // findChildViewById returns null when no view below rootView has the id, which is what each
      // check here relies on.
      Button btCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btCreateGroup == null) {
        break missingId;
      }

      // The cast comes right after the first lookup, so a root of the wrong type throws
      // ClassCastException before the remaining ids are checked, even if some of those are also
      // missing.
      KeyboardListenRelativeLayout keyboardRelativeLayout = (KeyboardListenRelativeLayout) rootView;

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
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
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      return new ActivityUserGroupsBinding((KeyboardListenRelativeLayout) rootView, btCreateGroup,
          keyboardRelativeLayout, listview, srlLayout, title, titleContent, titleGoback);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if the button
    // is found but the list is absent, the message names the listview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
