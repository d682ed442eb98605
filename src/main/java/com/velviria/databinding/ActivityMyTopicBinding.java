/*
 * Binds the views of the activity_my_topic layout to typed fields, so callers reach them without
 * repeated lookups. Callers either use an inflate overload, which inflates the layout and passes
 * the root to bind, or hand an already inflated root to bind directly. bind resolves the ten
 * required child ids in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first absent id. The instance holds nothing beyond these final
 * view references, so it can be kept for the life of the view tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velviria.R;

/**
 * Every public field can be marked non-null because the private constructor is reached only from
 * bind, after all lookups have succeeded.
 */
public final class ActivityMyTopicBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the given view to LinearLayout, so a layout whose
   * root is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionToolbar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CheckedTextView btAction;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final CheckBox cbSelAll;

  @NonNull
  public final FrameLayout flSelAll;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ViewPager vpPager;

  private ActivityMyTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionToolbar, @NonNull AppBarLayout appbar,
      @NonNull CheckedTextView btAction, @NonNull Button btDelete, @NonNull CheckBox cbSelAll,
      @NonNull FrameLayout flSelAll, @NonNull TabLayout tabs, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.actionToolbar = actionToolbar;
    this.appbar = appbar;
    this.btAction = btAction;
    this.btDelete = btDelete;
    this.cbSelAll = cbSelAll;
    this.flSelAll = flSelAll;
    this.tabs = tabs;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent, and
    // leaves attaching to the explicit addView below, which runs only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_my_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds that view's id; for example, if action_toolbar exists but appbar does not, id
    // equals R.id.appbar and the later views are never looked up.
    missingId: {
      id = R.id.action_toolbar;
      LinearLayout actionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionToolbar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_action;
      CheckedTextView btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.cb_sel_all;
      CheckBox cbSelAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelAll == null) {
        break missingId;
      }

      id = R.id.fl_sel_all;
      FrameLayout flSelAll = ViewBindings.findChildViewById(rootView, id);
      if (flSelAll == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ActivityMyTopicBinding((LinearLayout) rootView, actionToolbar, appbar, btAction,
          btDelete, cbSelAll, flSelAll, tabs, titleContent, titleGoback, vpPager);
    }
    // getResourceName gives the full package:type/entry form, so the message names exactly which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
