/*
 * Looks up six views of a CourseMoreDialog layout, stores them on the dialog, and nulls them on
 * unbind. No click handlers are attached here, so any listeners on these views are set elsewhere.
 */
package com.quaviza.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class CourseMoreDialog_ViewBinding implements Unbinder {
  private CourseMoreDialog target;

  public CourseMoreDialog_ViewBinding(CourseMoreDialog target, View source) {
    this.target = target;

    // Two views are typed as TextView and four as LinearLayout. If the view at one of these ids
    // has another class, the lookup fails with IllegalStateException.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mCourseMsg = Utils.findRequiredViewAsType(source, R.id.course_msg, "field 'mCourseMsg'", LinearLayout.class);
    target.mDownloadAll = Utils.findRequiredViewAsType(source, R.id.download_all, "field 'mDownloadAll'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", LinearLayout.class);
    target.mUnConnection = Utils.findRequiredViewAsType(source, R.id.unConnection, "field 'mUnConnection'", LinearLayout.class);
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'mAttention'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseMoreDialog target = this.target;
    // Nulling this.target before the field loop makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mCourseMsg = null;
    target.mDownloadAll = null;
    target.mShare = null;
    target.mUnConnection = null;
    target.mAttention = null;
  }
}
