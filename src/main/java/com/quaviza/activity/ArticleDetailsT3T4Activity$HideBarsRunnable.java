package com.quaviza.activity;

import com.quaviza.utils.AnimationUtilsJK;
import com.velviria.R;

class ArticleDetailsT3T4Activity$HideBarsRunnable
  implements Runnable
{
  final ArticleDetailsT3T4Activity$HideBarsTask task;
  
  ArticleDetailsT3T4Activity$HideBarsRunnable(ArticleDetailsT3T4Activity$HideBarsTask task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    // Runs on the handler's thread and slides the title and control bar out, passing 8
    // (View.GONE).
    AnimationUtilsJK.startAnimation(this.task.activity.context, R.anim.push_up_out, this.task.activity.fullTitleText, 8);
    AnimationUtilsJK.startAnimation(this.task.activity.context, R.anim.push_down_out, this.task.activity.controlBarView, 8);
  }
}
