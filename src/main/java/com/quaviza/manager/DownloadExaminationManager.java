/*
 * Fetches exam questions for a list of training columns, caches each question's JSON and voice
 * audio on storage, and shows progress in one ongoing notification. startDownload builds the
 * notification and starts a worker thread. The thread asks the server for the question ids of all
 * columns, fetches each question, saves its JSON, and downloads its audio as a .temp file that
 * becomes .mp3 on success. The instance fields progress and progressMax are shared by every
 * callback: progressMax is set from the id count, and each question advances progress once until
 * the notification shows its finished state. Static helpers resolve the storage roots, find cached
 * JSON and mp3 files, and move downloads out of the legacy directory.
 */
package com.quaviza.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.entity.STrainingClassEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StorageUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;
import com.news.utils.manager.DownLoadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownloadExaminationManager {
    /**
     * Relative root that getDefaultExamRootPath and getExternalExamRootPath append to a storage
     * volume path.
     */
    public static final String NEW_EXAM_ROOT = ".keke/exam";
    /**
     * These sub-paths begin with a slash and are also joined with File.separator, so built paths
     * contain a doubled separator, which java.io.File collapses.
     */
    public static final String NEW_EXAM_JSON_PATH = "/keke_lrc";
    public static final String NEW_EXAM_MP3_PATH = "/mp3";
    /**
     * Legacy mp3 directory, computed once when the class loads from DownLoadManager's save path;
     * moveMp3File2NewPath empties it into the new layout.
     */
    public static final String EXAMPATHROOT = DownLoadManager.getInstance().getSavePath() + File.separator + "exam";
    /**
     * Recreated on each startDownload; the finished notification is only shown while this is
     * non-null.
     */
    DownloadThread downloadThread;
    NotificationCompat.Builder mBuilder;
    public NotificationManager mNotificationManager;
    /**
     * A fixed id, so every notify call replaces the same notification instead of adding new ones.
     */
    int notifyId = 103;
    /**
     * Count of questions handled so far: saved without audio, audio already present, or audio
     * download succeeded or failed.
     */
    int progress = 0;//进度
    int progressMax = 0;//总进度

    public void startDownload(Context context, List<STrainingClassEntity> mData) {
        // Does nothing for a null context or a null or empty list. The manager and builder must
        // exist before showProgressNotify and before any thread callback calls setNotify, hence
        // this order.
        if (mData != null && mData.size() != 0 && context != null) {
            LogUtil.e("mData.size ==" + mData);
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            initNotify(context);
            showProgressNotify(mData.size());
            startDownloadNotify(mData);
        }
    }

    public void showProgressNotify(final int totalNum) {
        // Indeterminate bar, because the question count is unknown until the id list arrives;
        // totalNum is only the column count and is replaced in doDownload's callback.
        mBuilder.setContentTitle("等待下载")
                .setContentText("进度:")
                .setTicker("开始下载");
        mBuilder.setProgress(totalNum, 0, true);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    public void startDownloadNotify(final List<STrainingClassEntity> mData) {
        // A Thread can only be started once, so a new one is built and started on every call.
        downloadThread = new DownloadThread();
        // The list must be set before start(), because run reads mData at once.
        downloadThread.setData(mData);
        downloadThread.start();
    }

    private void initNotify(Context context) {
        // The builder is kept in a field and reused for every later update, so title, text and
        // flags set here persist until changed.
        mBuilder = new NotificationCompat.Builder(context);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, new Intent(), 0);
        // Ongoing and not auto-cancel keep the notification in place during the download;
        // downloadMp3 reverses both flags once all questions are counted.
        mBuilder.setWhen(System.currentTimeMillis())// 控制时间
                .setContentIntent(pendingIntent).setAutoCancel(false).setOngoing(true)// 让通知左右滑的时候是否可以取消通知
                .setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    public void setNotify(int totalNum, int currentNumber) {
        // Switches to a determinate bar; for example totalNum 20 and currentNumber 5 gives a bar
        // at a quarter and the text 进度：5/20.
        mBuilder.setProgress(totalNum, currentNumber, false);
        mBuilder.setContentText("进度：" + currentNumber + "/" + totalNum);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    /**
     * run only issues requests: one combined id request for all columns, which drives question and
     * audio downloads, then one id request per column, which stores id lists and page counts.
     */
    class DownloadThread extends Thread {
        private List<STrainingClassEntity> mData;

        @Override
        public void run() {
            // Set before any request so every later notify carries this title.
            mBuilder.setContentTitle("下载中");
            doDownload();
            for (int i = 0; i < mData.size(); i++) {
                downloadIds(mData.get(i).getColumnid(),mData.get(i).getType());
            }
        }

        /**
         * Requests the question ids of one column. On success each id is paired with the column id
         * and saved; for type 1 the page count is also stored. Failures are ignored, and
         * exceptions while saving are only logged.
         */
        private void downloadIds(final int columnid, final int type){
            JsonObject requestJson = new JsonObject();
            JsonArray json = new JsonArray();
            json.add(columnid);
            requestJson.add("columnids",json);
            JVolleyUtils.getInstance().send("exam_getquestionidlist", requestJson, new RequestCallBack<ArrayList<Integer>>() {
                @Override
                public void onSuccess(ResponseInfo<ArrayList<Integer>> responseInfo) {
                    if (responseInfo.result != null){
                        List<TopicQuestionPresenter.QuesionsIds> lists = new ArrayList<>();
                        for (int i = 0; i < responseInfo.result.size(); i++) {
                            lists.add(new TopicQuestionPresenter.QuesionsIds(responseInfo.result.get(i),columnid));
                        }
                        try{
                            TopicQuestionPresenter.saveCloumnIdList(lists);
                            if (type == 1){
                                // Ten ids per page, rounded up: 23 ids give ceil(2.3) = 3 pages,
                                // 20 ids give 2.
                                int pageCount = (int) Math.ceil(lists.size() * 1.0f / 10);
                                TopicQuestionPresenter.QuesionPage questionPage = TopicQuestionPresenter.getQuesionPage(columnid);
                                // A page record already stored for the column is reused, so its
                                // other stored values are kept and only pageCount is overwritten.
                                if(questionPage == null)
                                    questionPage = new TopicQuestionPresenter.QuesionPage(pageCount,0,columnid);
                                questionPage.pageCount=pageCount;
                                TopicQuestionPresenter.savePageQuesionIds(questionPage);
                            }
                        }catch (Exception e){
                            LogUtils.d("------>save ids exc:"+e);
                        }
                    }
                }

                @Override
                public void onFailure(UltimateError mError) {

                }

                @Override
                public void onFinish(boolean success) {

                }
            }, JVolleyUtils.CACHE_ON_LOAD_NET);
        }

        public void setData(List<STrainingClassEntity> mData) {
            this.mData = mData;
        }

        /**
         * Sends every column id in one request and reads the result as string ids. A null or empty
         * result leaves the notification indeterminate and fetches nothing.
         */
        private void doDownload() {
            JsonObject jsonObject = getRequestJson();

            JVolleyUtils.getInstance().send("exam_getquestionidlist", jsonObject, new RequestCallBack<ArrayList<String>>() {
                @Override
                public void onFinish(boolean success) {

                }

                @Override
                public void onSuccess(ResponseInfo<ArrayList<String>> responseInfo) {
                    if (responseInfo.result != null && responseInfo.result.size() > 0) {
                        // Reset because these fields live on the manager and may still hold counts
                        // from an earlier run.
                        progress = 0;
                        progressMax = responseInfo.result.size();
                        setNotify(progressMax, 0);
                        for (String topic_Id :
                                responseInfo.result) {
                            getData(topic_Id);
                        }
                    }
                }

                @Override
                public void onFailure(UltimateError error) {
                    super.onFailure(error);
                }
            }, JVolleyUtils.CACHE_ON_LOAD_NET);
        }

        /**
         * Builds {"columnids":[...]} with the column ids in list order.
         */
        private JsonObject getRequestJson() {
            JsonObject requestJson = new JsonObject();
            JsonArray json = new JsonArray();
            for (int i = 0; i < mData.size(); i++) {
                json.add(mData.get(i).getColumnid());
            }
            requestJson.add("columnids",json);
            return requestJson;
        }

        /**
         * Fetches one question by id, saves its raw JSON under that id, then hands the same JSON
         * to downloadMp3. A failed save is only printed, and the audio step still runs.
         */
        private void getData(final String topicId) {
            JsonObject jo = new JsonObject();
            jo.addProperty("topicid", topicId);
            JVolleyUtils.getInstance().send("exam_getquestions", jo,
                    new RequestCallBack<JsonElement>() {
                        @Override
                        public void onFinish(boolean success) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<JsonElement> jsonObjectResponseInfo1) {
                            try {
                                saveJson(jsonObjectResponseInfo1.result.toString(), topicId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (jsonObjectResponseInfo1 != null) {
                                downloadMp3("" + String.valueOf(jsonObjectResponseInfo1.result));
                            }
                        }

                        @Override
                        public void onFailure(UltimateError error) {
                            onFinish(false);
                        }
                    }, JVolleyUtils.CACHE_ON_LOAD_NET);
        }
    }

    /**
     * Writes the JSON to <user root>//keke_lrc/<id>.json, creating the directory first. An
     * existing file is never overwritten, so the first saved copy for an id is kept.
     */
    public static void saveJson(String result, String idString) {
        final String exam_json_path = getUserChoosePath() + File.separator +  NEW_EXAM_JSON_PATH;

        File path = new File(exam_json_path);
        if (!path.exists()) {
            path.mkdirs();
        }

        String filePath = getUserChoosePath() + File.separator +  NEW_EXAM_JSON_PATH + File.separator + idString + ".json";

        if (!new File(filePath).exists()) {
            Utils.saveAsFileWriter(filePath,result);
        }
    }

    /**
     *  把旧目录 EXAMPATHROOT 下的文件移动到用户选择的新路径的 mp3 目录
     */
    public static void moveMp3File2NewPath(){
        // Exceptions are swallowed, and the result of moveDirectory is dropped.
        try {
            moveDirectory(EXAMPATHROOT,
                    getUserChoosePath() + File.separator + NEW_EXAM_MP3_PATH);
        } catch (Exception e) {

        }
    }

    /**
     * 移动文件到指定目录
     * @param srcFileName 原文件路径
     * @param destDirName 目标文件路径
     */
    public static boolean moveFile(String srcFileName, String destDirName) {
        // Returns false when the source is missing or not a regular file. The file keeps its name
        // under destDirName. Rename is tried first; if it fails, for example across storage
        // volumes, the file is copied and the source deleted. The result is true only when the
        // copy and the delete both succeed.
        File srcFile = new File(srcFileName);
        if(!srcFile.exists() || !srcFile.isFile()){
            return false;
        }
        File destDir = new File(destDirName);
        if (!destDir.exists()){
            destDir.mkdirs();
        }
        File destFile = new File(destDirName + File.separator + srcFile.getName());
        if (srcFile.renameTo(destFile)) {
            return true;
        }
        return copyFile(srcFile, destFile) && srcFile.delete();
    }

    /**
     * Copies in 8 KB chunks. On an IOException the partial destination is deleted and false is
     * returned.
     */
    private static boolean copyFile(File src, File dest) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Closing inside the try makes a failing final flush count as a copy failure; nulling
            // out stops the finally block from closing it a second time.
            out.close();
            out = null;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 移动文件夹到指定文件夹
     * @param srcDirName 原文件夹路径
     * @param destDirName 目标文件夹路径
     */
    public static boolean moveDirectory(String srcDirName, String destDirName) {
        // Moves files directly and recreates subdirectories by name under the destination,
        // recursing into them. The source directory is deleted last; File.delete fails on a
        // non-empty directory, so false means at least one entry was not moved.
        File srcDir = new File(srcDirName);
        if (!srcDir.exists() || !srcDir.isDirectory()){
            return false;
        }
        File destDir = new File(destDirName);
        if (!destDir.exists()){
            destDir.mkdirs();
        }
        File[] files = srcDir.listFiles();
        for (File file : files) {
            if (file.isFile()){
                moveFile(file.getAbsolutePath(), destDir.getAbsolutePath());
            }else if (file.isDirectory()){
                moveDirectory(file.getAbsolutePath(), destDir.getAbsolutePath()
                        + File.separator + file.getName());
            }
        }
        return srcDir.delete();
    }


    /**
     * Each topic must advance progress exactly once, through the no-voice branch, the
     * already-present branch, or the download success or failure callback.
     */
    private void downloadMp3(String result) {
        try {
            // Questions with an empty voice field count as done immediately. Exceptions, for
            // example from parsing, are logged.
            TopicQuestionEntity praicelists  = JsonUtils.GsonToBean(result, TopicQuestionEntity.class);
            if (TextUtils.isEmpty(praicelists.voice)) {
                progress++;
                setNotify(progressMax, progress);
                // Finished state: the bar is removed, the text changes, and the notification
                // becomes dismissible. The same block appears in each counting branch below.
                if (progress >= progressMax && downloadThread != null) {
                    mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                    mBuilder.setOngoing(false);
                    mBuilder.setAutoCancel(true);
                    mNotificationManager.notify(notifyId, mBuilder.build());
                }
                return;
            }
            // The audio is downloaded under a .temp name; only handleTempFile turns it into .mp3,
            // so a partial download is never taken for a cached file.
            final String voicePath = getUserChoosePath() + File.separator + NEW_EXAM_MP3_PATH
                    + File.separator + praicelists.topicid+".temp";
            // The cache check uses getExamMP3File, which looks under the default root and then the
            // external root, while the download target uses the user-chosen root.
            File mp3File = getExamMP3File(praicelists.topicid);
            if(!mp3File.exists()){
                DownloadService.getInstance().executeAdvanceDownloadTask(praicelists.voice, voicePath, null, "application/octet-stream", new DownloadListener() {
                    @Override
                    public void success(String srcUrl, String saveLocation) {
                        // The rename runs before counting, so the finished notification appears
                        // only after the last mp3 is in place.
                        handleTempFile(saveLocation);
                        progress++;
                        setNotify(progressMax, progress);
                        if (progress >= progressMax && downloadThread != null) {
                            mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                            mBuilder.setOngoing(false);
                            mBuilder.setAutoCancel(true);
                            mNotificationManager.notify(notifyId, mBuilder.build());
                        }
                    }

                    @Override
                    public void failed(String srcUrl, Exception e) {
                        progress++;
                        setNotify(progressMax, progress);
                        if (progress >= progressMax && downloadThread != null) {
                            mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                            mBuilder.setOngoing(false);
                            mBuilder.setAutoCancel(true);
                            mNotificationManager.notify(notifyId, mBuilder.build());
                        }
                    }

                    @Override
                    public void setDownAllSize(long downLoadAllSize) {

                    }

                    @Override
                    public void setDownloadedSize(float downloadedSize) {

                    }
                });
            }else {
                progress++;
                setNotify(progressMax, progress);
                if (progress >= progressMax && downloadThread != null) {
                    mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                    mBuilder.setOngoing(false);
                    mBuilder.setAutoCancel(true);
                    mNotificationManager.notify(notifyId, mBuilder.build());
                }
            }
        } catch (Exception e) {
            LogUtils.d("----->downloadMp3() Exception:" + e);
            e.printStackTrace();
        }
    }

    /**************************************************************************************************************/

    public static void downloadMp3(int topic_id,String voiceUrl,DownloadExamMp3Listener onLoadListener){
        // Downloads into the legacy directory as <id>.temp. The caller's listener gets all
        // callbacks; a DownloadExamMp3Listener renames the file to .mp3 on success unless its
        // success is overridden.
        final String voicePath = EXAMPATHROOT + File.separator + topic_id+".temp";
        DownloadService.getInstance().executeAdvanceDownloadTask(voiceUrl, voicePath, null, "application/octet-stream", onLoadListener);
    }


    public static void stopDownloadMp3(String httpUrl){
        // An empty URL is ignored; downloads are stopped by their source URL.
        if(TextUtils.isEmpty(httpUrl)){
            return;
        }
        DownloadService.getInstance().stopDownload(httpUrl);
    }

    @Deprecated
    public static File getExamMp3(int topic_id) {
        // Only builds the legacy path; the file may not exist.
        String saveLocation = EXAMPATHROOT + File.separator + topic_id + ".mp3";
        return new File(saveLocation);
    }

    public static File getExamMP3File(int topic_id){
        File file = null;
        try {
            // When the default card is not mounted, the root is null and the concatenated path
            // names a non-existent file, so the external root is tried next. For topic 42 the name
            // is <root>//mp3/42.mp3.
            String saveLocation = getDefaultExamRootPath() + File.separator + NEW_EXAM_MP3_PATH +
                    File.separator + topic_id + ".mp3";
            file = new File(saveLocation);
        } catch (Exception e) {

        }
        // The external path is returned even when that file does not exist, so callers must check
        // exists().
        if(file == null || !file.exists()){
            String saveLocation = getExternalExamRootPath() + File.separator + NEW_EXAM_MP3_PATH +
                    File.separator + topic_id + ".mp3";
            file = new File(saveLocation);
        }
        return file;
    }

    /**
     * Looks in the user-chosen root, then the default root, then the external root, and returns
     * the first file found; returns null when none exists.
     */
    public static String getExamJson(int topic_id) {
        File file = null;
        //a----可写的路径上找文件
        file = new File(getUserChoosePath() + File.separator + NEW_EXAM_JSON_PATH +
                File.separator  + topic_id + ".json");
        if(file.exists()){
            return getFileContent(file);
        }
        //b----默认路径找文件
        file = new File(getDefaultExamRootPath() + File.separator + NEW_EXAM_JSON_PATH +
                File.separator  + topic_id + ".json");
        if(file.exists()){
            return getFileContent(file);
        }
        //c----外接路径找文件
        file = new File(getExternalExamRootPath()+ File.separator + NEW_EXAM_JSON_PATH +
                File.separator  + topic_id + ".json");
        if(file.exists()){
            return getFileContent(file);
        }
        return null;
    }

    /**
     * Returns null when reading fails; the stream is closed on every path.
     */
    private static String getFileContent(File file){
        FileInputStream input = null;
        String result = null;
        try {
            input = new FileInputStream(file);
            result=  Utils.changeStreamToString(input);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    /**
     * 处理temp文件
     * @param saveLocation
     */
    public static void handleTempFile(final String saveLocation) {
        if (!TextUtils.isEmpty(saveLocation)) {
            File tempFile = new File(saveLocation);
            if (tempFile.exists()) {
                File mp3File = new File(saveLocation);
                if (saveLocation.endsWith(".temp")) {
                    mp3File = new File(saveLocation.replace(".temp", ".mp3"));
                }
                if (!mp3File.exists() && tempFile.exists()) {
                    tempFile.renameTo(mp3File);
                }

                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
        }
    }

    /**
     * Base download listener: success finalizes the .temp file, and the other callbacks do nothing
     * unless a subclass overrides them.
     */
    public static class DownloadExamMp3Listener implements DownloadListener {
        public void success(String srcUrl, String saveLocation){
            handleTempFile(saveLocation);
        }
        public void failed(String srcUrl, Exception e){}
        public void setDownAllSize(long downLoadAllSize){}
        public void setDownloadedSize(float downloadedSize){}
    }

    /********************************************************************************************************************/
    /**
     * 获取默认sd卡中的根目录
     * @return
     */
    public static String getDefaultExamRootPath(){
        // Returns null when the first card is not mounted, so callers that concatenate this value
        // get a path beginning with "null".
        if (StorageUtils.isFirstSdcardMounted()){
            return StorageUtils.getFirstExternalPath() + File.separator + NEW_EXAM_ROOT;
        }
        return null;
    }

    /**
     * 获取可用的外接sd卡中的根目录
     * @return
     */
    public static String getExternalExamRootPath(){
        String secondPath =  StorageUtils.getSecondExternalPath();
        if(secondPath != null && StorageUtils.isSecondSDcardMounted()){
            return secondPath + File.separator + NEW_EXAM_ROOT;
        }

        File[] fs = BaseApplication.getInstance().getExternalFilesDirs("");
        if(fs != null && fs.length !=0){
            try{
                if (fs.length> 1){
                    if(fs[1] != null && fs[1].canWrite()){
                        return fs[1].getAbsolutePath() + File.separator + NEW_EXAM_ROOT;
                    }
                }else {
                    return null;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            return null;
        }
        return null;
    }



    /**
     * 获取用户选择的存储路径的根目录
     * @return
     */
    public static String getUserChoosePath(){
        String path = null;
        // Saved setting: false, the default, selects the default card.
        boolean isExternal = SPUtil.get("savaPathIsExternal", false);
        try {
            if(isExternal){
                path = getExternalExamRootPath();
                // A null external root makes new File throw NullPointerException, which the catch
                // turns into a null path.
                File wirteFile = new File(path);
                wirteFile.mkdirs();
                if(!wirteFile.canWrite()){
                    path = null;
                }
            }else {
                path = getDefaultExamRootPath();
            }
        } catch (Exception e) {
            path = null;
        }
        // Falls back to the default root for an empty path, so this can still return null when the
        // first card is unmounted.
        if(TextUtils.isEmpty(path)){
            path = getDefaultExamRootPath();
        }
        return path;
    }

}
