/*
 * Binds the views of a CourseDiffDialog layout into the dialog's fields and clears them again. The
 * constructor does all lookups against the given root view. It attaches no listeners, so unbind
 * only nulls references, and it may run once.
 */
package com.quaviza.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class CourseDiffDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private CourseDiffDialog target;

  public CourseDiffDialog_ViewBinding(CourseDiffDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view there
    // is not of the requested class. The layout must therefore contain all eight views with these
    // types.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rgNine = Utils.findRequiredViewAsType(source, R.id.rg_nine, "field 'rgNine'", RadioGroup.class);
    target.rgListener = Utils.findRequiredViewAsType(source, R.id.rg_listener, "field 'rgListener'", RadioGroup.class);
    target.rgRepeat = Utils.findRequiredViewAsType(source, R.id.rg_repeat, "field 'rgRepeat'", RadioGroup.class);
    target.btnNeg = Utils.findRequiredViewAsType(source, R.id.btn_neg, "field 'btnNeg'", Button.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.btnPos = Utils.findRequiredViewAsType(source, R.id.btn_pos, "field 'btnPos'", Button.class);
    target.lLayoutBg = Utils.findRequiredViewAsType(source, R.id.lLayout_bg, "field 'lLayoutBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseDiffDialog target = this.target;
    // A second unbind call fails here, because the field is nulled before the dialog's fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rgNine = null;
    target.rgListener = null;
    target.rgRepeat = null;
    target.btnNeg = null;
    target.imgLine = null;
    target.btnPos = null;
    target.lLayoutBg = null;
  }
}
