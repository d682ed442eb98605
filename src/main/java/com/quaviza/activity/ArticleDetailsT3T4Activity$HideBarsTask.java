/*
 * Timer task that fires on the timer's thread and posts HideBarsRunnable to the activity's
 * handler, so the bars are animated out there.
 */
package com.quaviza.activity;

import java.util.TimerTask;

class ArticleDetailsT3T4Activity$HideBarsTask
  extends TimerTask
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$HideBarsTask(ArticleDetailsT3T4Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    this.activity.handler.post(new ArticleDetailsT3T4Activity$HideBarsRunnable(this));
  }
}
