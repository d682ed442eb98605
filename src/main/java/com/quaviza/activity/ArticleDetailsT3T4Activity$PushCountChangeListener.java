/*
 * Ignores changes to the push-count picker. PlayModeConfirmListener reads that value on confirm,
 * and only when the picker is not empty.
 */
package com.quaviza.activity;

import android.view.View;

import com.quaviza.widget.PlusMinusNum;

class ArticleDetailsT3T4Activity$PushCountChangeListener
  implements PlusMinusNum.OnNumChangeListener
{
  final ArticleDetailsT3T4Activity$PlayModeLongClickListener listener;
  
  ArticleDetailsT3T4Activity$PushCountChangeListener(ArticleDetailsT3T4Activity$PlayModeLongClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onNumChange(View view, int num) {}
}
