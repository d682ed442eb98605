/*
 * Connects a HomeDownLoadListFragment to its layout. The offline list's item clicks are passed to
 * onItemClieck with only the position. The info view's clicks call onViewClick with no arguments.
 * Both views are also kept in this binding, so unbind can remove their listeners after it nulls
 * the fragment's fields.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class HomeDownLoadListFragment_ViewBinding implements Unbinder {
  private HomeDownLoadListFragment target;

  private View offlineListView;

  private View infoView;

  public HomeDownLoadListFragment_ViewBinding(final HomeDownLoadListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.offline_list, "field 'offlineList' and method 'onItemClieck'");
    target.offlineList = Utils.castView(view, R.id.offline_list, "field 'offlineList'", ListView.class);
    offlineListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClieck(p2);
      }
    });
    target.ivNoDownload = Utils.findRequiredViewAsType(source, R.id.iv_no_download, "field 'ivNoDownload'", TextView.class);
    // The info view is stored untyped and uses a debouncing click listener.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'mInfo' and method 'onViewClick'");
    target.mInfo = view;
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeDownLoadListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offlineList = null;
    target.ivNoDownload = null;
    target.mInfo = null;

    ((AdapterView<?>) offlineListView).setOnItemClickListener(null);
    offlineListView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
