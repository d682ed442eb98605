/*
 * Downloads an article's content in the background and saves it as a JSON file named after the
 * article id in DownLoadManager's JSON root folder. addDownloadTask wraps each request in a
 * DownloadJsonThread and hands it to one shared executor created with a thread count of 3. run()
 * only calls downLoad(), which picks a request by category, decodes the reply if it is flagged,
 * writes the file and then calls the optional listener.
 */
package com.news.utils.manager;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jh.app.util.RunnableExecutor;
import com.quaviza.db.DirTypeDb;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.ResponseEntity;
import com.quaviza.manager.StreamCoding;
import com.quaviza.utils.Aes;

import java.io.File;

/**
 * 下载文章内容
 *
 */
public class DownLoadJsonManager {
    private static final DownLoadJsonManager instance = new DownLoadJsonManager(3);
    private final RunnableExecutor executor;

    private DownLoadJsonManager(int threadCount) {
        this.executor = RunnableExecutor.newInstance(threadCount);
    }

    public static DownLoadJsonManager getInstance() {
        return instance;
    }

    /**
     * 加入下载任务
     *
     * @param id               文章id
     * @param cat_id           分类id
     * @param downloadListener 下载回调监听接口
     */
    public void addDownloadTask(String id,String cat_id, DownLoadListener downloadListener) {

        this.executor.executeTask(new DownloadJsonThread(id, cat_id, downloadListener));
    }

    public class DownloadJsonThread extends Thread {

        public String articleId;
        public DownLoadListener downloadListener;
        public String savePath;
        public String id;
        /**
         * Attempts left: three in all, and each failure lowers it by one.
         */
        private int rety = 3;

        public DownloadJsonThread(String articleId, String cat_id, DownLoadListener downloadListener) {
            this.articleId = articleId;
            this.downloadListener = downloadListener;
            this.id = cat_id;
            String json_dir = DownLoadManager.getInstance().getJsonRootPath();
            // Fixed at construction, e.g. article id "57" becomes <jsonRoot>/57.json; building it
            // also creates the DownLoadManager singleton if it does not exist yet.
            savePath = json_dir + File.separator + articleId + ".json";
        }

        @Override
        public void run() {
            this.downLoad();
        }

        public void downLoad() {

            if (rety > 0) {
                try {
                    ResponseEntity entity = null;
                    // An empty category id, or one for which DirTypeDb returns 0 or less, takes
                    // the ordinary content request; any other category uses the second request,
                    // which sends the category id along with the article id.
                    if (TextUtils.isEmpty(id) || DirTypeDb.getInstance().getDirTypeByCatId(id) <= 0) {//普通文章

                        JsonObject params = new JsonObject();
                        params.addProperty("id", articleId);
                        params.addProperty("version_flag", 1);
                        entity = JVolleyUtils.getInstance().sendSync("v9_news_getcontent", params);
                    } else {//精品课类型文章

                        JsonObject params = new JsonObject();
                        params.addProperty("news_id", articleId);
                        params.addProperty("catid", id);
                        entity = JVolleyUtils.getInstance().sendSync("v9_news_getexcellentcontent", params);
                    }
                    String content;
                    // Flagged replies carry an AES-encrypted string, decrypted with the client's
                    // decodeKey; other replies are written as the data's JSON text.
                    if (entity.isDecode == 1) {
                        content = Aes.desEncrypt(entity.data.getAsString(), JVolleyUtils.getInstance().decodeKey, "");
                    } else {
                        content = entity.data.toString();
                    }
                    (new File(savePath)).getParentFile().mkdirs();//判断文件路径是否存在，如果不存在则创建文件夹
                    StreamCoding.saveString(savePath, content);
                    if (downloadListener != null) {
                        // Passes the category id, not the article id.
                        downloadListener.onSuccess(id);
                    }
                } catch (Exception e) {
                    // Any exception in the block, a null reply included, costs one attempt. The
                    // method calls itself after a 1.5 s pause, so three failures leave rety at 0;
                    // the next call then does nothing and no callback is made.
                    rety--;
                    SystemClock.sleep(1500);
                    downLoad();
                }

            }

        }

    }

    public interface DownLoadListener {
        void onSuccess(String id);
    }
}
