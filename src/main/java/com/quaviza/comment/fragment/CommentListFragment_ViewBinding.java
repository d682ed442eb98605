/*
 * Binds the views of the comment list fragment's layout into fields of CommentListFragment and
 * releases them again. The constructor looks up seven required views under a given source view and
 * stores them on the target. unbind clears those same fields and may be called only once.
 */
package com.quaviza.comment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  /**
   * source must be the fragment's inflated view, because there is no form that finds the views by
   * itself. Each lookup throws an exception naming the field if its id is not found, so removing
   * one of these ids from the layout breaks binding here.
   */
  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    this.target = target;

    // mNoData and mRootView are stored as plain View, so no type is checked for them.
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'mSrlLayout'", RecyclerRefreshLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mBtPublish'", CheckedTextView.class);
    target.mRealInputLayout = Utils.findRequiredViewAsType(source, R.id.real_input_layout, "field 'mRealInputLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentListFragment target = this.target;
    // Because this.target is nulled before the fields are cleared, a second unbind stops here with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoData = null;
    target.mRootView = null;
    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.mEtContent = null;
    target.mBtPublish = null;
    target.mRealInputLayout = null;
  }
}
