/*
 * Tracks media downloads by url and relays their progress to per-url listeners. startDownload
 * hands an item to DownloadService with an ApkDownloadListener and stores the item in itemsMap; a
 * listener registered under the same url receives that download's callbacks along with its index.
 * The callbacks keep the download database in step. On success they also mark the history entry,
 * send ACTION_BROADCAST and queue the article JSON through DownLoadJsonManager. itemsMap and
 * listeners are shared by the public methods and the callbacks, and both are keyed by
 * item.download, so a listener must be registered under that exact url.
 */
package com.news.utils.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.quaviza.BaseApplication;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.db.XUtilsTemp;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.manager.FilePathManager;
import com.quaviza.utils.LogUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 下载和回调监听处理类
 *
 */
public class DownLoadManager {
    public static final String ACTION_BROADCAST = "cn.update.action.broadcast";
    public static final String ACTION_DOWN_SUCCESS = "cn.downloadsucess.action.broadcast";

    public static final String DOWNLOAD_ID = "downloadId";
    public static final String SAVA_PATH_IS_EXTERNAL = "savaPathIsExternal";
    private static DownLoadManager instance;
    // 根据url来对应一个下载实体类（ProgramDetailItem）
    private final HashMap<String, ProgramDetailItem> itemsMap;
    private final HashMap<String, listenerTag> listeners;//监听器列表
    private final Context mContext;
    private String saveDefaultPath;//默认下载路径
    private String saveExternalPath;//外部存储的下载路径
    /**
     * Set once in the constructor from FilePathManager's article JSON path; DownLoadJsonManager
     * builds its save paths from it.
     */
    private String jsonRootPath = "";

    private DownLoadManager() {
        listeners = new HashMap();
        itemsMap = new HashMap();
        mContext = BaseApplication.getInstance();
        jsonRootPath = FilePathManager.getInstance().getArticleJsonPath();
    }

    public String getJsonRootPath() {
        return jsonRootPath;
    }


