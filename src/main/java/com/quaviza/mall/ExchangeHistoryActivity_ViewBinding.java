/*
 * Binds the refresh layout, list, empty-state view and back button of an ExchangeHistoryActivity.
 * It sends back-button clicks to onViewClick and reads a divider color once while binding.
 */
package com.quaviza.mall;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
  private ExchangeHistoryActivity target;

  private View backBtnView;

  public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeHistoryActivity_ViewBinding(final ExchangeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The refresh layout and list are type-checked, while layoutNoData is stored as a plain View.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", RecyclerRefreshLayout.class);
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvHistory'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Resolves the color through the context of source. The result is a plain int, so unbind has
    // nothing to clear for it.
    target.colorDivider = ContextCompat.getColor(source.getContext(), R.color.skin_background_outer);
  }

  @Override
  public void unbind() {
    ExchangeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcvHistory = null;
    target.layoutNoData = null;

    // Only the back button got a listener, so it is the only one removed here.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
