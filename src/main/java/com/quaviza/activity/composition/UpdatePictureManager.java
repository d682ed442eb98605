/*
 * Optionally uploads a local photo for a commit result, then sends that result to the server as a
 * one-element "log_list". updatePicture stores the result and callback in fields of the shared
 * singleton. With no image name it posts message 1 at once; otherwise it uploads the file under a
 * generated key and posts message 1 once the upload reports one entry. The main-looper handler
 * then fills res_pic and sends the request. Because the state lives in singleton fields, a second
 * call made before the first message is handled replaces the result, callback and key.
 */
package com.quaviza.activity.composition;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.composition.adapter.EnLogHistoryItemAdapter;
import com.quaviza.activity.composition.entity.EnCommitResult;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ali.OSSProvider;
import com.quaviza.manager.FilePathManager;
import com.quaviza.utils.ToastUtils;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class UpdatePictureManager {
    /**
     * Object key of the most recent upload, built in updatePicture and read by the handler to form
     * the picture URL.
     */
    private String key;
    private EnCommitResult enCommitResult;
    private RequestCallBack<ArrayList<String>> subscriber;
    private static final UpdatePictureManager manager = new UpdatePictureManager();

    public static UpdatePictureManager getInstance() {
        return manager;
    }

    /**
     * The request is sent from the main thread, whichever thread posts the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Only what 1 triggers a send; obj is not read, and every message is reported as
            // handled.
            if (msg.what == 1) {

                // An empty image name means nothing was uploaded, so the default photo stands in.
                if (TextUtils.isEmpty(enCommitResult.imageName)) {
                    enCommitResult.res_pic = EnLogHistoryItemAdapter.DEFAULT_PHOTO;
                } else {
                    enCommitResult.res_pic = "https://upload.example/" + key;
                }
                JsonArray array = new JsonArray();
                array.add(JsonFactory.toJsonTree(enCommitResult));
                JsonObject object = new JsonObject();
                object.add("log_list", array);
                JVolleyUtils.getInstance().send("text_read_setwriteaichecklog", object, subscriber);
            }
            return true;
        }
    });

    public void updatePicture(EnCommitResult enCommitResult, RequestCallBack<ArrayList<String>> subscriber) {
        this.enCommitResult = enCommitResult;
        this.subscriber = subscriber;
        if (TextUtils.isEmpty(enCommitResult.imageName)) {
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = 1;
            handler.sendMessage(message);
        } else {
            PictureUpload dataUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);
            HashMap<String, String> maps = new HashMap<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(JVolleyUtils.getInstance().currentTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            // Calendar months count from zero, so March gives 2 and becomes 3.
            int month = calendar.get(Calendar.MONTH)+1;
            int minute = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            // minute and seconds are joined unpadded, so 5:17 and 51:7 both give "517".
            key = String.format(Locale.CHINA, "english/zuowen/%d/%d/%s_%d%d_%s", year,month, JVolleyUtils.getInstance().userId,minute,seconds, enCommitResult.imageName);
            // Maps the remote key to the local file, which is the photo directory plus the image
            // name.
            maps.put(key, FilePathManager.getInstance().getPhotoEnPath() + enCommitResult.imageName);
            dataUpload.setDatas("kekeupload", maps, (map, keys) -> {
                // One entry matches the single file queued; on any other count the toast shows,
                // nothing is sent and the subscriber is never called.
                if (map.size() == 1) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = 1;
                    handler.sendMessage(message);
                }
                else {
                    ToastUtils.showLongToast("图片上传失败");
                }
            });
        }
    }
}
