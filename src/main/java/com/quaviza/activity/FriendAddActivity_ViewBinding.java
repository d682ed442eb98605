/*
 * Binds the add-friend screen's title bar, search input with its clear and search controls, four
 * share items, pull-to-refresh result list and container into the activity, and nulls them in
 * unbind. None of these views gets a listener from this binding, so unbinding only drops the
 * eleven field references. Construction needs the activity's content view to exist, and unbind may
 * run only once.
 */
package com.quaviza.activity;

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

public class FriendAddActivity_ViewBinding implements Unbinder {
  private FriendAddActivity target;

  public FriendAddActivity_ViewBinding(FriendAddActivity target) {
    // Uses the decor view of the activity's window as the search root, so call this only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FriendAddActivity_ViewBinding(FriendAddActivity target, View source) {
    this.target = target;

    target.mTitleGoback = Utils.findRequiredViewAsType(source, R.id.title_goback, "field 'mTitleGoback'", ImageView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    // Must be an EditText; this binding adds no text watcher to it.
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mClearEdit = Utils.findRequiredViewAsType(source, R.id.clear_edit, "field 'mClearEdit'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
    // The four share items must be SettingItemView, and a layout view of another class with any of
    // these ids fails the type check at bind time.
    target.mShareChat = Utils.findRequiredViewAsType(source, R.id.share_chat, "field 'mShareChat'", SettingItemView.class);
    target.mSharePhone = Utils.findRequiredViewAsType(source, R.id.share_phone, "field 'mSharePhone'", SettingItemView.class);
    target.mShareSina = Utils.findRequiredViewAsType(source, R.id.share_sina, "field 'mShareSina'", SettingItemView.class);
    target.mShareTencent = Utils.findRequiredViewAsType(source, R.id.share_tencent, "field 'mShareTencent'", SettingItemView.class);
    // The field holds the pull-to-refresh wrapper view as found in the layout.
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.result_listView, "field 'mResultListView'", PullToRefreshListView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FriendAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails the check above and throws.
    this.target = null;

    target.mTitleGoback = null;
    target.mTitleContent = null;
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
