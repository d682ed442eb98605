/*
 * Queues one program item for download on a new background thread and reports back through the
 * caller's Handler. addSingleDownload first saves the item's category, using the title and image
 * given to the constructor. It then either records a type "1" item without a download URL as
 * already finished, or prepares a file download, and in both cases it registers a task with
 * DownLoadJsonManager. Every run ends with a message whose what is ADD_DOWNLOAD_TASK.
 */
package com.quaviza.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quaviza.constant.Address;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Category;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;

import java.io.File;

/**
 * 集体下载逻辑
 */
public class T5DownloadVideoManage {
    /**
     * The handler receives this as msg.what. arg1 is 1 only when the item was not type "6" and had
     * a download URL, and 0 in every other case.
     */
    public static final int ADD_DOWNLOAD_TASK = 6;
    private String catTitle;
    private String catImage;
    private int downloadTotal = 0;

    /**
     * 创建一个下载实例
     */
    public T5DownloadVideoManage(String catImage, String catTitle) {
        this.catImage = catImage;//赋值一些额外的参数。
        this.catTitle = catTitle;
    }

    public void addSingleDownload(final Context context, final Handler handler, final ProgramDetailItem nItem) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Category category = new Category();
                category.id = String.valueOf(nItem.catid);
                category.title = catTitle;
                category.icon = catImage;
                // The category starts with a count of zero; the success listener in the type "1"
                // branch raises it.
                category.downloadCount = 0;
                try {
                    category.type = nItem.type;
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                DownloadDbAdapter.getInstance().saveDownloadCategory(category);//保存数据库。
                nItem.isCheck = false;
                nItem.catId = String.valueOf(nItem.catid);
                boolean needAdd = false;//需要添加数量
                // A type "1" item with no download URL has no file to fetch. It is stored as
                // SUCCESS at once, and only its JSON task is queued, with a listener that raises
                // the category's download count.
                if ("1".equals(nItem.type) && TextUtils.isEmpty(nItem.download)) {
                    nItem.setAppStatus(ProgramDetailItem.SUCCESS);
                    DownloadDbAdapter.getInstance().saveDownloadItems(nItem);
                    DownLoadJsonManager.getInstance().addDownloadTask(nItem.id, nItem.catId, new DownLoadJsonManager.DownLoadListener() {
                        @Override
                        public void onSuccess(String id) {
                            //更新某一个分类的下载成功数。
                            DownloadDbAdapter.getInstance().updateCategoryDownCount(id);
                        }
                    });
                } else {
                    // For example, a download value of "a/b.mp3" that is not an http URL becomes
                    // Address.downLoadUrl + "a/b.mp3". Type "6" items keep their URL as given and
                    // never set needAdd.
                    if (!"6".equals(nItem.type) && !TextUtils.isEmpty(nItem.download)) {
                        if (!JVolleyUtils.isHttp(nItem.download)) {
                            nItem.download = Address.downLoadUrl + nItem.download;
                        }
                        downloadTotal--;
                        needAdd = true;
                    }
                    // Items already at SUCCESS skip the file download but still get a JSON task.
                    // All others are set to WAITING and saved under their id. For example, id 42
                    // of type "5" or "6" goes to <save path>/42.mp4, and any other type goes to
                    // 42.mp3.
                    if (nItem.getAppStatus() != ProgramDetailItem.SUCCESS) {
                        nItem.setAppStatus(ProgramDetailItem.WAITING);
                        if ("5".equals(nItem.type) || "6".equals(nItem.type))
                            nItem.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + nItem.id + ".mp4");
                        else
                            nItem.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + nItem.id + ".mp3");
                        DownLoadManager.getInstance().startDownload(nItem);
                        DownloadDbAdapter.getInstance().saveDownloadItems(nItem);
                    }
                    DownLoadJsonManager.getInstance().addDownloadTask(nItem.id, null, null);
                }
                // Sent through the handler so its thread can react, whichever branch ran.
                Message msg = handler.obtainMessage();
                msg.what = ADD_DOWNLOAD_TASK;
                msg.arg1 = needAdd ? 1 : 0;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
