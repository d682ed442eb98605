/*
 * Lets the user write a comment with a star rating and optional pictures, then posts it to the
 * server. Tapping publish validates the text. With no pictures it sends the comment at once.
 * Otherwise it first uploads each picture through PictureUpload under a generated remote name,
 * then hands the upload result to the handler, which builds the attachment list and sends the
 * comment. A successful post is broadcast on EventBus as an add event and the screen closes.
 */
package com.quaviza.comment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.alioss.CalendarUtils;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.alioss.UploadListener;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.entity.BaseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.ali.OSSProvider;
import com.quaviza.utils.LogUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityCommentsPublishNewBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;

public class SendCommentsActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    private PictureUpload instance;
    private ProgressDialog progressDialog;
    HashMap<String, String> pictureCachePath = new HashMap<>();
    private int typeFlag;
    private String commentId;
    private ActivityCommentsPublishNewBinding binding;

    /**
     * Converts the numeric id to a string so both launch overloads put the same extra type, which
     * onCreate reads with getStringExtra.
     */
    static public void launch(Activity context, int commentId, int typeFlag) {
        if (context == null) return;
        Intent intent = new Intent(context, SendCommentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commentId", String.valueOf(commentId));
        intent.putExtra("typeFlag", typeFlag);
        context.startActivity(intent);
    }

    static public void launch(Activity context, String commentId, int typeFlag) {
        if (context == null) return;
        Intent intent = new Intent(context, SendCommentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commentId", commentId);
        intent.putExtra("typeFlag", typeFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommentsPublishNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // commentId becomes from_id in the request and part of each uploaded picture name;
        // typeFlag defaults to 0 when the extra is absent.
        commentId = getIntent().getStringExtra("commentId");
        typeFlag = getIntent().getIntExtra("typeFlag", 0);
        initView();
        // The uploader must exist before publish can be tapped, since checkSendComments calls
        // setDatas on it without a null check.
        instance = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(1));
        binding.titleCancel.setOnClickListener(this::onClick);
        binding.titlePublish.setOnClickListener(this::onClick);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(getThis());
        binding.ratingBar.setOnRatingBarChangeListener(this);
        // Seeds the rating with the bar's initial value, so a user who never touches the bar still
        // sends that value as point.
        mrating = binding.ratingBar.getRating();
        // Touching the image list hides the keyboard; returning false leaves the touch to the
        // list's own handling.
        binding.recyclerImages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideAllKeyBoard();
                return false;
            }
        });
    }

    private LoadingDialog loadingDialog;

    private void hideAllKeyBoard() {
        hideSoftKeyboard();
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.commentEdit.getWindowToken(), 0);
    }

    /**
     * Runs on publish. Each picture gets a remote key mapped back to its local path, and the
     * upload result decides whether the comment is sent.
     */
    private void checkSendComments() {
        String message = this.binding.commentEdit.getText().toString();
        if (!checkCommentInfo(message)) return;

        // No pictures skips the progress dialog and upload entirely.
        String[] paths = binding.recyclerImages.getPaths();
        if (paths == null || paths.length == 0) {
            sendComments(message, null);
            return;
        }
        progressDialog = ProgressDialog.show(SendCommentsActivity.this, "提示", "文件正在上传中");
        HashMap<String, String> map = new HashMap<>();
        // One timestamp is shared by all pictures in this send, so they share a date folder and
        // differ only by the random suffix.
        long time = JVolleyUtils.getInstance().currentTimeMillis();
        String countid = CalendarUtils.getCalendarPath(time);
        for (String path : paths) {
            String cachePath;
            // Reuses a path's earlier key, so a retry after a failed upload targets the same
            // remote names instead of making new ones.
            if (pictureCachePath.containsKey(path)) {
                cachePath = pictureCachePath.get(path);
            } else {
                // Key is folder/userId_commentId_time_4 random letters plus the local file's
                // extension, including the dot. For example, a local "x.jpg" keeps ".jpg", and a
                // path without a dot gets no extension.
                cachePath = String.format(Locale.CHINA, "%s/%s_%s_%d_%s%s", countid, userId, commentId, time, RandomStringUtils.randomAlphabetic(4), path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf(".")));
                pictureCachePath.put(path, cachePath);
            }
            map.put(cachePath, path);
        }
        instance.setDatas(map, new UploadListener() {
            @Override
            public void onUploadComplete(Map<String, Object> success, List<String> failure) {
                progressDialog.dismiss();
                LogUtil.e("回掉线程：" + Thread.currentThread().getName());
                // Only a full success counts: if any picture failed, nothing is sent and the user
                // gets a retry toast.
                if (success.size() == paths.length) {//全部上传成功
                    // The callback's thread is not assumed, so results go through the handler,
                    // which runs sendComments or the toast on the thread that created the
                    // activity.
                    Message message = handler.obtainMessage();
                    message.obj = getAttachments(success);
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // An empty message makes sendComments reread and revalidate the current text,
                    // which the user may have edited during the upload.
                    sendComments("", (JsonArray) msg.obj);
                    break;
                case 2:
                    showToast("图片上传失败，请重试");
                    break;
            }
            return true;
        }
    });

    /**
     * message may be empty, in which case the text box is read again; attachments may be null or
     * empty, and then the field is left out of the request.
     */
    private void sendComments(String message, JsonArray attachments) {
        if (TextUtils.isEmpty(message)) {
            message = this.binding.commentEdit.getText().toString();
            if (!checkCommentInfo(message)) return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("message", message);
        object.addProperty("username", BaseApplication.getInstance().userName);
        object.addProperty("location", (String) null);
        object.addProperty("from_id", commentId);
        object.addProperty("point", mrating);
        object.addProperty("brand", Build.BRAND);
        // type_flag is read again from the intent with the same default as onCreate, so it matches
        // the typeFlag field.
        object.addProperty("type_flag", getIntent().getIntExtra("typeFlag", 0));
        if (attachments != null && attachments.size() > 0)
            object.add("attachments", attachments);
        loadingDialog.showLoading("发表中...");
        JVolleyUtils.getInstance().send("comment_addcommentoss", object, new RequestCallBack<CommentsEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity> responseInfo) {
                loadingDialog.dismissWithSuccess();
                if (responseInfo.result != null) {
                    // Tags the returned comment as an add, so EventBus subscribers can insert it
                    // into their lists; the screen closes even when result is null.
                    responseInfo.result.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    EventBus.getDefault().post(responseInfo.result);
                }
                finish();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // On failure the screen stays open with the text and pictures intact, so publish
                // can be tapped again.
                loadingDialog.dismissWithFailure();
            }
        });
    }

    /**
     * Builds one JSON object per uploaded file, each with contentflag 2 and sortnum 0. Each value
     * is cast to String and sent as path. The text after the last dot becomes filename, so
     * "a/b.jpg" yields "jpg". Without a dot, or with an empty path, filename stays "png". Returns
     * null for a null or empty map.
     */
    private JsonArray getAttachments(Map<String, Object> stringStringMap) {
        JsonArray array = new JsonArray();
        if (stringStringMap == null || stringStringMap.size() == 0) return null;
        for (String key : stringStringMap.keySet()) {
            String path = (String) stringStringMap.get(key);
            JsonObject object = new JsonObject();
            object.addProperty("contentflag", 2);
            object.addProperty("sortnum", 0);
            String filename = "png";
            if (!TextUtils.isEmpty(path)) {
                object.addProperty("path", path);
                int index = path.lastIndexOf(".");
                if (index >= 0) {
                    filename = path.substring(index + 1);
                }
            }

            object.addProperty("filename", filename);
            array.add(object);
        }
        return array;
    }

    /**
     * Accepts lengths 4 through 1000 inclusive; for any other length it shows a toast and returns
     * false, so the caller stops.
     */
    private boolean checkCommentInfo(String message) {
        if (message.length() < 4) {
            showToast("评论字数需要大于4字");
            return false;
        }
        if (message.length() > 1000) {
            showToast("评论字数需要小于1000字");
            return false;
        }
        return true;
    }

    private float mrating;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_publish:
                checkSendComments();
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Keeps the latest rating for the point field and shows it next to the bar.
        mrating = rating;
        binding.ratingText.setText("" + mrating);
    }
}
