/*
 * Shows the full-screen title and control bar on touch and hides them again after six seconds.
 * Every event goes to the activity's gesture detector first. Only ACTION_DOWN changes the bars,
 * and false is returned so the listener never consumes the event.
 */
package com.quaviza.activity;

import android.view.MotionEvent;
import android.view.View;

import com.quaviza.utils.AnimationUtilsJK;
import com.velviria.R;

import java.util.Timer;

class ArticleDetailsT3T4Activity$FullScreenTouchListener
  implements View.OnTouchListener
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$FullScreenTouchListener(ArticleDetailsT3T4Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.activity.gestureDetector.onTouchEvent(event);
    // getAction() is compared unmasked. Every action other than ACTION_DOWN only feeds the gesture
    // detector.
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // Bars already shown: only restart the hide timer
      if (this.activity.fullTitleText.getVisibility() == View.VISIBLE)
      {
        if (this.activity.timer != null)
        {
          this.activity.timer.cancel();
          this.activity.timer = new Timer();
        }
        this.activity.timer.schedule(new ArticleDetailsT3T4Activity$HideBarsAgainTask(this), 6000L);
        break;
      }
      // The bars are hidden at this point, so both slide in and their hide is scheduled.
      AnimationUtilsJK.startAnimation(this.activity.context, R.anim.push_up_in, this.activity.fullTitleText, View.VISIBLE);
      AnimationUtilsJK.startAnimation(this.activity.context, R.anim.push_up_in, this.activity.controlBarView, View.VISIBLE);
      if (this.activity.timer != null)
      {
        this.activity.timer.cancel();
        this.activity.timer = new Timer();
      }
      this.activity.timer.schedule(new ArticleDetailsT3T4Activity$HideBarsAfterShowTask(this), 6000L);
      break;
    default:
      break;
    }
    return false;
  }
}
