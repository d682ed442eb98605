/*
 * Handles the answer-mode button in the play-mode dialog. It switches the activity's first
 * fragment to answer mode, then dismisses the shared dialog.
 */
package com.quaviza.activity;

import android.view.View;

class ArticleDetailsT3T4Activity$AnswerModeListener
  implements View.OnClickListener
{
  final ArticleDetailsT3T4Activity$PlayModeLongClickListener listener;
  
  ArticleDetailsT3T4Activity$AnswerModeListener(ArticleDetailsT3T4Activity$PlayModeLongClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onClick(View view)
  {
    this.listener.activity.fragments.get(0).showAnswerMode();
    this.listener.activity.alertDialog.dismiss();
  }
}
