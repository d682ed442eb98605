package com.quaviza.activity;

import android.view.View;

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
    // Runs on the handler's thread and slides the title and control bar out, leaving them gone.
    AnimationUtilsJK.startAnimation(this.task.activity.context, R.anim.push_up_out, this.task.activity.fullTitleText, View.GONE);
    AnimationUtilsJK.startAnimation(this.task.activity.context, R.anim.push_down_out, this.task.activity.controlBarView, View.GONE);
  }
}
