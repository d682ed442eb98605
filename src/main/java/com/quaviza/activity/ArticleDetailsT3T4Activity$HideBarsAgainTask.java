/*
 * Same pattern for a second timer: run posts a runnable that holds this task to the handler of the
 * listener's activity.
 */
package com.quaviza.activity;

import java.util.TimerTask;

class ArticleDetailsT3T4Activity$HideBarsAgainTask
  extends TimerTask
{
  final ArticleDetailsT3T4Activity$FullScreenTouchListener listener;
  
  ArticleDetailsT3T4Activity$HideBarsAgainTask(ArticleDetailsT3T4Activity$FullScreenTouchListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void run()
  {
    // The runnable gets this task, and through it the listener, as its constructor argument.
    this.listener.activity.handler.post(new ArticleDetailsT3T4Activity$HideBarsAgainRunnable(this));
  }
}
