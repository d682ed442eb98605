/*
 * Listens for DownloadManager completion broadcasts on behalf of one source URL and one
 * DownloadListener. Each broadcast carries a download id. onReceive looks up that id's original
 * URI and compares it with srcUrl, both raw and after UriEncoder.encode, so completions of other
 * downloads are ignored. On a match, getSuccessPath queries the same id again for status and local
 * file. It returns a decoded path only when the status is successful, and only then is
 * listener.success called.
 */
package com.news.utils.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.velviria.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 使用DownloadManager下载的广播接收器
 */
public class DownLoadManagerReceiver extends BroadcastReceiver {
    private final String srcUrl;
    private final DownloadListener listener;

    public DownLoadManagerReceiver(String srcUrl, DownloadListener listener) {
        this.srcUrl = srcUrl;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns "" when the query finds no row, so the comparisons below run on a non-null
        // string.
        String downloadUrl = getDownloadUrl(context, intent);
        String encode = null;
        try {
            // If encoding throws, encode stays null and only the raw comparison can match.
            encode = UriEncoder.encode(srcUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // && binds tighter than ||, so this matches either the raw URL ignoring case, or a
        // non-empty encoded URL ignoring case.
        if (downloadUrl.equalsIgnoreCase(srcUrl) || !TextUtils.isEmpty(encode) &&
                encode.equalsIgnoreCase(downloadUrl)) {
            if (listener != null) {
                String successPath = getSuccessPath(context, intent);
                // An empty path means the download failed or had no local URI. In that case the
                // listener gets no callback here; only the toast in getSuccessPath is shown.
                if (!TextUtils.isEmpty(successPath)) {
                    listener.success(downloadUrl, successPath);
                }
            }

        }
    }

    private String getDownloadUrl(Context context, Intent intent) {
        // A missing extra gives id 0, and the query is still run with that id.
        long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        DownloadManager downloadManger = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downId);

        String uriString = "";

        Cursor c = downloadManger.query(query);
        // Only the first row is read; a filter by one id yields at most one.
        if (c != null && c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_URI);
            uriString = c.getString(columnIndex);
        }
        if (c != null) {
            c.close();
        }
        return uriString;
    }

    /**
     * 只要下载完成就调用这里
     */
    private String getSuccessPath(Context context, Intent intent) {
        // Repeats the id lookup from getDownloadUrl as a separate query, so status and local URI
        // come from a fresh read.
        long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        DownloadManager downloadManger = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downId);

        String uriString = "";
        String filePath = "";

        Cursor c = downloadManger.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    uriString = c.getString(c
                            .getColumnIndex(DownloadManager.COLUMN_URI));
                    // Only the local URI is used. Its encoded scheme-specific part drops the file:
                    // scheme, and URLDecoder then turns percent escapes back into characters.
                    uriString = Uri.parse(c.getString(c
                            .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getEncodedSchemeSpecificPart();
                    if (!TextUtils.isEmpty(uriString)) {
                        try {
                            // Percent escapes are decoded, so "a%20b.apk" becomes "a b.apk";
                            // URLDecoder also turns any "+" into a space.
                            uriString = URLDecoder.decode(uriString, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // filePath is set only when the decoded part is non-empty, otherwise the
                        // empty default is returned.
                        filePath = uriString;
                    }
                    break;
                default:
                    // Any status other than successful shows the failure toast and leaves filePath
                    // empty. onReceive then does not call success.
                    BaseToast.getInstance(context, R.string.down_fail).show();
                    break;
            }
        }
        if (c != null) {
            c.close();
        }
        return filePath;
    }
}
