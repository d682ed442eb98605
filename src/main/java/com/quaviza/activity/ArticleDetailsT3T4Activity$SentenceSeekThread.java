/*
 * Performs a sentence seek on a worker thread after the user releases the bar. If no duration is
 * known yet, it fetches one from the play service. It then maps the bar's progress to a sentence
 * index, sets that sentence with sPara, seeks and asks the handler to refresh the lyrics view.
 */
package com.quaviza.activity;

import android.os.Message;
import android.widget.SeekBar;

class ArticleDetailsT3T4Activity$SentenceSeekThread
  extends Thread
{
  final ArticleDetailsT3T4Activity$SentenceSeekListener listener;
  final SeekBar seekBar;
  
  ArticleDetailsT3T4Activity$SentenceSeekThread(ArticleDetailsT3T4Activity$SentenceSeekListener listener, SeekBar seekBar)
  {
    this.listener = listener;
    this.seekBar = seekBar;
  }
  
  @Override
  public void run()
  {
    if (this.listener.activity.duration <= 0) {
      // The fetched duration is written back to the activity, so later drags in
      // SentenceSeekListener can use it.
      this.listener.activity.duration = this.listener.activity.playService.duration();
    }
    if ((this.listener.activity.duration > 0) && (this.listener.activity.articleDetails != null))
    {
      int progress = this.seekBar.getProgress();
      int sentenceIndex = this.listener.activity.findSentenceIndex(this.listener.activity.articleDetails.contents, this.listener.activity.duration * progress / 100);
      if (sentenceIndex != -1)
      {
        this.listener.activity.playService.sPara(sentenceIndex);
        this.listener.activity.playService.seekTo(progress);
        Message message = this.listener.activity.handler.obtainMessage();
        // UPDATE_LRC with arg2 350 goes to the handler, so view work happens on its thread.
        message.what = MediaBaseActivity.UPDATE_LRC;
        message.arg1 = -1;
        message.arg2 = 350;
        this.listener.activity.handler.sendMessage(message);
      }
    }
  }
}
