/*
 * Starts downloads through the system DownloadManager and records each job id in the private
 * "downurl" SharedPreferences under getKey(url, path). downNotifyTaskForV9 checks that record
 * first. A pending, running or paused job is left alone. A finished job with a non-empty file is
 * reported as success. A failed job, or a finished one with a missing file, is removed and
 * enqueued again. isDownLoading and stopDownLoad read the same record, so they only see jobs
 * started here with the identical URL and path pair.
 */
package com.news.utils.download;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * 下载工具类
 */
public class DownLoadServiceForV9 {
    /**
     * Name of the preferences file that maps getKey(url, path) to a DownloadManager id; shared by
     * every method below.
     */
    private static final String DOWNURL = "downurl";

    public DownLoadServiceForV9() {
    }

    /**
     * Passes a null title so the six-argument overload substitutes the default title.
     */
    @SuppressWarnings({"deprecation", "unchecked"})
    public void downNotifyTask(Context context, String urlStr, String path,
                               DownloadListener downLoadListener) {
        downNotifyTask(context, null, urlStr, path, downLoadListener, true);
    }

    public void downNotifyTask(Context context, String downTitle,
                               String srcUrlPath, String destFileDir, DownloadListener downLoadListener) {
        downNotifyTask(context, downTitle, srcUrlPath, destFileDir,
                downLoadListener, true);
    }

    public void downNotifyTask(Context context, String downTitle, String urlStr,
                               String path, DownloadListener downLoadListener, boolean DeleteWhenFailed) {
        // A null or empty title is replaced by the update_package_download string.
        if (TextUtils.isEmpty(downTitle))
            downTitle = context.getString(R.string.update_package_download);
        // Only an encoding failure reaches listener.failed here. A success callback comes from
        // downNotifyTaskForV9 only when a stored job is already complete.
        try {
            downNotifyTaskForV9(context, urlStr, path, downLoadListener, downTitle);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (downLoadListener != null)
                downLoadListener.failed(urlStr, e);
        }

    }

    /**
     * 该文件是否已经在下载
     */
    public boolean isDownLoading(Context context, String srcUrlPath,
                                 String destFileDir) {
        // Stays false when there is no stored id, the cursor is null, no row exists, or the status
        // is paused, successful or failed.
        boolean isLoading = false;

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        SharedPreferences downSp = context.getSharedPreferences(DOWNURL, Context.MODE_PRIVATE);
        if (downSp.contains(getKey(srcUrlPath, destFileDir))) {
            Query query = new Query();
            query.setFilterById(downSp.getLong(getKey(srcUrlPath, destFileDir), 0));
            Cursor cursor = dm.query(query);
            if (cursor == null) {
                return isLoading;
            }
            File file = new File(destFileDir);
            Uri filePuri = Uri.fromFile(file);
            // On a fresh cursor moveToNext lands on the first row, the only one for a single-id
            // filter.
            if (cursor.moveToNext()) {

                // 文件URI
                String localFileName = cursor.getString(cursor
                        .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // 文件路径
                String localUrlString = cursor.getString(cursor
                        .getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));

                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                LogUtil.e("localUrlString", "" + status);
                switch (status) {
                    // A paused job deliberately counts as not downloading.
                    case DownloadManager.STATUS_PAUSED:
                        //Download paused
                        break;
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        isLoading = true;
                        break;
                    default:
                        break;
                }

            }
            cursor.close();
        }

        return isLoading;
    }

