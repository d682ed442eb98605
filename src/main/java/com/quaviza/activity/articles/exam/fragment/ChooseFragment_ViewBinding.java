/*
 * Extends the shared analysis binding for ChooseFragment. After the base fields are bound, it
 * finds the fragment's own views, wires clicks on the picture view to onViewClicked and reads two
 * colors into int fields. Unbind clears the fragment's own view fields and the listener before
 * delegating to the base unbind, and a second call throws. The two color ints are not reset.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smssdk.R;

public class ChooseFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  /**
   * Separate from the base class's private target, though both refer to the same fragment; each
   * class clears only its own fields.
   */
  private ChooseFragment target;

  private View wordPicView;

  public ChooseFragment_ViewBinding(final ChooseFragment target, View source) {
    // Must come first: the base constructor binds the shared fields and throws if the layout lacks
    // any of them.
    super(target, source);
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTypeDesc = Utils.findRequiredViewAsType(source, com.velviria.R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    View view = Utils.findRequiredView(source, com.velviria.R.id.word_pic, "field 'mWordPic' and method 'onViewClicked'");
    target.mWordPic = Utils.castView(view, com.velviria.R.id.word_pic, "field 'mWordPic'", ImageView.class);
    wordPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExpandedImage = Utils.findRequiredViewAsType(source, com.velviria.R.id.expanded_image, "field 'mExpandedImage'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.velviria.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mResultText = Utils.findRequiredViewAsType(source, com.velviria.R.id.result_text, "field 'mResultText'", TextView.class);
    target.mErrorDivider = Utils.findRequiredView(source, com.velviria.R.id.error_divider, "field 'mErrorDivider'");
    target.mRightDivider = Utils.findRequiredView(source, com.velviria.R.id.right_divider, "field 'mRightDivider'");

    // Colors are resolved once from the view's context through ContextCompat, which applies that
    // context's theme on API 23 and later, and are stored as ARGB ints.
    Context context = source.getContext();
    target.colorGreen = ContextCompat.getColor(context, com.velviria.R.color.skin_text_green);
    target.colorRed = ContextCompat.getColor(context, com.velviria.R.color.menu_red);
  }

  @Override
  public void unbind() {
    ChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTypeDesc = null;
    target.mWordPic = null;
    target.mExpandedImage = null;
    target.mRecyclerView = null;
    target.mResultText = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;

    wordPicView.setOnClickListener(null);
    wordPicView = null;

    super.unbind();
  }
}
