/*
 * Binds CourseNineFragment to a view tree it is given. Three TextViews and a GridView go into
 * fields, the grid's item click and long click go to the fragment, and four colors and three pixel
 * sizes are read from resources into fields once at bind time. Only the grid holds listeners, so
 * unbind clears that one view and nulls the view fields. The color and size fields keep their
 * values.
 */
package com.quaviza.activity.course.c2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class CourseNineFragment_ViewBinding implements Unbinder {
  private CourseNineFragment target;

  private View gridView;

  /**
   * This is the only constructor, and it takes a source view; the fragment passes its own root,
   * which must already hold every id below.
   */
  public CourseNineFragment_ViewBinding(final CourseNineFragment target, View source) {
    this.target = target;

    View view;
    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", TextView.class);
    target.mWordsChinese = Utils.findRequiredViewAsType(source, R.id.words_chinese, "field 'mWordsChinese'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gridView, "field 'mGridView', method 'onItemClick', and method 'onItemLongClick'");
    target.mGridView = Utils.castView(view, R.id.gridView, "field 'mGridView'", GridView.class);
    gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked cell view and its position reach the fragment; the parent and row id
        // are dropped.
        target.onItemClick(p1, p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The fragment's result is passed back as is. Returning true consumes the long press, so
        // no ordinary item click follows it.
        return target.onItemLongClick(p1);
      }
    });
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // Colors and sizes come from the source view's context, so pixel sizes use that context's
    // display metrics; for example, a 5dp dimension becomes 10 pixels at density 2.0.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.transparentColor = ContextCompat.getColor(context, R.color.transparent);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.textErrorColor = ContextCompat.getColor(context, R.color.red);
    target.textRightColor = ContextCompat.getColor(context, R.color.text_color_green);
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
    target.dp3 = res.getDimensionPixelSize(R.dimen.dp2);
    target.courseEnSize = res.getDimensionPixelSize(R.dimen.course_en);
  }

  @Override
  public void unbind() {
    CourseNineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first. The listeners are then removed through the binding's own
    // gridView reference, which does not depend on the fragment's mGridView, now null.
    target.mTextEn = null;
    target.mWordsChinese = null;
    target.mGridView = null;
    target.mTvNext = null;

    ((AdapterView<?>) gridView).setOnItemClickListener(null);
    ((AdapterView<?>) gridView).setOnItemLongClickListener(null);
    gridView = null;
  }
}
