/*
 * Starts notification-bar downloads through DownLoadServiceForV9 and registers a completion
 * receiver for each start. When DownloadManager rejects a request with IllegalArgumentException,
 * it falls back to DownloadService. hVersionSet records url_path keys for the DownloadManager
 * route and lVersionSet for the fallback. isDownLoading and stopDownLoad choose the route from
 * hVersionSet of this instance only. They must therefore be called on the same instance that
 * started the download, or the DownloadService route is assumed.
 */
package com.news.utils.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;

import com.jh.exception.JHException;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;

/**
 * 新闻通知栏下载服务
 */
public class NotifyDownLoadService {
    private final HashSet<String> hVersionSet = new HashSet<>();
    private final HashSet<String> lVersionSet = new HashSet<>();

    public NotifyDownLoadService() {

    }

    public void downNotifyTask(Context context, String srcUrl, String destFilePath, DownloadListener listener, String downloadInfo) {
        downNotifyTask(context, srcUrl, destFilePath, listener, true, downloadInfo);
    }

    public void stopNotifyDownload(Context context, String srcUrl, String destFilePath) {
        new DownLoadServiceForV9().stopDownLoad(context, srcUrl, destFilePath);
    }

    public void downNotifyTask(Context context, String srcUrl, String destFilePath, DownloadListener listener, boolean deleteWhenFailed, String downInfo) {
        try {
            new DownLoadServiceForV9().downNotifyTaskForV9(context, srcUrl, destFilePath, listener, downInfo);
            // The key is recorded only after downNotifyTaskForV9 returns without throwing.
            hVersionSet.add(getUniqueKey(srcUrl, destFilePath));
            //使用DownloadManager下载，并在下载完毕后使用广播接收器接受是否下载成功
            //这里只做了下载成功的通知，如果需要在下载失败的时候做操作，自行添加
            regeditReceiver(context, srcUrl, listener);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (listener != null)
                listener.failed(srcUrl, e);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
            defaultDownload(context, srcUrl, destFilePath, listener, deleteWhenFailed);
        }
    }

    /**
     * 注册广播接收器
     */
    private void regeditReceiver(Context context, String srcUrl, DownloadListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        DownLoadManagerReceiver receiver = new DownLoadManagerReceiver(srcUrl, listener);
        // The receiver gets every download-complete broadcast; its URL comparison keeps only this
        // srcUrl.
        context.registerReceiver(receiver, filter);
    }

    /**
     * DownloadManager不可用时使用自带的下载
     */
    protected void defaultDownload(Context context, String srcUrl, String destFilePath, DownloadListener listener, boolean deleteWhenFailed) {
        // Wraps the caller's listener with the context; failures from DownloadService reach the
        // caller through this wrapper.
        DownloadService.NotifyListener useListener = new DownloadService.NotifyListener(context, listener);
        try {
            lVersionSet.add(getUniqueKey(srcUrl, destFilePath));
            // The url_path key doubles as the guid that isDownLoadingByGuid and stopDownload use
            // later.
            DownloadService.getInstance().executeAdvanceDownloadTask(srcUrl, destFilePath,
                    getUniqueKey(srcUrl, destFilePath), useListener, deleteWhenFailed, 3);
        } catch (JHException e) {
            useListener.failed(srcUrl, e);
        }
    }

    protected String getUniqueKey(String srcUrl, String destFilePath) {
        return srcUrl + "_" + destFilePath;
    }

    public void downNotifyTask(Context context, String srcUrl, String destFilePath, DownloadListener listener, boolean deleteWhenFailed) {
        // A null downInfo reaches Request.setTitle unchanged, because the default-title
        // substitution exists only in DownLoadServiceForV9.downNotifyTask.
        downNotifyTask(context, srcUrl, destFilePath, listener, deleteWhenFailed, null);
    }

    /**
     * 判断是否在下载中
     */
    public boolean isDownLoading(Context context, String srcUrl, String destFilePath) {
        // A key absent from hVersionSet is always checked against DownloadService, including for
        // downloads never started.
        if (hVersionSet.contains(getUniqueKey(srcUrl, destFilePath))) {
            return new DownLoadServiceForV9().isDownLoading(context, srcUrl, destFilePath);
        } else {
            return DownloadService.getInstance().isDownLoadingByGuid(getUniqueKey(srcUrl, destFilePath));
        }
    }

    /**
     * 停止下载
     */
    public void stopDownLoad(Context context, String srcUrl, String destFilePath) {
        if (hVersionSet.contains(getUniqueKey(srcUrl, destFilePath))) {
            new DownLoadServiceForV9().stopDownLoad(context, srcUrl, destFilePath);
            // Removing the key sends later calls for this pair to the DownloadService branch.
            hVersionSet.remove(getUniqueKey(srcUrl, destFilePath));
        } else {
            DownloadService.getInstance().stopDownload(getUniqueKey(srcUrl, destFilePath));
            lVersionSet.remove(getUniqueKey(srcUrl, destFilePath));
        }
    }
}
