/*
 * Binds CourseNineGridFragment to a view tree it is given. A FlowLayout, two TextViews and a
 * GridView go into fields, and the grid's item click and long click are forwarded to the fragment.
 * Four colors and three pixel sizes are read from resources into the fragment once, at bind time.
 * Unbind nulls the four view fields and removes the grid's two listeners, and leaves the color and
 * size fields as they are.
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

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public class CourseNineGridFragment_ViewBinding implements Unbinder {
  private CourseNineGridFragment target;

  private View gridView;

  /**
   * This is the only constructor; the fragment supplies its own root view, which must already
   * contain every id below or the lookup throws.
   */
  public CourseNineGridFragment_ViewBinding(final CourseNineGridFragment target, View source) {
    this.target = target;

    View view;
    target.mWordsLayout = Utils.findRequiredViewAsType(source, R.id.words_layout, "field 'mWordsLayout'", FlowLayout.class);
    target.mWordsChinese = Utils.findRequiredViewAsType(source, R.id.words_chinese, "field 'mWordsChinese'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gridView, "field 'mGridView', method 'onItemClick', and method 'onItemLongClick'");
    target.mGridView = Utils.castView(view, R.id.gridView, "field 'mGridView'", GridView.class);
    gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The fragment receives just the tapped cell view and its position; the parent and row id
        // are not passed on.
        target.onItemClick(p1, p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Whatever the fragment returns goes back to the grid. true marks the long press as
        // handled, so no item click fires after it.
        return target.onItemLongClick(p1);
      }
    });
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // Values are resolved against the source view's context, so pixel sizes follow its display
    // density; a 5dp dimension would be 10 pixels at density 2.0.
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
    CourseNineGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared first, and the listeners are then removed through the binding's
    // stored gridView, since the fragment's mGridView is null by that point.
    target.mWordsLayout = null;
    target.mWordsChinese = null;
    target.mGridView = null;
    target.mTvNext = null;

    ((AdapterView<?>) gridView).setOnItemClickListener(null);
    ((AdapterView<?>) gridView).setOnItemLongClickListener(null);
    gridView = null;
  }
}
