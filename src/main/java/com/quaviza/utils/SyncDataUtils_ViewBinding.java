/*
 * Wires the view fields of a SyncDataUtils object to views found by id under a source view,
 * checking that each exists and has its declared type, and later clears those same fields.
 */
package com.quaviza.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class SyncDataUtils_ViewBinding implements Unbinder {
  private SyncDataUtils target;

  /**
   * Binding happens in the constructor, so the target's fields are usable as soon as this object
   * exists; a missing id or wrong view class makes the ButterKnife lookup throw.
   */
  public SyncDataUtils_ViewBinding(SyncDataUtils target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'mTvArticle'", TextView.class);
    target.mTvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'mTvProgram'", TextView.class);
    target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvCancer = Utils.findRequiredViewAsType(source, R.id.tv_cancer, "field 'mTvCancer'", TextView.class);
  }

  @Override
  public void unbind() {
    SyncDataUtils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail at the check above, while the local
    // copy still lets the fields below be cleared.
    this.target = null;

    target.mProgressBar = null;
    target.mTvArticle = null;
    target.mTvProgram = null;
    target.mTvHistory = null;
    target.mTvWord = null;
    target.mTvCourse = null;
    target.mTvCancer = null;
  }
}
