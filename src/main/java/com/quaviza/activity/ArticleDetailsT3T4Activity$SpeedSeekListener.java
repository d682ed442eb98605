package com.quaviza.activity;

import android.widget.SeekBar;

class ArticleDetailsT3T4Activity$SpeedSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$SpeedSeekListener(ArticleDetailsT3T4Activity paramArticleDetailsT3T4Activity)
  {
    this.activity = paramArticleDetailsT3T4Activity;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {}
  
  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  /**
   * Updates the speed icon only once the drag ends.
   */
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    try
    {
      int i = paramSeekBar.getProgress();
      // Progress 25 picks icon (25-5)/10 = 2. Progress 0 to 14 all pick 0, because integer
      // division truncates toward zero.
      this.activity.speedButton.setImageResource(this.activity.speed_res[((i - 5) / 10)]);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
