/*
 * Uploads local files to OSS in batches and deletes stored objects. Each batch reports through one
 * listener call once every request has finished. Instances are cached by an integer type, and each
 * instance owns an OSSClient. Every request's async task is recorded so that unfinished ones can
 * be cancelled together.
 */
package com.quaroria.libalioss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Wraps an OSS client for batched uploads and deletes. Each upload batch keeps its own counter,
 * results and listener, so batches may overlap on this instance.
 */
public class PictureUpload {
    OSS oss;
    UploadListener uploadListener;
    int number;
    /**
     * Reset by the delete methods only; an upload batch keeps its results in locals that its
     * callbacks capture.
     */
    Map<String, Object> success = new HashMap<>();
    List<String> failure = new ArrayList<>();
    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();
    private int type;
    // 每种类型只保留一个实例
    public static ArrayList<PictureUpload> list;

    public static PictureUpload getInstance(Context context, OSSCredentialProvider ossCredentialProvider) {
        return getInstance(context, ossCredentialProvider, 1);//如果不传，则默认类型为1
    }

    /**
     * Returns the first cached instance with a matching type, so a second call with type 2 returns
     * the first object and ignores the new context and provider.
     */
    public static PictureUpload getInstance(Context context, OSSCredentialProvider ossCredentialProvider, int type) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            for (PictureUpload pictureUpload : list) {
                if (pictureUpload.type == type) {
                    return pictureUpload;
                }
            }
        }
        PictureUpload pictureUpload = new PictureUpload(context, ossCredentialProvider, type);
        list.add(pictureUpload);
        return pictureUpload;
    }


    /**
     * The client uses 20 s connect and socket timeouts, allows at most 9 concurrent requests and
     * retries a failed request up to 3 times.
     */
    public PictureUpload(Context context, OSSCredentialProvider ossCredentialProvider, int type) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20 * 1000); // 连接超时
        conf.setSocketTimeout(20 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        this.type = type;
        oss = new OSSClient(context, Config.END_POINT, ossCredentialProvider, conf);
    }

    private String getObjectKey() {
        return "doing/" + UUID.randomUUID().toString() + ".jpg";
    }

    /**
     * Builds a random key such as "voice/<uuid>.mp3" from a folder and an extension.
     */
    private String getObjectKey(String type, String kuo) {
        return type + "/" + UUID.randomUUID().toString() + "." + kuo;
    }

    public void setDatas(Map<String, String> map, UploadListener uploadListener) {
        setDatas(Config.BUCKET_PIC, map, uploadListener);
    }

    /**
     * Map keys are used directly as object keys and values are local file paths. If every path is
     * empty, no request is sent and the listener is never called.
     */
    public void setDatas(String BUCKET,Map<String, String> map, final UploadListener uploadListener) {

        this.uploadListener = uploadListener;
        final int[] number = {0};
        final Map<String, Object> success = new HashMap<>();
        final List<String> failure = new ArrayList<>();
        // 只统计实际会上传的文件
        int count = 0;
        for (String path : map.values()) {
            if (!TextUtils.isEmpty(path)) {
                count++;
            }
        }
        final int total = count;
        for (String key : map.keySet()) {
            String filePath = map.get(key);
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            File file = new File(filePath);
            String objectKey = key;
            ObjectMetadata objectMetadata = new ObjectMetadata();
            //添加自定义Meta信息。
            objectMetadata.addUserMetadata("fileName", URLEncoder.encode(file.getName()));
            objectMetadata.addUserMetadata("filePath", URLEncoder.encode(file.getPath()));
            objectMetadata.addUserMetadata("objectKey", objectKey);
            //创建上传请求
            PutObjectRequest putObjectRequest = new PutObjectRequest(BUCKET, objectKey, file.getPath());
            // 打开CRC校验
            putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
            putObjectRequest.setMetadata(objectMetadata);
            // 异步上传时可以设置进度回调
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            OSSAsyncTask task = oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Callbacks may run on different threads, so the counter and maps are updated
                    // under one lock. That lock is the class object, which every instance shares.
                    synchronized (PictureUpload.class) {
                        number[0]++;
                        String url;
                        // The URL prefix depends on the bucket: KEKE_UPLOAD_URL for BUCKET_UPLOAD,
                        // KEKE_URL for every other bucket.
                        if(BUCKET.equals(Config.BUCKET_UPLOAD)){
                            url = formAliPath(request, Config.KEKE_UPLOAD_URL);
                        }else {
                            url = formAliPath(request, Config.KEKE_URL);
                        }

                        // Results are keyed by file name, so two paths that share a name leave
                        // only one entry, and the map can end up smaller than total.
                        success.put(URLDecoder.decode(request.getMetadata().getUserMetadata().get("fileName")), url);
                        if (number[0] == total) {
                            uploadListener.onUploadComplete(success, failure);
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    synchronized (PictureUpload.class) {
                        number[0]++;
                        // Failures record the original local path, not the object key.
                        failure.add(URLDecoder.decode(request.getMetadata().getUserMetadata().get("filePath")));
                        if (number[0] == total) {
                            uploadListener.onUploadComplete(success, failure);
                        }
                    }
                }
            });
            addTask(task);
        }
    }

    /**
     * Drops finished tasks before adding the new one, so the list holds pending tasks plus the
     * newest.
     */
    private void addTask(OSSAsyncTask task) {
        Iterator<OSSAsyncTask> iterator = ossAsyncTasks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isCompleted()) {
                iterator.remove();
            }
        }
        ossAsyncTasks.add(task);
    }

    /**
     * Cancels only unfinished tasks; the list itself is not cleared here, and finished entries are
     * pruned on the next addTask.
     */
    public void cancleTasks() {
        for (OSSAsyncTask task : ossAsyncTasks) {
            if (task.isCompleted()) {
                continue;
            }
            task.cancel();
        }
    }


    /**
     * For object key "a/b.jpg" this yields the prefix followed by "/a/b.jpg".
     */
    private String formAliPath(PutObjectRequest request, String keke_url) {
        return keke_url + "/" + request.getObjectKey();
    }

    /**
     * True when the prefix appears anywhere in the URL, not only at its start.
     */
    private boolean isAliUrl(String url, String keke_url) {
        if (TextUtils.isEmpty(url) || !url.contains(keke_url)) {
            return false;
        }
        return true;
    }

    /**
     * The prefix is passed to replaceAll as a regex, so its dots match any character. Example:
     * KEKE_URL + "/x.jpg" becomes "x.jpg".
     */
    private String fromUrl(String url, String keke_url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replaceAll(keke_url + "/", "");
    }

    private String fromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.startsWith("http") ? url.replaceFirst("^(http|https)(://)[^/]*/", "") : url;
    }

    /**
     * Each path or URL becomes an object key in the given bucket. Outcomes are only logged, and
     * the reset fields are not read by these callbacks.
     */
    public void deleteFile(List<String> paths, String BUCKET) {
        number = 0;
        success.clear();
        failure.clear();
        for (String url : paths) {
            String objectKey = fromUrl(url);
            DeleteObjectRequest delete = new DeleteObjectRequest(BUCKET, objectKey);
            delete.setCRC64(OSSRequest.CRC64Config.YES);
            OSSAsyncTask task = oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                @Override
                public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                    Log.d("asyncCopyAndDelObject", "success!");
                }

                @Override
                public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    Log.e("asyncCopyAndDelObject", "onFailure!");
                }
            });
            addTask(task);
        }
    }

    /**
     * Skips URLs that do not contain KEKE_URL and deletes the rest from BUCKET_PIC, removing the
     * prefix to get each key; outcomes are only logged.
     */
    public void deleteIFile(List<? extends IFile> files) {
        success.clear();
        failure.clear();
        for (IFile file : files) {
            String url = file.getFileUrlPath();
            if (!isAliUrl(url, Config.KEKE_URL)) {
                continue;
            }
            String objectKey = fromUrl(url, Config.KEKE_URL);
            DeleteObjectRequest delete = new DeleteObjectRequest(Config.BUCKET_PIC, objectKey);
            OSSAsyncTask task = oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                @Override
                public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                    Log.d("asyncCopyAndDelObject", "success!");
                }

                @Override
                public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    Log.e("asyncCopyAndDelObject", "onFailure!");
                }
            });
            addTask(task);
        }
    }
}
