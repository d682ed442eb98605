/*
 * Resumes playback on click. It first sets the activity's play state to 1, then asks the play
 * service to play the current channel's news id.
 */
package com.quaviza.activity;

import android.view.View;

class ArticleDetailsT3T4Activity$ContinuePlayListener
  implements View.OnClickListener
{
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$ContinuePlayListener(ArticleDetailsT3T4Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.updatePlayState(1);
    this.activity.playService.playById(this.activity.channel.news_id);
  }
}
