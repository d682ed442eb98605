package com.quaviza.activity;

import android.view.View;

import com.quaroria.kmedia.IPlayer;

class ArticleDetailsT3T4Activity$InfiniteCycleListener
  implements View.OnClickListener
{
  final ArticleDetailsT3T4Activity$PlayModeLongClickListener listener;
  
  ArticleDetailsT3T4Activity$InfiniteCycleListener(ArticleDetailsT3T4Activity$PlayModeLongClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onClick(View view)
  {
    // LOOP_INFINITE is the same value used when the push count is cleared, marking no count.
    this.listener.activity.sentenceCycleMode = IPlayer.LOOP_INFINITE;
    this.listener.activity.setSentenceCycleMode(1, false);
    this.listener.activity.alertDialog.dismiss();
  }
}
