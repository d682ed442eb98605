/*
 * Binds seven views of a writing screen into a WritingFragment: two TextViews, an ImageView, a
 * LinearLayout and three ExtractWordEditText views. Every id must be present under source with the
 * matching widget type, or construction throws. unbind nulls all seven fields and can run only
 * once per binding.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.smssdk.R;

import com.quaviza.widget.ExtractWordEditText;

public class WritingFragment_ViewBinding implements Unbinder {
  private WritingFragment target;

  public WritingFragment_ViewBinding(WritingFragment target, View source) {
    this.target = target;

    // R here is cn.smssdk.R, so only title is looked up through it. The other ids are spelled out
    // as com.velviria.R.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // desc, example and exampleAnalyze must each be ExtractWordEditText views in the layout, or
    // binding throws for that field.
    target.mDesc = Utils.findRequiredViewAsType(source, com.velviria.R.id.desc, "field 'mDesc'", ExtractWordEditText.class);
    // The field keeps its own spelling, mImageViwe, and is bound to the imageView id.
    target.mImageViwe = Utils.findRequiredViewAsType(source, com.velviria.R.id.imageView, "field 'mImageViwe'", ImageView.class);
    target.mShowExample = Utils.findRequiredViewAsType(source, com.velviria.R.id.showExample, "field 'mShowExample'", TextView.class);
    target.mLlExample = Utils.findRequiredViewAsType(source, com.velviria.R.id.ll_example, "field 'mLlExample'", LinearLayout.class);
    target.mExample = Utils.findRequiredViewAsType(source, com.velviria.R.id.example, "field 'mExample'", ExtractWordEditText.class);
    target.mExampleAnalyze = Utils.findRequiredViewAsType(source, com.velviria.R.id.exampleAnalyze, "field 'mExampleAnalyze'", ExtractWordEditText.class);
  }

  @Override
  public void unbind() {
    WritingFragment target = this.target;
    // A repeated unbind throws here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDesc = null;
    target.mImageViwe = null;
    target.mShowExample = null;
    target.mLlExample = null;
    target.mExample = null;
    target.mExampleAnalyze = null;
  }
}
