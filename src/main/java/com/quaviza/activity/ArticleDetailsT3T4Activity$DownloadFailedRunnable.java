/*
 * Posted when DownloadThread throws outside its cache copy. It restores the enabled button, the
 * selector icon and the "下载" label, and shows an error tip only for a forced download.
 */
package com.quaviza.activity;

import com.velviria.R;

class ArticleDetailsT3T4Activity$DownloadFailedRunnable
  implements Runnable
{
  final ArticleDetailsT3T4Activity$DownloadThread task;
  
  ArticleDetailsT3T4Activity$DownloadFailedRunnable(ArticleDetailsT3T4Activity$DownloadThread task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    if (this.task.force) {
      this.task.activity.showTipsDefault("下载异常请稍后重试");
    }
    this.task.activity.downloadButton.setEnabled(true);
    this.task.activity.downloadIcon.setImageResource(R.drawable.ad_player_down_selector);
    this.task.activity.downloadText.setText("下载");
  }
}
