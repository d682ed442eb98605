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

/**
 * Background thread that registers the current article for offline download. It reuses the
 * playback cache file when that file belongs to this article.
 */
class ArticleDetailsT3T4Activity$DownloadThread
  extends Thread
{
  final ArticleDetailsT3T4Activity activity;
  final boolean force;
  final String cacheFilePath;
  final int contentLength;
  
  ArticleDetailsT3T4Activity$DownloadThread(ArticleDetailsT3T4Activity paramArticleDetailsT3T4Activity, boolean paramBoolean, String paramString, int paramInt)
  {
    this.activity = paramArticleDetailsT3T4Activity;
    this.force = paramBoolean;
    this.cacheFilePath = paramString;
    this.contentLength = paramInt;
  }
  
  @Override
  public void run()
  {
    try
    {
      // Unforced requests skip articles that ItemsManager already knows.
      if ((this.force) || (ItemsManager.getInstance().updateDownloadItemsStatus(this.activity.getApplicationContext(), this.activity.channel.news_id) == null))
      {
        Category localCategory = new Category();
        localCategory.id = this.activity.channel.catid;
        localCategory.title = this.activity.articleDetails.catname;
        localCategory.icon = this.activity.articleDetails.lmpic;
        localCategory.type = (this.activity.articleDetails.type + "");
        localCategory.downloadCount = 0;
        // The category row is saved first, with a download count of 0.
        DownloadDbAdapter.getInstance(this.activity).saveDownloadCategory(localCategory);
        DownLoadJsonManager.getInstance().addDownloadTask(this.activity.channel.news_id, null, null);
        ProgramDetailItem localProgramDetailItem = ProgramDetailItem.rhcTransform(this.activity.channel);
        localProgramDetailItem.download = (Address.downLoadUrl + this.activity.articleDetails.mp3);
        localProgramDetailItem.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + localProgramDetailItem.id + ".mp3");
        // -1: nothing copied from the play cache, 0: partly copied, 1: fully copied
        int i = -1;
        try
        {
          String str;
          if (TextUtils.isEmpty(this.cacheFilePath)) {
            str = this.activity.playService.getCurPlayCacheFilePath();
          } else {
            str = this.cacheFilePath;
          }
          // The cache path must contain the news id, so a cache from another article is never
          // copied.
          if ((!TextUtils.isEmpty(str)) && (str.contains(this.activity.channel.news_id)))
          {
            this.activity.handler.post(new ArticleDetailsT3T4Activity$CopyingCacheRunnable(this));
            // An existing target file is never overwritten, and a failed copy leaves i at -1.
            if ((!new File(localProgramDetailItem.getSavedFilePath()).exists()) && (FileUtils.copy(str, localProgramDetailItem.getSavedFilePath())))
            {
              int k;
              // The expected size comes from the caller, otherwise from the cache's .info
              // properties. A missing or unparsable value gives 0.
              if (this.contentLength > 0)
              {
                k = this.contentLength;
              }
              else
              {
                try
                {
                  k = Integer.parseInt(PropertiesUtil.loadProps(str + ".info").getProperty("Content-Length"));
                }
                catch (Exception localException)
                {
                  k = 0;
                }
              }
              long l = new File(localProgramDetailItem.getSavedFilePath()).length();
              if (l > 0L)
              {
                // Complete only when the sizes match: 5000 expected and 5000 on disk gives 1,
                // while 3000 on disk gives 0.
                if (k == l) {
                  i = 1;
                } else {
                  i = 0;
                }
                localProgramDetailItem.setdownloadProgress(l);
                // Total bytes are recorded only when the expected size is known.
                if (k > 0) {
                  localProgramDetailItem.setTotalBytes(String.valueOf(k));
                }
              }
            }
          }
        }
        catch (Exception localException)
        {
          // A copy failure falls back to a normal download instead of aborting.
          localException.printStackTrace();
        }
        // A full copy is stored as status 4 and is not queued. Anything else is stored as status 1
        // and queued.
        if (i == 1)
        {
          localProgramDetailItem.setAppStatus(4);
        }
        else
        {
          localProgramDetailItem.setAppStatus(1);
          DownLoadManager.getInstance().startDownload(localProgramDetailItem);
        }
        DownloadDbAdapter.getInstance(this.activity).saveDownloadItems(localProgramDetailItem);
        // UI updates are posted to the handler because this runs off the main thread.
        this.activity.handler.post(new ArticleDetailsT3T4Activity$DownloadAddedRunnable(this, i));
      }
    }
    catch (Exception localException)
    {
      // Any failure outside the copy step restores the download button.
      this.activity.handler.post(new ArticleDetailsT3T4Activity$DownloadFailedRunnable(this));
    }
  }
}
