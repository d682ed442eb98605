/*
 * Connects a FriendAddFragment to its layout. The views include a search input with its clear and
 * search controls, four setting rows, a pull-to-refresh result list and a frame container. The
 * constructor stores each one in a fragment field, and unbind clears them all. No listeners are
 * set here, so unbind removes none.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.widget.SettingItemView;
import com.velviria.R;

public class FriendAddFragment_ViewBinding implements Unbinder {
  private FriendAddFragment target;

  public FriendAddFragment_ViewBinding(FriendAddFragment target, View source) {
    this.target = target;

    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    // The clear control must be an ImageView here, and the search control a TextView.
    target.mClearEdit = Utils.findRequiredViewAsType(source, R.id.clear_edit, "field 'mClearEdit'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
    // The four share rows use the project's SettingItemView, so their layout entries must be of
    // that class.
    target.mShareChat = Utils.findRequiredViewAsType(source, R.id.share_chat, "field 'mShareChat'", SettingItemView.class);
    target.mSharePhone = Utils.findRequiredViewAsType(source, R.id.share_phone, "field 'mSharePhone'", SettingItemView.class);
    target.mShareSina = Utils.findRequiredViewAsType(source, R.id.share_sina, "field 'mShareSina'", SettingItemView.class);
    target.mShareTencent = Utils.findRequiredViewAsType(source, R.id.share_tencent, "field 'mShareTencent'", SettingItemView.class);
    // The result list is the library's PullToRefreshListView wrapper, not a plain ListView.
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.result_listView, "field 'mResultListView'", PullToRefreshListView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // unbind throws if it is called again after target was cleared.
    FriendAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEtInput = null;
    target.mClearEdit = null;
    target.mSearch = null;
    target.mShareChat = null;
    target.mSharePhone = null;
    target.mShareSina = null;
    target.mShareTencent = null;
    target.mResultListView = null;
    target.mContainer = null;
  }
}
