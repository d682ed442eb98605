/*
 * Binds five views of StudyDifficultyActivity's layout, including a ListView and three text views,
 * into its fields, and unbind nulls them. The two-argument constructor can take any root view that
 * holds these ids. The one-argument form uses the activity window's decor view.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class StudyDifficultyActivity_ViewBinding implements Unbinder {
  private StudyDifficultyActivity target;

  public StudyDifficultyActivity_ViewBinding(StudyDifficultyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyDifficultyActivity_ViewBinding(StudyDifficultyActivity target, View source) {
    this.target = target;

    target.mTitleGoback = Utils.findRequiredViewAsType(source, R.id.title_goback, "field 'mTitleGoback'", ImageView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TextView.class);
    // Only the reference is bound; this binding sets no adapter or listener on the ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyDifficultyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind throws at the check above.
    this.target = null;

    target.mTitleGoback = null;
    target.mTitleContent = null;
    target.mRefresh = null;
    target.mListView = null;
    target.mNext = null;
  }
}
