package com.quaviza.activity;

import android.view.View;

import com.quaviza.utils.AnimationUtilsJK;
import com.velviria.R;

class ArticleDetailsT3T4Activity$HideBarsAgainRunnable
  implements Runnable
{
  final ArticleDetailsT3T4Activity$HideBarsAgainTask task;
  
  ArticleDetailsT3T4Activity$HideBarsAgainRunnable(ArticleDetailsT3T4Activity$HideBarsAgainTask task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    // Runs on the handler's thread after the six-second hide timer fires. Slides the title and
    // control bar out, leaving them gone.
    AnimationUtilsJK.startAnimation(this.task.listener.activity.context, R.anim.push_up_out, this.task.listener.activity.fullTitleText, View.GONE);
    AnimationUtilsJK.startAnimation(this.task.listener.activity.context, R.anim.push_down_out, this.task.listener.activity.controlBarView, View.GONE);
  }
}
