package com.quaviza.activity;

import android.view.View;

import com.quaviza.widget.PlusMinusNum;

/**
 * Left empty because the picker values are read only when the dialog is confirmed.
 */
class ArticleDetailsT3T4Activity$5$2
  implements PlusMinusNum.OnNumChangeListener
{
  final ArticleDetailsT3T4Activity$5 listener;
  
  ArticleDetailsT3T4Activity$5$2(ArticleDetailsT3T4Activity$5 param5)
  {
    this.listener = param5;
  }
  
  @Override
  public void onNumChange(View paramView, int paramInt) {}
}
