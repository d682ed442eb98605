/*
 * Binds the title text and three ImageViews of SelectAlarmTypeActivity into its fields, then nulls
 * them on unbind. The one-argument constructor passes the window's decor view to the two-argument
 * one, which does all the lookups. A missing id or wrong view type throws there.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class SelectAlarmTypeActivity_ViewBinding implements Unbinder {
  private SelectAlarmTypeActivity target;

  public SelectAlarmTypeActivity_ViewBinding(SelectAlarmTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAlarmTypeActivity_ViewBinding(SelectAlarmTypeActivity target, View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    // The three select views are bound as ImageView, so a view under these ids that is not
    // assignable to ImageView fails the typed lookup.
    target.mArticleSelect = Utils.findRequiredViewAsType(source, R.id.article_select, "field 'mArticleSelect'", ImageView.class);
    target.mAudioSelect = Utils.findRequiredViewAsType(source, R.id.audio_select, "field 'mAudioSelect'", ImageView.class);
    target.mProgramSelect = Utils.findRequiredViewAsType(source, R.id.program_select, "field 'mProgramSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectAlarmTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mArticleSelect = null;
    target.mAudioSelect = null;
    target.mProgramSelect = null;
  }
}
