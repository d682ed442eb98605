/*
 * Adds the current channel's audio to the offline download list on a worker thread. It saves a
 * category row, registers a JSON download task and builds a ProgramDetailItem that points at the
 * remote mp3 and a local "<id>.mp3" path. It then tries to fill that path by copying the file the
 * player has already cached. Depending on how much was copied, it stores the item as finished or
 * hands it to DownLoadManager, then saves it. Every view change is posted to the activity's
 * handler as the Copying, Added or Failed runnables.
 */
package com.quaviza.activity;

import android.text.TextUtils;

import com.quaviza.constant.Address;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Category;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.PropertiesUtil;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.news.utils.manager.ItemsManager;

import java.io.File;

class ArticleDetailsT3T4Activity$DownloadThread
  extends Thread
{
  final ArticleDetailsT3T4Activity activity;
  /**
   * When true, the work runs whatever updateDownloadItemsStatus returns, and the posted runnables
   * show tips.
   */
  final boolean force;
  /**
   * Player cache file to copy from. When empty, the play service's current cache path is used.
   */
  final String cacheFilePath;
  /**
   * Expected byte size of the whole file. Zero or less means it is read from the cache's .info
   * file.
   */
  final int contentLength;
  
  ArticleDetailsT3T4Activity$DownloadThread(ArticleDetailsT3T4Activity activity, boolean force, String cacheFilePath, int contentLength)
  {
    this.activity = activity;
    this.force = force;
    this.cacheFilePath = cacheFilePath;
    this.contentLength = contentLength;
  }
  
  @Override
  public void run()
  {
    try
    {
      // Without force, the work runs only when updateDownloadItemsStatus returns null for this
      // news id. Otherwise nothing is posted and the controls stay as they are.
      if ((this.force) || (ItemsManager.getInstance().updateDownloadItemsStatus(this.activity.getApplicationContext(), this.activity.channel.news_id) == null))
      {
        Category category = new Category();
        category.id = this.activity.channel.catid;
        category.title = this.activity.articleDetails.catname;
        category.icon = this.activity.articleDetails.lmpic;
        category.type = (this.activity.articleDetails.type + "");
        category.downloadCount = 0;
        DownloadDbAdapter.getInstance(this.activity).saveDownloadCategory(category);
        DownLoadJsonManager.getInstance().addDownloadTask(this.activity.channel.news_id, null, null);
        ProgramDetailItem item = ProgramDetailItem.rhcTransform(this.activity.channel);
        item.download = (Address.downLoadUrl + this.activity.articleDetails.mp3);
        item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");
        // -1: nothing copied from the play cache, 0: partly copied, 1: fully copied
        int copyStatus = -1;
        try
        {
          String cachePath;
          if (TextUtils.isEmpty(this.cacheFilePath)) {
            cachePath = this.activity.playService.getCurPlayCacheFilePath();
          } else {
            cachePath = this.cacheFilePath;
          }
          // The cache path must contain the news id, so a cache belonging to another item is not
          // copied.
          if ((!TextUtils.isEmpty(cachePath)) && (cachePath.contains(this.activity.channel.news_id)))
          {
            this.activity.handler.post(new ArticleDetailsT3T4Activity$CopyingCacheRunnable(this));
            // An existing target file is never overwritten, and a failed copy leaves copyStatus at -1.
            if ((!new File(item.getSavedFilePath()).exists()) && (FileUtils.copy(cachePath, item.getSavedFilePath())))
            {
              int expectedLength;
              // Example: contentLength 0 and a .info Content-Length of 524288. A 524288-byte copy
              // gives status 1, and a 300000-byte copy gives status 0 with progress 300000 and
              // total 524288. An unreadable .info makes the expected length 0, so any non-empty
              // copy counts as partial and no total is set.
              if (this.contentLength > 0)
              {
                expectedLength = this.contentLength;
              }
              else
              {
                try
                {
                  expectedLength = Integer.parseInt(PropertiesUtil.loadProps(cachePath + ".info").getProperty("Content-Length"));
                }
                catch (Exception e)
                {
                  expectedLength = 0;
                }
              }
              long savedLength = new File(item.getSavedFilePath()).length();
              if (savedLength > 0L)
              {
                if (expectedLength == savedLength) {
                  copyStatus = 1;
                } else {
                  copyStatus = 0;
                }
                item.setdownloadProgress(savedLength);
                if (expectedLength > 0) {
                  item.setTotalBytes(String.valueOf(expectedLength));
                }
              }
            }
          }
        }
        catch (Exception e)
        {
          // Copy errors are only logged, and the item still falls through to be queued for a
          // normal download.
          e.printStackTrace();
        }
        // A full copy is stored as SUCCESS and is not queued. Anything else is stored as DOWNLOADING
        // and queued.
        if (copyStatus == 1)
        {
          item.setAppStatus(ProgramDetailItem.SUCCESS);
        }
        else
        {
          item.setAppStatus(ProgramDetailItem.DOWNLOADING);
          DownLoadManager.getInstance().startDownload(item);
        }
        DownloadDbAdapter.getInstance(this.activity).saveDownloadItems(item);
        this.activity.handler.post(new ArticleDetailsT3T4Activity$DownloadAddedRunnable(this, copyStatus));
      }
    }
    catch (Exception e)
    {
      // Any exception outside the copy block, such as one from the database or the managers, posts
      // the failure runnable.
      this.activity.handler.post(new ArticleDetailsT3T4Activity$DownloadFailedRunnable(this));
    }
  }
}
