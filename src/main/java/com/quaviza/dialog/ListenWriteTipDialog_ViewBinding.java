/*
 * Attaches a click handler to the close view of a ListenWriteTipDialog, forwarding each click to
 * the dialog's onClick, and detaches it on unbind. No view is stored on the dialog itself.
 */
package com.quaviza.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class ListenWriteTipDialog_ViewBinding implements Unbinder {
  private ListenWriteTipDialog target;

  /**
   * Kept only so unbind can remove the listener, since the dialog holds no reference to this view.
   */
  private View explainCloseView;

  public ListenWriteTipDialog_ViewBinding(final ListenWriteTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.explain_close, "method 'onClick'");
    explainCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    explainCloseView.setOnClickListener(null);
    explainCloseView = null;
  }
}
