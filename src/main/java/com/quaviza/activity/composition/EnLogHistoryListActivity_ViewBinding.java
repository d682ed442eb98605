/*
 * Binds EnLogHistoryListActivity's views with ButterKnife. The constructor assigns six view
 * fields, among them a RecyclerView and a RecyclerRefreshLayout, and sends clicks on the right
 * text, the back button and the delete button to onViewClicked. unbind clears those fields and
 * listeners, and may run only once.
 */
package com.quaviza.activity.composition;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class EnLogHistoryListActivity_ViewBinding implements Unbinder {
  private EnLogHistoryListActivity target;

  private View viewDelete;
  private View viewRight;
  private View viewBackBtn;

  public EnLogHistoryListActivity_ViewBinding(EnLogHistoryListActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EnLogHistoryListActivity_ViewBinding(final EnLogHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    // This id is read from com.youdao.sdk.R, and the checkbox id below from cn.smssdk.R. Each
    // lookup succeeds only if those constants equal the ids in the activity's layout.
    view = Utils.findRequiredView(source, com.youdao.sdk.R.id.right, "field 'mRight' and method 'onViewClicked'");
    // mRight is both a field and a click target, so the one view found is cast for the field and
    // also given the listener.
    target.mRight = Utils.castView(view, com.youdao.sdk.R.id.right, "field 'mRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'mDateTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    // Kept as a plain View, so no type check is applied to it.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnLogHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any second unbind into the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mRight = null;
    target.mDateTitle = null;
    target.mCheckBox = null;
    target.mBottomLayout = null;

    // Removing each listener drops the captured reference to the activity held by the view.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
