/*
 * Gives a PhotoTipActivity a debounced click handler on its back button that calls the no-argument
 * onViewClicked, and removes that handler in unbind, which throws if called a second time.
 */
package com.quaviza.activity.composition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class PhotoTipActivity_ViewBinding implements Unbinder {
  private PhotoTipActivity target;

  private View view7f0a00fd;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  public PhotoTipActivity_ViewBinding(PhotoTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoTipActivity_ViewBinding(final PhotoTipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the sibling bindings, the clicked view is not forwarded because this
        // onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
  }
}
