/*
 * Wires MyselfFragment's nine view fields to the views of an inflated layout and clears them
 * again. inject looks up each id in source through the finder and casts the result to the field's
 * type, and reset sets the same nine fields back to null. MyselfFragment reaches this class
 * through ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView, so the fields
 * hold views only between those two calls.
 */
package com.quaviza.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

public class MyselfFragment$$ViewInjector<T extends MyselfFragment> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two finder calls. findRequiredView fails when the id is absent from source,
   * and castView fails when the view has another type. The quoted field name goes with both calls,
   * so the error can say which field was being bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download, "field 'mDownload'");
    target.mDownload = (TextView) finder.castView(view, R.id.download, "field 'mDownload'");
    view = finder.findRequiredView(source, R.id.connect, "field 'mConnect'");
    target.mConnect = (TextView) finder.castView(view, R.id.connect, "field 'mConnect'");
    view = finder.findRequiredView(source, R.id.history, "field 'mHistory'");
    target.mHistory = (TextView) finder.castView(view, R.id.history, "field 'mHistory'");
    view = finder.findRequiredView(source, R.id.study_tab, "field 'mStudyTab'");
    target.mStudyTab = (TextView) finder.castView(view, R.id.study_tab, "field 'mStudyTab'");
    view = finder.findRequiredView(source, R.id.my_posts, "field 'mMyPosts'");
    target.mMyPosts = (TextView) finder.castView(view, R.id.my_posts, "field 'mMyPosts'");
    view = finder.findRequiredView(source, R.id.word_category, "field 'mWordCategory'");
    target.mWordCategory = (TextView) finder.castView(view, R.id.word_category, "field 'mWordCategory'");
    view = finder.findRequiredView(source, R.id.program_count, "field 'mProgramCount'");
    target.mProgramCount = (TextView) finder.castView(view, R.id.program_count, "field 'mProgramCount'");
    view = finder.findRequiredView(source, R.id.more_program, "field 'mMoreProgram'");
    target.mMoreProgram = (TextView) finder.castView(view, R.id.more_program, "field 'mMoreProgram'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mDownload = null;
    target.mConnect = null;
    target.mHistory = null;
    target.mStudyTab = null;
    target.mMyPosts = null;
    target.mWordCategory = null;
    target.mProgramCount = null;
    target.mMoreProgram = null;
    target.mRecyclerView = null;
  }
}
