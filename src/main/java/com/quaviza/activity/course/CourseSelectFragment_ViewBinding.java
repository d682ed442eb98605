package com.quaviza.activity.course;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class CourseSelectFragment_ViewBinding implements Unbinder {
  private CourseSelectFragment target;

  public CourseSelectFragment_ViewBinding(CourseSelectFragment target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'mHeadView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp8 = res.getDimensionPixelSize(R.dimen.dp8);
    target.dp24 = res.getDimensionPixelSize(R.dimen.dp21);
    target.contentSize = res.getDimension(R.dimen.page_content2);
  }

  @Override
  public void unbind() {
    CourseSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
