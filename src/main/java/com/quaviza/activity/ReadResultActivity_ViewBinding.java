/*
 * Binds six text views of ReadResultActivity's layout into its fields and nulls them on unbind.
 * Lookups run against the given root view. Each one throws if the id is absent or the view isn't a
 * TextView, so a layout missing one of these ids fails at bind time rather than later on a null
 * field.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class ReadResultActivity_ViewBinding implements Unbinder {
  private ReadResultActivity target;

  public ReadResultActivity_ViewBinding(ReadResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadResultActivity_ViewBinding(ReadResultActivity target, View source) {
    this.target = target;

    target.mTopDesc = Utils.findRequiredViewAsType(source, R.id.topDesc, "field 'mTopDesc'", TextView.class);
    target.mWordSingleCount = Utils.findRequiredViewAsType(source, R.id.wordSingleCount, "field 'mWordSingleCount'", TextView.class);
    target.mTimeSingle = Utils.findRequiredViewAsType(source, R.id.timeSingle, "field 'mTimeSingle'", TextView.class);
    target.mWordTotalCount = Utils.findRequiredViewAsType(source, R.id.wordTotalCount, "field 'mWordTotalCount'", TextView.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", TextView.class);
    target.mRead = Utils.findRequiredViewAsType(source, R.id.read, "field 'mRead'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadResultActivity target = this.target;
    // Guards against unbinding twice. The field is cleared before the views, so the check trips on
    // the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopDesc = null;
    target.mWordSingleCount = null;
    target.mTimeSingle = null;
    target.mWordTotalCount = null;
    target.mSign = null;
    target.mRead = null;
  }
}
