package com.quaviza.activity;

import android.widget.SeekBar;

class ArticleDetailsT3T4Activity$SeekOnReleaseListener
  implements SeekBar.OnSeekBarChangeListener
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$SeekOnReleaseListener(ArticleDetailsT3T4Activity paramArticleDetailsT3T4Activity)
  {
    this.activity = paramArticleDetailsT3T4Activity;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {}
  
  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    // Seeks once when the drag ends, not on every progress change, using the raw bar progress.
    this.activity.playService.seekTo(paramSeekBar.getProgress());
  }
}
