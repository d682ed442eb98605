/*
 * Drives the sentence-aware progress bar. While the user drags, it updates the position display
 * and highlights the matching sentence. On release it hands the seek to SentenceSeekThread.
 */
package com.quaviza.activity;

import android.widget.SeekBar;

import com.quaviza.utils.RU;

class ArticleDetailsT3T4Activity$SentenceSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$SentenceSeekListener(ArticleDetailsT3T4Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    if ((fromUser) && (this.activity.duration > 0))
    {
      // The position is duration * progress / 100. For example, duration 200000 and progress 30
      // give 60000, in duration's units.
      this.activity.updateProgress(this.activity.duration * progress / 100, -1);
      if (this.activity.articleDetails != null)
      {
        // progress is reused and now holds the sentence index.
        progress = this.activity.findSentenceIndex(this.activity.articleDetails.contents, this.activity.duration * progress / 100);
        if (progress != -1) {
          this.activity.refreshSentenceView(progress, 350);
        }
      }
    }
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
    this.activity.isPlayReady = false;
  }
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
    // The seek runs on a new thread, and only when RU.isClickAllowed(RU.BEAR) returns true.
    if (RU.isClickAllowed(RU.BEAR)) {
      new ArticleDetailsT3T4Activity$SentenceSeekThread(this, seekBar).start();
    }
  }
}
