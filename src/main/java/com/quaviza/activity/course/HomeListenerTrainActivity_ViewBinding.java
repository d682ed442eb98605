package com.quaviza.activity.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class HomeListenerTrainActivity_ViewBinding implements Unbinder {
  private HomeListenerTrainActivity target;

  private View backView;

  private View tvSwitchView;

  public HomeListenerTrainActivity_ViewBinding(HomeListenerTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeListenerTrainActivity_ViewBinding(final HomeListenerTrainActivity target,
      View source) {
    this.target = target;

    View view;
    target.topStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'topStatusBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickView'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvGradleName' and method 'onClickView'");
    target.tvGradleName = Utils.castView(view, R.id.tv_switch, "field 'tvGradleName'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", RecyclerRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeListenerTrainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topStatusBar = null;
    target.back = null;
    target.tvTitle = null;
    target.tvGradleName = null;
    target.recyclerView = null;
    target.srLayout = null;
    target.rlTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
