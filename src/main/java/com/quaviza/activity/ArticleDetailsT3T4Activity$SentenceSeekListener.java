package com.quaviza.activity;

import android.widget.SeekBar;

import com.quaviza.utils.RU;

class ArticleDetailsT3T4Activity$SentenceSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$SentenceSeekListener(ArticleDetailsT3T4Activity paramArticleDetailsT3T4Activity)
  {
    this.activity = paramArticleDetailsT3T4Activity;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    // Only user drags with a known duration update the display. Programmatic progress changes are
    // ignored.
    if ((paramBoolean) && (this.activity.duration > 0))
    {
      this.activity.updateProgress(this.activity.duration * paramInt / 100, -1);
      if (this.activity.articleDetails != null)
      {
        // paramInt is reused and now holds the sentence index, not the progress.
        paramInt = this.activity.findSentenceIndex(this.activity.articleDetails.contents, this.activity.duration * paramInt / 100);
        if (paramInt != -1) {
          this.activity.refreshSentenceView(paramInt, 350);
        }
      }
    }
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar)
  {
    // Clears the ready flag while the user drags.
    this.activity.isPlayReady = false;
  }
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    // At most one seek per 350 ms, and each seek runs on a new thread.
    if (RU.c(350L)) {
      new ArticleDetailsT3T4Activity$SentenceSeekThread(this, paramSeekBar).start();
    }
  }
}
