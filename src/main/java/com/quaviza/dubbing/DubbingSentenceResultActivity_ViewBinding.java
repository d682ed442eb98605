/*
 * Binds the sentence scoring result screen into DubbingSentenceResultActivity. It fills ten
 * required fields: the sentence text, progress bar and label pairs for the overall score,
 * integrity, fluency and accuracy, and a phonemes container. The back button gets a debounced
 * listener. unbind clears the fields and the listener, and only one unbind call is allowed.
 */
package com.quaviza.dubbing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public class DubbingSentenceResultActivity_ViewBinding implements Unbinder {
  private DubbingSentenceResultActivity target;

  private View backBtnView;

  /**
   * Looks up views from the decor view, which holds them only after the content view is set.
   */
  public DubbingSentenceResultActivity_ViewBinding(DubbingSentenceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DubbingSentenceResultActivity_ViewBinding(final DubbingSentenceResultActivity target,
      View source) {
    this.target = target;

    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", ExtractWordTextView.class);
    target.mProgressPoint = Utils.findRequiredViewAsType(source, R.id.progress_point, "field 'mProgressPoint'", ProgressBar.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    target.mProgressIntegrity = Utils.findRequiredViewAsType(source, R.id.progress_integrity, "field 'mProgressIntegrity'", ProgressBar.class);
    target.mPointIntegrity = Utils.findRequiredViewAsType(source, R.id.point_integrity, "field 'mPointIntegrity'", TextView.class);
    target.mProgressFluency = Utils.findRequiredViewAsType(source, R.id.progress_fluency, "field 'mProgressFluency'", ProgressBar.class);
    target.mPointFluency = Utils.findRequiredViewAsType(source, R.id.point_fluency, "field 'mPointFluency'", TextView.class);
    target.mProgressAccuracy = Utils.findRequiredViewAsType(source, R.id.progress_accuracy, "field 'mProgressAccuracy'", ProgressBar.class);
    target.mPointAccuracy = Utils.findRequiredViewAsType(source, R.id.point_accuracy, "field 'mPointAccuracy'", TextView.class);
    // Typed as ViewGroup, so any layout class at this id passes the cast.
    target.mPhonesmesLayout = Utils.findRequiredViewAsType(source, R.id.phonemes_layout, "field 'mPhonesmesLayout'", ViewGroup.class);
    View view;
    // The back button is not stored on the activity; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is discarded. That works
        // because this is the only listener bound.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DubbingSentenceResultActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextEn = null;
    target.mProgressPoint = null;
    target.mPoint = null;
    target.mProgressIntegrity = null;
    target.mPointIntegrity = null;
    target.mProgressFluency = null;
    target.mPointFluency = null;
    target.mProgressAccuracy = null;
    target.mPointAccuracy = null;
    target.mPhonesmesLayout = null;

    // Removing the listener drops the view's hold on the activity through the anonymous class.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
