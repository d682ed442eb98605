/*
 * Connects an ArticleCollectFragment to its layout. The constructor finds each view by id under
 * source and stores it in a field of the fragment, and unbind later sets those same fields back to
 * null. The binding keeps the fragment in target between the two calls. Calling unbind a second
 * time finds target already null and throws.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ArticleCollectFragment_ViewBinding implements Unbinder {
  private ArticleCollectFragment target;

  public ArticleCollectFragment_ViewBinding(ArticleCollectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source, and the typed form also fails if the
    // view is not of the given class. A layout mismatch therefore shows up at bind time, not later
    // as a null field.
    target.mRandomPlay = Utils.findRequiredViewAsType(source, R.id.random_play, "field 'mRandomPlay'", TextView.class);
    target.mEditList = Utils.findRequiredViewAsType(source, R.id.edit_list, "field 'mEditList'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoArticle = Utils.findRequiredViewAsType(source, R.id.no_article, "field 'mNoArticle'", TextView.class);
    // The toolbar is taken as a plain View with no cast, so any view kind under that id is
    // accepted.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mSelectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_checkBox, "field 'mSelectCheckBox'", CheckBox.class);
    target.mPwSelectAll = Utils.findRequiredViewAsType(source, R.id.pw_select_all, "field 'mPwSelectAll'", RelativeLayout.class);
    target.mPwDelete = Utils.findRequiredViewAsType(source, R.id.pw_delete, "field 'mPwDelete'", TextView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before target is cleared, so its view fields can still be
    // nulled once the binding has let go of it.
    ArticleCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRandomPlay = null;
    target.mEditList = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mNoArticle = null;
    target.mToolbar = null;
    target.mSelectCheckBox = null;
    target.mPwSelectAll = null;
    target.mPwDelete = null;
    target.mBottomBtn = null;
  }
}
