/*
 * Uploads local files to an OSS bucket and deletes objects from it, with one OSSClient for each
 * type value kept in the static list. setDatas starts one asynchronous put for each non-empty
 * path, using the map key as the object key. When every started put has finished, it calls the
 * listener once with file names mapped to public URLs and the failed paths. The delete methods
 * turn URLs back into object keys and only log the outcome. Every started task is kept in
 * ossAsyncTasks, so cancleTasks can stop those still running.
 */
package com.quaviza.alioss;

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
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds one OSS client and uploads or deletes batches asynchronously. Each upload batch keeps its
 * own counter, results and listener, so batches may overlap on one instance.
 */
public class PictureUpload {
    /**
     * Instances are searched in order by type, and this code never removes one.
     */
    public static ArrayList<PictureUpload> list;
    Map<String, Object> success = new HashMap<>();
    List<String> failure = new ArrayList<>();
    /**
     * Upload and delete tasks from every call build up here, since the list is never cleared.
     */
    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();
    OSS oss;
    UploadListener uploadListener;
    int number;
    private final int type;

    /**
     * credetialProvider signs every request made through this instance's client.
     */
    public PictureUpload(Context context, OSSCredentialProvider credetialProvider, int type) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20 * 1000); // 连接超时
        conf.setSocketTimeout(20 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        this.type = type;
        this.oss = new OSSClient(context, Config.END_POINT, credetialProvider, conf);
    }

    /**
     * 按type复用实例，避免重复创建
     */
    public static PictureUpload getInstance(Context context, OSSCredentialProvider credetialProvider) {
        return getInstance(context, credetialProvider, 1);
    }

    /**
     * 按type复用实例，避免重复创建
     */
    public static PictureUpload getInstance(Context context, OSSCredentialProvider credetialProvider, int type) {
        if (list == null)
            list = new ArrayList<>();
        if (!list.isEmpty()) {
            for (PictureUpload pictureUpload : list) {
                if (pictureUpload.type == type) {
                    return pictureUpload;
                }
            }
        }
        PictureUpload pictureUpload = new PictureUpload(context, credetialProvider, type);
        list.add(pictureUpload);
        return pictureUpload;
    }

    private String getObjectKey() {
        return "doing/" + UUID.randomUUID().toString() + ".jpg";
    }
    /**
     * For example path "img" and ext "png" give img/<random uuid>.png.
     */
    private String getObjectKey(String path,String ext) {
        return path + "/" + UUID.randomUUID().toString() + "." + ext;
    }

    public void setDatas(Map<String, String> datas, UploadListener listener) {
        setDatas(Config.BUCKET_PIC, datas, listener);
    }

    /**
     * Map keys are the object keys written to the bucket, and values are local file paths. The
     * method returns at once. If no value is non-empty, total is 0, no task starts and the
     * listener is never called.
     */
    public void setDatas(final String bucket, final Map<String, String> datas, UploadListener listener) {
        uploadListener = listener;
        // One-element array so the anonymous callbacks can increment a counter owned by this batch
        // alone.
        final int[] number = {0};
        final Map<String, Object> success = new HashMap<>();
        final List<String> failure = new ArrayList<>();
        // 只统计实际上传的文件数，空路径会被跳过
        int count = 0;
        for (String value : datas.values()) {
            if (!TextUtils.isEmpty(value)) {
                count++;
            }
        }
        // total is fixed before any put starts. For example, three entries with one empty path
        // give total 2, so the listener fires on the second callback.
        final int total = count;

        for (String objectkey : datas.keySet()) {
            String filePath = datas.get(objectkey);
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            final File file = new File(filePath);
            // 创建上传请求
            ObjectMetadata objectMetadata = new ObjectMetadata();

            // Name and path are URL-encoded because user metadata travels in HTTP headers, and the
            // callbacks decode them to report results.
            objectMetadata.addUserMetadata("fileName", URLEncoder.encode(file.getName()));
            objectMetadata.addUserMetadata("filePath", URLEncoder.encode(file.getPath()));
            objectMetadata.addUserMetadata("objectKey", objectkey);
            PutObjectRequest put = new PutObjectRequest(bucket, objectkey, file.getPath());

            // 设置crc校验
            put.setCRC64(OSSRequest.CRC64Config.YES);

            //设置元信息
            put.setMetadata(objectMetadata);
            //进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                }
            });
            // 异步上传
            OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The lock is on the class object, so callbacks from all instances and batches
                    // run one at a time and the counter and collections stay consistent.
                    synchronized (PictureUpload.class) {
                        number[0]++;
                        // For example, key a/b.jpg in BUCKET_PIC becomes KEKE_URL + "/a/b.jpg".
                        String url = bucket.equals(Config.BUCKET_UPLOAD)?formAliPath(request,Config.KEKE_UPLOAD_URL):formAliPath(request,Config.KEKE_URL);
                        // Successes are keyed by file name only, so two files with the same name
                        // in different folders leave only the URL of whichever finished last.
                        success.put(URLDecoder.decode(request.getMetadata().getUserMetadata().get("fileName")), url);
                        if (number[0] == total) {
                            listener.onUploadComplete(success, failure);
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    synchronized (PictureUpload.class) {
                        number[0]++;
                        // Failures are reported by full local path, while successes are reported
                        // by file name.
                        failure.add(URLDecoder.decode(request.getMetadata().getUserMetadata().get("filePath")));
                        if (number[0] == total) {
                            listener.onUploadComplete(success, failure);
                        }
                    }
                }
            });
            ossAsyncTasks.add(task);
        }
    }

    public void cancleTasks() {
        for (OSSAsyncTask asyncTask : ossAsyncTasks) {
            if (asyncTask.isCompleted()) continue;
            asyncTask.cancel();
        }
    }


    // 拼接访问地址：域名/objectKey
    private String formAliPath(PutObjectRequest request, String domain) {
        // For example, key x/y.jpg with domain D gives D/x/y.jpg.
        return domain + "/" + request.getObjectKey();
    }

    /**
     * contains matches the domain anywhere in the string, not only at the start.
     */
    private boolean isAliUrl(String path, String domain) {
        return !TextUtils.isEmpty(path) && path.contains(domain);
    }

    private String fromUrl(String path, String domain) {
        // replaceAll reads domain + "/" as a regular expression, so its dots match any character.
        // Every match is removed, so KEKE_URL + "/a/b.jpg" gives a/b.jpg.
        return TextUtils.isEmpty(path) ? path : path.replaceAll(domain + "/", "");
    }

    private String fromUrl(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("http") ? path.replaceFirst("^(http|https)(://)[^/]*/", "") : path;
    }

    /**
     * Each entry may be a full URL or already an object key. Deletes run asynchronously, no
     * listener is called and each outcome is only logged.
     */
    public void deleteFile(final List<String> datas, String bucket) {
        number = 0;
        success.clear();
        failure.clear();
        for (String path : datas) {
            String objectkey = fromUrl(path);
            // 创建删除请求
            DeleteObjectRequest delete = new DeleteObjectRequest(bucket, objectkey);
            // 设置crc校验
            delete.setCRC64(OSSRequest.CRC64Config.YES);
            // 异步删除
            OSSAsyncTask<DeleteObjectResult> task = oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                @Override
                public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                    Log.d("asyncCopyAndDelObject", "success!");
                }

                @Override
                public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    Log.e("asyncCopyAndDelObject", "onFailure!");
                }
            });
            ossAsyncTasks.add(task);
        }
    }
    /**
     * Only URLs containing KEKE_URL are deleted, always from BUCKET_PIC. Null, empty and other
     * URLs are skipped, and unlike deleteFile no CRC64 check is requested.
     */
    public void deleteIFile(final List<? extends IFile> datas) {
        success.clear();
        failure.clear();
        for (IFile file : datas) {
            String path=file.getFileUrlPath();
            if(!isAliUrl(path,Config.KEKE_URL)){
                continue;
            }
            String objectkey = fromUrl(path,Config.KEKE_URL);
            // 创建删除请求
            DeleteObjectRequest delete = new DeleteObjectRequest(Config.BUCKET_PIC, objectkey);
            // 异步删除
            OSSAsyncTask<DeleteObjectResult> task = oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                @Override
                public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                    Log.d("asyncCopyAndDelObject", "success!");
                }

                @Override
                public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    Log.e("asyncCopyAndDelObject", "onFailure!");
                }
            });
            ossAsyncTasks.add(task);
        }
    }




}
