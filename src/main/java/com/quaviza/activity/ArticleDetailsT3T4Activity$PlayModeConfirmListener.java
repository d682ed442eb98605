/*
 * Applies the play-mode dialog when its confirm view is clicked. It copies the push count and
 * interval from the pickers into the activity, applies them through setSentenceCycleMode(1, false)
 * and closes the dialog.
 */
package com.quaviza.activity;

import android.view.View;

class ArticleDetailsT3T4Activity$PlayModeConfirmListener
  implements View.OnClickListener
{
  final ArticleDetailsT3T4Activity$PlayModeLongClickListener listener;
  
  ArticleDetailsT3T4Activity$PlayModeConfirmListener(ArticleDetailsT3T4Activity$PlayModeLongClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.listener.activity.alertDialog != null)
    {
      // An empty push count leaves the cycle mode unchanged, so a normalised LOOP_INFINITE survives.
      if (this.listener.pushCountPicker.isNum()) {
        this.listener.activity.sentenceCycleMode = this.listener.pushCountPicker.getNum();
      }
      // The interval is always copied, even when the push count is empty.
      this.listener.activity.sentenceInterval = this.listener.chooseCountPicker.getNum();
      this.listener.activity.setSentenceCycleMode(1, false);
      this.listener.activity.alertDialog.dismiss();
    }
  }
}
