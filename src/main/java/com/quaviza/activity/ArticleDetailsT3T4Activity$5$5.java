package com.quaviza.activity;

import android.view.View;

class ArticleDetailsT3T4Activity$5$5
  implements View.OnClickListener
{
  final ArticleDetailsT3T4Activity$5 listener;
  
  ArticleDetailsT3T4Activity$5$5(ArticleDetailsT3T4Activity$5 param5)
  {
    this.listener = param5;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Delegates to the first fragment, so fragments must hold at least one entry.
    this.listener.activity.fragments.get(0).showAnswerMode();
    this.listener.activity.alertDialog.dismiss();
  }
}
