/*
 * Seeks playback only when the user lifts a finger from the bar, passing the bar's raw progress to
 * seekTo. Moving the bar during the drag causes no seek.
 */
package com.quaviza.activity;

import android.widget.SeekBar;

class ArticleDetailsT3T4Activity$SeekOnReleaseListener
  implements SeekBar.OnSeekBarChangeListener
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$SeekOnReleaseListener(ArticleDetailsT3T4Activity activity)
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
    this.activity.playService.seekTo(seekBar.getProgress());
  }
}
