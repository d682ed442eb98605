package com.quaviza.activity.course;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.velviria.R;

public class CourseSelectActivity_ViewBinding implements Unbinder {
  private CourseSelectActivity target;

  private View titleGoback;

  public CourseSelectActivity_ViewBinding(CourseSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseSelectActivity_ViewBinding(final CourseSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mMenuSearch = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'mMenuSearch'", ImageView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'mHeadView'", LinearLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
    titleGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
    target.dp3 = res.getDimensionPixelSize(R.dimen.dp2);
    target.dp6 = res.getDimensionPixelSize(R.dimen.dp6);
    target.dp8 = res.getDimensionPixelSize(R.dimen.dp8);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
    target.dp24 = res.getDimensionPixelSize(R.dimen.dp21);
    target.contentSize = res.getDimension(R.dimen.page_content2);
  }

  @Override
  public void unbind() {
    CourseSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuSearch = null;
    target.mHeadView = null;
    target.mAppbar = null;
    target.mRecyclerView = null;
    target.mMainContent = null;
    target.mSwipeLayout = null;

    titleGoback.setOnClickListener(null);
    titleGoback = null;
  }
}
