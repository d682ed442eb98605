/*
 * Binds the downloaded-list screen's title bar, right and delete menus, sort control, loading
 * indicator, list view, select-all box and bottom delete bar into the activity, and nulls them in
 * unbind. Every lookup is required, so a layout missing any of the ten ids makes construction
 * throw IllegalStateException naming the field. No listeners are set here, and unbind throws on a
 * second call.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class DownloadSuccessListActivity_ViewBinding implements Unbinder {
  private DownloadSuccessListActivity target;

  public DownloadSuccessListActivity_ViewBinding(DownloadSuccessListActivity target) {
    // Searches the decor view, so bind only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadSuccessListActivity_ViewBinding(DownloadSuccessListActivity target, View source) {
    this.target = target;

    // The field name differs from the id: mBack is the view with id title_goback, so a rename on
    // either side needs the other checked.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.title_goback, "field 'mBack'", ImageView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mRightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'mRightMenu'", TextView.class);
    target.mDeleteMenu = Utils.findRequiredViewAsType(source, R.id.delete_menu, "field 'mDeleteMenu'", TextView.class);
    target.mSort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'mSort'", TextView.class);
    target.mFullscreenLoading = Utils.findRequiredViewAsType(source, R.id.fullscreen_loading, "field 'mFullscreenLoading'", ProgressBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // Must be a CheckBox; this binding attaches no checked-change listener to it.
    target.mAll = Utils.findRequiredViewAsType(source, R.id.all, "field 'mAll'", CheckBox.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
    target.mBottomAll = Utils.findRequiredViewAsType(source, R.id.bottom_all, "field 'mBottomAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadSuccessListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails the check above instead of touching a released
    // activity.
    this.target = null;

    target.mBack = null;
    target.mTitleContent = null;
    target.mRightMenu = null;
    target.mDeleteMenu = null;
    target.mSort = null;
    target.mFullscreenLoading = null;
    target.mListView = null;
    target.mAll = null;
    target.mDelete = null;
    target.mBottomAll = null;
  }
}
