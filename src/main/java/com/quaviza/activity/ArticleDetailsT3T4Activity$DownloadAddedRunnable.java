/*
 * Updates the download controls on the handler's thread after DownloadThread has stored the item.
 * The button is disabled and given the player_down_di icon, and the label and optional tip follow
 * the copy status.
 */
package com.quaviza.activity;

import com.velviria.R;

class ArticleDetailsT3T4Activity$DownloadAddedRunnable
  implements Runnable
{
  final ArticleDetailsT3T4Activity$DownloadThread task;
  final int status;
  
  ArticleDetailsT3T4Activity$DownloadAddedRunnable(ArticleDetailsT3T4Activity$DownloadThread task, int status)
  {
    this.task = task;
    this.status = status;
  }
  
  @Override
  public void run()
  {
    if (this.task.activity.downloadButton.isEnabled())
    {
      this.task.activity.downloadButton.setEnabled(false);
      this.task.activity.downloadIcon.setImageResource(R.drawable.player_down_di);
    }
    // Status 1 means the cached file was copied in full, so the label reads "已下载". Status 0 and -1
    // both read "下载中", and tips appear only for a forced download.
    if (this.status == 1)
    {
      if (this.task.force) {
        this.task.activity.showTipsDefault("已加入到离线下载专区\n(秒下)");
      }
      this.task.activity.downloadText.setText("已下载");
      return;
    }
    if (this.status == 0)
    {
      if (this.task.force) {
        this.task.activity.showTipsDefault("已加入到离线下载专区\n(加速)");
      }
      this.task.activity.downloadText.setText("下载中");
      return;
    }
    if (this.task.force) {
      this.task.activity.showTipsDefault("已加入到离线下载专区");
    }
    this.task.activity.downloadText.setText("下载中");
  }
}
