/*
 * Connects an ExaminationFragment to its layout. The constructor finds three grid views and three
 * text views by id, then reads two colors from resources into fields of the fragment. unbind nulls
 * only the view fields and throws if it is called a second time.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.Scroll_GridView;
import com.velviria.R;

public class ExaminationFragment_ViewBinding implements Unbinder {
  private ExaminationFragment target;

  public ExaminationFragment_ViewBinding(ExaminationFragment target, View source) {
    this.target = target;

    target.mGridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'mGridView1'", Scroll_GridView.class);
    target.mGridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'mGridView2'", Scroll_GridView.class);
    target.mGridView3 = Utils.findRequiredViewAsType(source, R.id.gridView3, "field 'mGridView3'", Scroll_GridView.class);
    target.mTitleVideo = Utils.findRequiredViewAsType(source, R.id.title_video, "field 'mTitleVideo'", TextView.class);
    target.lastDay = Utils.findRequiredViewAsType(source, R.id.last_day, "field 'lastDay'", TextView.class);
    target.examData = Utils.findRequiredViewAsType(source, R.id.exam_data, "field 'examData'", TextView.class);

    // Colors are read once, at bind time, from the context of the source view.
    Context context = source.getContext();
    // These are primitive ints, so unbind leaves them as they are; only the view references are
    // cleared.
    target.textColorOrange = ContextCompat.getColor(context, R.color.text_color_orange);
    target.textColorBlue = ContextCompat.getColor(context, R.color.light_text_blue);
  }

  @Override
  public void unbind() {
    // The local copy lets the view fields be cleared after target is nulled, which marks the
    // binding as released.
    ExaminationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView1 = null;
    target.mGridView2 = null;
    target.mGridView3 = null;
    target.mTitleVideo = null;
    target.lastDay = null;
    target.examData = null;
  }
}
