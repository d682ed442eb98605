package com.quaviza.activity;

import android.os.Message;
import android.widget.SeekBar;

class ArticleDetailsT3T4Activity$SentenceSeekThread
  extends Thread
{
  final ArticleDetailsT3T4Activity$SentenceSeekListener listener;
  final SeekBar seekBar;
  
  ArticleDetailsT3T4Activity$SentenceSeekThread(ArticleDetailsT3T4Activity$SentenceSeekListener param4, SeekBar paramSeekBar)
  {
    this.listener = param4;
    this.seekBar = paramSeekBar;
  }
  
  @Override
  public void run()
  {
    // When the duration is not yet known, it is fetched from the player.
    if (this.listener.activity.duration <= 0) {
      this.listener.activity.duration = this.listener.activity.playService.duration();
    }
    if ((this.listener.activity.duration > 0) && (this.listener.activity.articleDetails != null))
    {
      int k = this.seekBar.getProgress();
      // Progress is a percentage. 40 on a duration of 200000 gives 200000*40/100 = 80000, the
      // position used to find the sentence.
      int j = this.listener.activity.findSentenceIndex(this.listener.activity.articleDetails.contents, this.listener.activity.duration * k / 100);
      // -1 means no sentence at that position, and then nothing is seeked.
      if (j != -1)
      {
        this.listener.activity.playService.sPara(j);
        this.listener.activity.playService.seekTo(k);
        Message localMessage = this.listener.activity.handler.obtainMessage();
        // Message 2112 with arg2 350 goes to the handler, so view work happens on its thread.
        localMessage.what = 2112;
        localMessage.arg1 = -1;
        localMessage.arg2 = 350;
        this.listener.activity.handler.sendMessage(localMessage);
      }
    }
  }
}