    public static DownLoadManager getInstance() {
        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null)
                    instance = new DownLoadManager();
            }
        }
        return instance;
    }

    /**
     * 注册下载回调监听器
     *
     * @param ireceivednotify
     */
    public void registerReceivedNotifyListener(String url, MutiDownLoadListener ireceivednotify, int... loadIndex) {
        // Replaces any listener already registered for the url. Only the first loadIndex is kept,
        // 0 when none is given, and it is passed back as loadIndex in every callback.
        synchronized (listeners) {
            listeners.remove(url);
            listenerTag tag = new listenerTag();
            tag.listener = ireceivednotify;
            if (loadIndex != null && loadIndex.length > 0)
                tag.id = loadIndex[0];
            listeners.put(url, tag);
        }
    }

    /**
     * 取消注册监听器
     *
     * @param url
     */
    public void unregisterReceivedNotifyListener(String url) {
        synchronized (listeners) {
            listeners.remove(url);
        }
    }


    /**
     * 启动下载
     *
     * @param item 下载项实体类
     */
    public void startDownload(ProgramDetailItem item) {
        // Items without a save path or a download url are ignored silently.
        if (TextUtils.isEmpty(item.getSavedFilePath()) || TextUtils.isEmpty(item.download)) {
            return;
        }
        // Whitespace in the url is sent as %20, e.g. "a b.mp3" becomes "a%20b.mp3", while itemsMap
        // and the listener keep the url as stored in item.download.
        DownloadService.getInstance().executeAdvanceDownloadTask(item.download.replaceAll("\\s", "%20"),
                item.getSavedFilePath(), null, "application/octet-stream",
                new ApkDownloadListener(item));
        synchronized (itemsMap) {
            // The first item stored for a url stays; a later call with the same url starts another
            // transfer but keeps the earlier object.
            if (!itemsMap.containsKey(item.download))
                itemsMap.put(item.download, item);
        }
    }

    /**
     * 停止下载
     *
     * @param url
     */
    public void stopDownload(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // Also drops the item from tracking; any exception is printed and swallowed.
                DownloadService.getInstance().stopDownload(url);
                itemsMap.remove(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除下载任务，不停止下载
     *
     * @param url
     */
    public void removeUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // Later callbacks for this url then find no tracked item and fall back to the
                // record id captured in ApkDownloadListener.
                itemsMap.remove(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止所有下载,并且清空监听器
     *
     * @return void
     */
    public void stopAllDownloadTask() {
        try {
            synchronized (itemsMap) {
                // stopDownload 会从 itemsMap 中移除，所以遍历副本
                for (String key : new ArrayList<>(itemsMap.keySet())) {
                    ProgramDetailItem item = itemsMap.get(key);
                    stopDownload(item.download);
                    LogUtil.e("DOWNLOAD", item.download);
                }
                // Runs after the loop, so every tracked transfer is stopped before both maps are
                // emptied.
                cleanListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空监听器和下载项列表
     */
    public void cleanListener() {
        // Stops no transfer; downloads still running keep calling their ApkDownloadListener with
        // nothing registered.
        itemsMap.clear();
        listeners.clear();
    }

    /**
     * @return 判断是否有apk在下载
     */
    public boolean isHasApkDownLoading() {
        // True while at least one item is tracked, that is, started and not yet finished, stopped
        // or removed.
        return itemsMap != null && itemsMap.size() > 0;
    }

    public String getDefaultPath() {
        return FilePathManager.getInstance().getArticleMediaPath();
    }

    /**
     * The app's download folder on the phone's own (primary) storage, "" when it is unavailable.
     */
    public String getPhoneDir() {
        File[] dirs = ContextCompat.getExternalFilesDirs(mContext, null);
        return dirs.length > 0 && dirs[0] != null ? dirs[0].getAbsolutePath() : "";
    }

    /**
     * The app's download folder on a removable SD card, "" when no card is mounted.
     */
    public String getSdcardDir() {
        File[] dirs = ContextCompat.getExternalFilesDirs(mContext, null);
        return dirs.length > 1 && dirs[1] != null ? dirs[1].getAbsolutePath() : "";
    }

    /**
     * 获取存储路径
     *
     * @return String
     */
    public String getSavePath() {
        // Cached after the first non-empty value, so later changes to the media path are not
        // picked up.
        if (TextUtils.isEmpty(saveDefaultPath)) {
            saveDefaultPath = getDefaultPath();
        }
        return saveDefaultPath;
    }

    public static Long longValueOf(String value) {
        try {
            // Any unparseable text, null included, yields 0, e.g. "12ab" gives 0; sizes stored as
            // text are read through this.
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return 0L;

        }
    }

    /**
     * @description此类为下载回调监听接口
     */
    public static interface MutiDownLoadListener {

        /**
         * downloadedSize is the byte count reported by the download service, not a fraction;
         * loadIndex is the value given at registration.
         */
        void setDownloadedSize(float downloadedSize, int loadIndex);

        void setDownAllSize(long downLoadAllSize, int loadIndex);

        void success(String url, String savaPath, int loadIndex);

        void failed(String url, Exception e, int loadIndex);

    }

    /**
     * Pairs a registered listener with the index passed back to it.
     */
    private class listenerTag {
        public int id;
        public MutiDownLoadListener listener;

    }

    private class ApkDownloadListener implements DownloadListener {
        /**
         * Both are captured from the item at start, so callbacks can still update the database by
         * id after the item leaves itemsMap.
         */
        private final String srcUrl;
        private final String id;
        private final int maxRate = 100;
        /**
         * Last whole percentage reported to the listener, used to throttle progress callbacks.
         */
        private int rate = 0;

        public ApkDownloadListener(ProgramDetailItem apkEntity) {
            this.srcUrl = apkEntity.download;
            this.id = apkEntity.id;

        }

        private listenerTag getListener() {
            if (listeners.containsKey(srcUrl))
                return listeners.get(srcUrl);
            return null;
        }

        public ProgramDetailItem getEntity(String Url) {
            if (itemsMap.containsKey(Url))
                return itemsMap.get(Url);
            return null;
        }

        public ProgramDetailItem getEntity() {
            try {
                if (itemsMap.containsKey(srcUrl))
                    return itemsMap.get(srcUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void setDownAllSize(long downLoadAllSize) {
            // The listener is told first. The stored total is then updated in memory and in the
            // database only when it differs, using the database record by id when the item is no
            // longer tracked.
            listenerTag tag = getListener();
            if (tag != null && tag.listener != null)
                tag.listener.setDownAllSize(downLoadAllSize, tag.id);

            ProgramDetailItem item = getEntity();
            if (item == null) {
                item = DownloadDbAdapter.getInstance().getDownloadInfo(id);
            }
            if (item != null) {
                if (longValueOf(item.getTotalBytes()) != downLoadAllSize) {
                    item.setTotalBytes(String.valueOf(downLoadAllSize));
                    DownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(item.id, String.valueOf(downLoadAllSize));
                }
            }
        }

        @Override
        public void setDownloadedSize(float percentage) {
            ProgramDetailItem entity = getEntity();
            listenerTag tag = getListener();
            if (entity != null && tag != null && tag.listener != null) {
                // The percentage parameter holds bytes received. Example: total 2000 and last rate
                // 10; 230 bytes gives 11 and is reported, while 235 bytes still gives 11 and is
                // skipped. Reaching 2000 always reports. With an unknown or zero total nothing is
                // reported.
                long total = longValueOf(entity.getTotalBytes());
                int rate = total > 0 ? (int) (percentage * 100 / total) : 0;
                if (total > 0 && ((rate - this.rate) >= 1 || percentage == total)) {
                    this.rate = rate;
                    tag.listener.setDownloadedSize(percentage, tag.id);
                }
            }
            // Progress on the tracked item is kept even when no listener is registered.
            if (entity != null)
                entity.setdownloadProgress(percentage);
        }

        @Override
        public void success(String srcUrl, String saveLocation) {
            // The entity is looked up by the url the service passes back, not the captured one.
            ProgramDetailItem entity = getEntity(srcUrl);
            LogUtils.e("download success:" + entity + "------srcUrl:" + srcUrl);

            if (entity != null) {
                // A tracked item is marked SUCCESS and untracked before its record is stamped with
                // status 4 and the current time and its category count is raised; an untracked one
                // only gets the status update by the captured id.
                entity.setAppStatus(ProgramDetailItem.SUCCESS);
                itemsMap.remove(srcUrl);
                DownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.id, 4,
                        String.valueOf(System.currentTimeMillis()));
                DownloadDbAdapter.getInstance().updateCategoryDownCount(entity.catId);
            } else
                DownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(id, 4,
                        String.valueOf(System.currentTimeMillis()));
            try {
                DbUtils historyDb = XUtilsTemp.getHistoryDb(mContext);
                Channel channel = null;

                // History entries whose news_id equals the captured record id are marked as
                // downloaded too; database errors here are ignored, so the broadcast and callbacks
                // still run.
                channel = historyDb.findFirst(Selector.from(Channel.class).where("news_id", "=", id));
                if (channel != null) {
                    channel.appStatus = ProgramDetailItem.SUCCESS;
                    historyDb.saveOrUpdate(channel);
                }
            } catch (DbException e) {
            }

            Intent intent = new Intent();
            intent.setAction(DownLoadManager.ACTION_BROADCAST);
            // Sent with no extras, after the database is updated.
            mContext.sendBroadcast(intent);

            listenerTag tag = getListener();
            if (tag != null && tag.listener != null) {
                tag.listener.success(srcUrl, saveLocation, tag.id);
                // Removed after notifying, so a listener hears success once and must register
                // again for a new download.
                listeners.remove(srcUrl);
            }
            //下载完成，把下载过的文章也下载下来
            if (entity != null && (!TextUtils.isEmpty(entity.id) && !"0".equals(entity.id))) {
                // Queues the article's JSON, with no listener, for tracked items whose id is
                // neither empty nor "0"; untracked items queue nothing.
                DownLoadJsonManager.getInstance().addDownloadTask(entity.id, entity.catId, null);
            }
        }

        @Override
        public void failed(String srcUrl, Exception e) {// 下载失败只需通过异常处理显示信息即可
            // Failure only logs and notifies; the item stays tracked and the listener stays
            // registered.
            LogUtils.e("download failed" + srcUrl + "===" + e.getMessage());
            listenerTag tag = getListener();
            if (tag != null && tag.listener != null) {
                tag.listener.failed(srcUrl, e, tag.id);
            }
        }

    }
}
