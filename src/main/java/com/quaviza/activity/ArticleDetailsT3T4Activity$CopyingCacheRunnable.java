/*
 * Posted to the activity's handler just before a cached recording is copied. It disables the
 * download button and shows the player_down_di icon with the label "加速中" while the copy runs.
 */
package com.quaviza.activity;

import com.velviria.R;

class ArticleDetailsT3T4Activity$CopyingCacheRunnable
  implements Runnable
{
  final ArticleDetailsT3T4Activity$DownloadThread task;
  
  ArticleDetailsT3T4Activity$CopyingCacheRunnable(ArticleDetailsT3T4Activity$DownloadThread task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    this.task.activity.downloadButton.setEnabled(false);
    this.task.activity.downloadIcon.setImageResource(R.drawable.player_down_di);
    this.task.activity.downloadText.setText("加速中");
  }
}