    /**
     * 停止下载
     */
    public void stopDownLoad(Context context, String srcUrlPath,
                             String destFileDir) {
        DownloadManager dm = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        SharedPreferences downSp = context.getSharedPreferences(
                DOWNURL, Context.MODE_PRIVATE);
        if (downSp.contains(getKey(srcUrlPath, destFileDir))) {
            Query query = new Query();
            // 目标下载项
            long jobId = downSp.getLong(getKey(srcUrlPath,
                    destFileDir), 0);
            // Id 0 means nothing usable was stored, so no query or removal is attempted.
            if (jobId != 0) {
                query.setFilterById(jobId);
                Cursor cursor = dm.query(query);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // The job is removed only if DownloadManager still knows the id.
                        dm.remove(jobId);
                    }
                    cursor.close();
                }
            }
        }

        // The key is cleared even when no job was found, so the next downNotifyTaskForV9 enqueues
        // afresh.
        downSp.edit().remove(getKey(srcUrlPath, destFileDir))
                .apply();
    }

    /**
     * s is the notification title passed on to downLoadV9.
     */
    @TargetApi(9)
    @SuppressWarnings("deprecation")
    protected void downNotifyTaskForV9(Context context, String urlStr,
                                       String path, DownloadListener downLoadListener, String s)
            throws UnsupportedEncodingException {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        SharedPreferences downSp = context.getSharedPreferences(DOWNURL, Context.MODE_PRIVATE);
        // 存在下载
        if (downSp.contains(getKey(urlStr, path))) {
            Query query = new Query();
            // 目标下载项
            long jobId = downSp.getLong(getKey(urlStr, path), 0);
            query.setFilterById(jobId);
            Cursor c = dm.query(query);
            if (c != null && c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // PAUSED and PENDING have no break and fall through to RUNNING. A paused job logs
                // all three lines, and a pending job logs the last two. In all three cases the job
                // is kept, nothing is enqueued and the listener is not called.
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        LogUtil.v("down", "STATUS_PAUSED");
                    case DownloadManager.STATUS_PENDING:
                        LogUtil.v("down", "STATUS_PENDING");
                    case DownloadManager.STATUS_RUNNING:
                        LogUtil.v("down", "STATUS_RUNNING");
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        File file = new File(path);
                        // A completed job only counts if the target file still exists with
                        // content. Otherwise the stale record is dropped and the file is fetched
                        // again.
                        if (file.exists() && file.length() > 0) {
                            if (downLoadListener != null) {
                                downLoadListener.success(urlStr, path);
                            }
                        } else {
                            //移除下载任务
                            dm.remove(downSp.getLong(getKey(urlStr, path), 0));
                            downSp.edit().remove(getKey(urlStr, path)).apply();
                            //重新下载
                            downLoadV9(context, urlStr, path, downSp, s);
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        LogUtil.v("down", "STATUS_FAILED");
                        //移除下载任务
                        dm.remove(downSp.getLong(getKey(urlStr, path), 0));
                        downSp.edit().remove(getKey(urlStr, path)).apply();
                        //重新下载
                        downLoadV9(context, urlStr, path, downSp, s);
                        break;
                    // Any other status value leaves the record and the job untouched.
                    default:
                        break;
                }

            } else {
                // A stored id that DownloadManager no longer has leads to a new enqueue. The new
                // id then overwrites the old value under the same key.
                downLoadV9(context, urlStr, path, downSp, s);
            }

            if (c != null) {
                c.close();
            }

            return;

        } else {
            // 不存在，直接下载
            downLoadV9(context, urlStr, path, downSp, s);
            return;
        }
    }

    /**
     * Joins URL and path with "_", for example getKey("u", "/d/f.apk") gives "u_/d/f.apk".
     */
    protected String getKey(String url, String path) {
        return url + "_" + path;
    }

    /**
     * V9以上的下载方式，可设置下载通知
     *
     * @throws UnsupportedEncodingException
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void downLoadV9(Context context, String urlStr, String pathStr,
                            SharedPreferences downSp, String s) throws UnsupportedEncodingException {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        String encode = urlStr;
        // The Request constructor throws IllegalArgumentException for a URI that is not HTTP or
        // HTTPS. NotifyDownLoadService catches that exception to switch to its fallback download.
        Uri resource = DownloadService.encodeUTF8(encode);
        LogUtil.i("resource", resource.toString());
        DownloadManager.Request request = new DownloadManager.Request(
                resource);
        // Mobile and Wi-Fi are both allowed, but roaming is refused by the next call.
        request.setAllowedNetworkTypes(Request.NETWORK_MOBILE
                | Request.NETWORK_WIFI);
        // 设置漫游状态下是否可以下载
        request.setAllowedOverRoaming(false);
        // 如果我们希望下载的文件可以被系统的Downloads应用扫描到并管理，
        // 我们需要调用Request对象的setVisibleInDownloadsUi方法，传递参数true.
        MimeTypeMap map = MimeTypeMap.getSingleton();
        // 获取后缀名，前提是url是带后缀名
        String ext = MimeTypeMap.getFileExtensionFromUrl(urlStr);
        // For a URL without an extension, ext is empty. The lookup then gives null, and no MIME
        // type is set.
        String type = map.getMimeTypeFromExtension(ext);
        request.setMimeType(type);
        // 通知栏显示通知
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // 设置下载文件的路径
        // 判断目录是否存在
        File destFile = new File(pathStr);
        // Only the parent directories are created; DownloadManager writes the file itself. A path
        // with no parent throws inside the try and is only logged.
        if (!destFile.exists()) {
            try {
                destFile.getParentFile().mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        request.setDestinationUri(Uri.fromFile(destFile));
        // 设置通知标题
        request.setTitle(s);

        // The returned id is stored under the URL and path key, so a repeat call with the same
        // pair finds this job instead of enqueuing twice.
        long downloadId = dm.enqueue(request);
        downSp.edit().putLong(getKey(urlStr, pathStr), downloadId)
                .apply();
        // The id is also saved through SPUtil under the URL alone, separately from the downurl
        // preferences.
        SPUtil.put(urlStr, downloadId);
    }


}
