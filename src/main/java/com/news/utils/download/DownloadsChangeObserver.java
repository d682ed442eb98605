/*
 * ContentObserver whose Handler is bound to the creating thread's Looper. onChange only looks up
 * the DownloadManager service.
 */
package com.news.utils.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public class DownloadsChangeObserver extends ContentObserver {
    private final Context mContext;

    public DownloadsChangeObserver(Context context) {
        super(new Handler());
        mContext = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        DownloadManager dm = (DownloadManager) mContext.getSystemService(mContext.DOWNLOAD_SERVICE);
    }
}
