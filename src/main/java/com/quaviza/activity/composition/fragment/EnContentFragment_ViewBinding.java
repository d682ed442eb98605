/*
 * Fills an EnContentFragment's content text view and image view from a given root view and nulls
 * both fields in unbind.
 */
package com.quaviza.activity.composition.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.lib.widget.ExtractWordTextView;
import com.youdao.sdk.R;

public class EnContentFragment_ViewBinding implements Unbinder {
  private EnContentFragment target;

  /**
   * There is no single-argument form; the caller passes the fragment's inflated root view.
   */
  public EnContentFragment_ViewBinding(EnContentFragment target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ExtractWordTextView.class);
    // The image id is read from cn.smssdk.R, not from the imported R.
    target.mImage = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnContentFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mImage = null;
  }
}
