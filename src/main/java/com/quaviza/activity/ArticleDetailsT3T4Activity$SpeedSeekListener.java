/*
 * Changes only the speed button's icon when the bar is released, choosing speed_res[(progress - 5)
 * / 10]. For example, progress 25 picks index 2, and any progress from 0 to 14 picks index 0.
 */
package com.quaviza.activity;

import android.widget.SeekBar;

class ArticleDetailsT3T4Activity$SpeedSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$SpeedSeekListener(ArticleDetailsT3T4Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
  
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
    try
    {
      this.activity.speedButton.setImageResource(this.activity.speed_res[((seekBar.getProgress() - 5) / 10)]);
      return;
    }
    catch (Exception e)
    {
      // An index outside speed_res throws before the icon is set, so it is logged and the icon
      // stays unchanged.
      e.printStackTrace();
    }
  }
}
