/*
 * Runs the screen where a user posts a comment with a star rating, optional pictures and an
 * optional voice clip. Pictures come back through onActivityResult, either from the album picker
 * (request 2) or from the camera (request 22). The camera is launched only after the permission
 * flow (checkRequestPermission, onRequestPermissionsResult, doNext) reaches PermissionGranted.
 * Recording polls the amplitude through mHandler until stopRecord shows the clip. On publish,
 * sendComments validates the text, Base64-encodes every attachment into one JSON request, posts
 * the returned entity on EventBus and closes.
 */
package com.quaviza.activity.course.comment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.adapter.WeiboAddPicAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.BaseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.multiplechoicepic.localalbum.ImageUtils;
import com.quaviza.multiplechoicepic.localalbum.LocalImageHelper;
import com.quaviza.multiplechoicepic.localalbum.LocalImageHelper.LocalFile;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.BitmapUtils;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.BlankTouchGridView;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own listener for the title buttons, for the rating bar and for the picture
 * adapter's album and camera menu.
 */
public class SendCommentsActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, WeiboAddPicAdapter.MenuClickListener {
    /**
     * Request code passed to requestPermissions; doNext acts only on results that carry it.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 10;

    TextView titleCancel;                 //"取消"标题
    TextView titleContent;                //标题
    TextView titlePublish;                //"发表"标题
    RatingBar ratingBar;                  //评分
    TextView ratingText;                  //评分对应的文字

    AudioView weiboVoice;                  //声音
    EmojiEditText weiboTextContent;        //文字内容
    BlankTouchGridView gridviewPics;         //图片
    TextView recordingView;               //录音界面
    TextView weiboVoiceRecord;

    /**
     * Set to this activity in onCreate before initView runs, because the dialog, the adapter and
     * the file-path helpers all take it.
     */
    Activity context;
    private SoundUtil mSoundUtil;
    /**
     * Recording file name from SoundUtil. getRecordPath, getRecordTime and deleRecord each rebuild
     * the full path from it, so it must be set by startRecord first.
     */
    private String mRecordTime;
    /**
     * Starts from the bar's value in initView and follows every change, so "point" always carries
     * a number even if the user never touches the bar.
     */
    private float currentRating;

    WeiboAddPicAdapter picAdapter;//图片

    /**
     * Sent as the "location" field of the comment.
     */
    String city;

    private Handler mHandler = new Handler();
    private static final int POLL_INTERVAL = 300;
    /**
     * Each run reads the amplitude, redraws the level icon and schedules itself again 300 ms
     * later, so it loops until stopRecord removes it.
     */
    private Runnable mPollTask = new Runnable() {
        public void run() {
            double amp = mSoundUtil.getAmplitude();
            updateDisplay(amp);
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        }
    };


    /**
     * A null context returns silently. The three extras are read back in sendComments, where any
     * missing one becomes 0. SINGLE_TOP reuses an instance already on top instead of stacking a
     * second one.
     */
    public static void launch(Activity context, long catid,int videoId, int type_flag) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SendCommentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("catid", catid);
        intent.putExtra("videoId", videoId);
        intent.putExtra("typeFlag", type_flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_comments_publish);
        titleCancel = (TextView) findViewById(R.id.title_cancel);
        titleContent = (TextView) findViewById(R.id.title_content);
        titlePublish = (TextView) findViewById(R.id.title_publish);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        ratingText = (TextView) findViewById(R.id.ratingText);
        weiboVoice = (AudioView) findViewById(R.id.weibo_voice);
        weiboTextContent = (EmojiEditText) findViewById(R.id.weibo_text_content);
        gridviewPics = (BlankTouchGridView) findViewById(R.id.gridview_pics);
        recordingView = (TextView) findViewById(R.id.recording_view);
        weiboVoiceRecord = (TextView) findViewById(R.id.weibo_voice_record);
        titleCancel.setOnClickListener(this);
        titlePublish.setOnClickListener(this);
        // Runs after every view is bound, because initView attaches listeners to them.
        initView();
    }

    LoadingDialog loadingDialog;

    //初始化界面
    private void initView() {
        loadingDialog = new LoadingDialog(context);
        picAdapter = new WeiboAddPicAdapter(context, 2);
        gridviewPics.setAdapter(picAdapter);

        mSoundUtil = SoundUtil.getInstance();
        ratingBar.setOnRatingBarChangeListener(this);
        // Captures the starting rating so that publishing without touching the bar still sends a
        // value.
        currentRating = ratingBar.getRating();
        // Album and camera taps inside the grid come back through onMenuClick.
        picAdapter.setOnClickListener(this);
    }

    private void startRecord() {
        recordingView.setVisibility(View.VISIBLE);
        weiboVoiceRecord.setText("松开结束");
        // The file name is stored before recording starts so that later path lookups point at the
        // same file. The first amplitude poll fires 300 ms after start.
        mRecordTime = mSoundUtil.getRecordFileName();
        mSoundUtil.startRecord(context, mRecordTime);
        mHandler.postDelayed(mPollTask, POLL_INTERVAL);
    }

    private void stopRecord() {
        weiboVoiceRecord.setText("长按录音");
        recordingView.setVisibility(View.INVISIBLE);
        // The recorder is stopped before the file's duration is read. Making weiboVoice visible is
        // also what tells sendComments to attach the clip.
        mSoundUtil.stopRecord();
        mHandler.removeCallbacks(mPollTask);
        weiboVoice.setVisibility(View.VISIBLE);
        weiboVoice.setUrl(getRecordPath());
        // Integer division turns the duration into whole seconds, so 4500 becomes 4.
        weiboVoice.setTime(getRecordTime() / 1000);
    }

    /**
     * Returns null when no file exists at the computed path, so callers can receive null.
     */
    public String getRecordPath() {
        String recordPath = mSoundUtil.getFilePath(context, mRecordTime).toString();
        if (new File(recordPath).exists()) {
            return recordPath;
        } else {
            return null;
        }
    }

    public int getRecordTime() {
        String recordPath = mSoundUtil.getFilePath(context, mRecordTime).toString();
        return mSoundUtil.getRecordTime(recordPath);
    }

    /**
     * Any exception while resolving or marking the file is ignored.
     */
    private void deleRecord() {
        try {
            String filePath = mSoundUtil.getFilePath(context, mRecordTime).toString();
            File file = new File(filePath);
            if (file != null && file.exists()) {
                file.deleteOnExit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The amplitude is truncated to an int and bucketed in threes: 0–2 gives icon 1, 3–5 icon 2,
     * 6–8 icon 3 and 9–11 icon 4. Anything else, such as 12 or above or a negative value, falls
     * back to icon 3. For example, 7.9 becomes 7 and shows ic_record_3.
     */
    private void updateDisplay(double signalEMA) {
        switch ((int) signalEMA) {

            case 0:
            case 1:
            case 2:
                recordingView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_1, 0, 0);
                break;

            case 3:
            case 4:
            case 5:
                recordingView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_2, 0, 0);
                break;
            case 6:
            case 7:
            case 8:
                recordingView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_3, 0, 0);

                break;
            case 9:
            case 10:
            case 11:
                recordingView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_4, 0, 0);

                break;
            default:
                recordingView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_3, 0, 0);
                break;
        }
    }

    private void sendComments() {
        // Validation runs first, so nothing is encoded or sent for text that is too short or too
        // long.
        if (!checkCommentInfo(weiboTextContent.getText().toString())) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("message", weiboTextContent.getText() + "");
        params.addProperty("username", BaseApplication.getInstance().userName);
        params.addProperty("location", city);
        params.addProperty("point", currentRating);
        params.addProperty("brand", Build.BRAND);
        // These values come from the extras set in launch, with 0 when an extra is absent.
        params.addProperty("catid", getIntent().getLongExtra("catid", 0));
        params.addProperty("vid", getIntent().getIntExtra("videoId", 0));
        params.addProperty("type_flag", getIntent().getIntExtra("typeFlag", 0));

        JsonArray attachmentArray = new JsonArray();

        // Each picture becomes an attachment with contentflag 2, and its list index is sent as
        // sortnum to keep the display order.
        List<String> paths = picAdapter.getData();//发表照片
        JsonObject attachment;//附件
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                attachment = new JsonObject();
                attachment.addProperty("contentflag", 2);
                attachment.addProperty("sortnum", i);
                String fileName = null;//扩展名
                // An empty path gets neither content nor an extension, so it is sent with a null
                // filename.
                if (!TextUtils.isEmpty(paths.get(i))) {
                    // Pictures larger than BitmapUtils.MAX_SIZE are scaled down before encoding
                    // and labelled "jpeg". Smaller ones are encoded as they are.
                    if (BitmapUtils.MAX_SIZE < BitmapUtils.getBitmapSize(paths.get(i))) {
                        fileName = "jpeg";
                        attachment.addProperty("content", "" + Base64Coder.FileToBase64(BitmapUtils.zoomImage(paths.get(i), BitmapUtils.MAX_SIZE)));
                    } else {
                        attachment.addProperty("content", "" + Base64Coder.FileToBase64(paths.get(i)));
                        // The extension is whatever follows the last dot, so "/a/b.photo.png"
                        // gives "png". A path with no dot leaves filename null.
                        int pointIndex = paths.get(i).lastIndexOf(".");
                        if (pointIndex >= 0) {
                            fileName = paths.get(i).substring(pointIndex + 1);
                        }
                    }
                }
                attachment.addProperty("filename", fileName);
                attachmentArray.add(attachment);
            }
        }

        // The clip is attached only while the voice view is visible, and only stopRecord in this
        // class makes it visible.
        if (weiboVoice.getVisibility() == View.VISIBLE) {//发表语音
            attachment = new JsonObject();
            attachment.addProperty("contentflag", 1);
            attachment.addProperty("filename", "amr");
            // Sent in whole seconds, the same way stopRecord computes them.
            attachment.addProperty("timelen", getRecordTime() / 1000);
            attachment.addProperty("content", "" + Base64Coder.FileToBase64(getRecordPath()));
            attachmentArray.add(attachment);
        }
        params.add("attachments", attachmentArray);

        // The dialog opens before the asynchronous send, and each callback closes it, with success
        // or failure styling.
        loadingDialog.showLoading("发表中...");
        JVolleyUtils.getInstance().send("course_addcategroycomment", params, new RequestCallBack<CommentsEntity>() {

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity> responseInfo) {
                loadingDialog.dismissWithSuccess();
                if (responseInfo.result != null) {
                    // The result is tagged as an addition before it is broadcast, so subscribers
                    // can insert the new comment. The screen closes on success even when the
                    // result is null.
                    responseInfo.result.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    EventBus.getDefault().post(responseInfo.result);
                }
                finish();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // On failure the screen stays open with its content, so the user can publish
                // again.
                loadingDialog.dismissWithFailure();
            }
        });
    }

    /**
     * Counts characters in the string: lengths 4 through 1000 pass, while 3 and 1001 are both
     * rejected with a toast.
     */
    private boolean checkCommentInfo(String content) {
        if (content.length() < 4) {
            showToast("评论字数需要大于4字");
            return false;
        }
        if (content.length() > 1000) {
            showToast("评论字数需要小于1000字");
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The album branch runs whatever the resultCode is, and relies on the flag
        // LocalImageHelper sets. That flag is reset at once so a later return does not add the
        // same pictures again.
        if (requestCode == 2) {//选择照片
            if (LocalImageHelper.getInstance().isResultOk()) {
                LocalImageHelper.getInstance().setResultOk(false);
                //获取选中的图片
                List<LocalFile> checkedItems = LocalImageHelper.getInstance().getCheckedItems();
                if (checkedItems != null) {
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < checkedItems.size(); i++) {
                        LocalFile file = checkedItems.get(i);
                        if (file != null) {
                            // Each selected item's content URI is turned into an absolute file
                            // path, because sendComments reads pictures by path.
                            paths.add(ImageUtils.getAbsoluteImagePath(context, Uri.parse(file.getOriginalUri())));
                        }
                    }
                    picAdapter.bindData(true, paths);
                    checkedItems.clear();
                }
            }
            // The shared selection is cleared in every album case, so picks never carry over to
            // the next visit.
            LocalImageHelper.getInstance().getCheckedItems().clear();
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22) {
                // If the adapter has no camera path, initPath rebuilds the same fixed temp.png
                // location before the file is checked.
                if (null == picAdapter.getmTakePhotoFilePath()) {
                    initPath();
                }
                File file = new File(picAdapter.getmTakePhotoFilePath());
                if (file.isFile() && file.exists()) {
                    picAdapter.addItem(picAdapter.getmTakePhotoFilePath());
                } else {
                    // A missing photo file returns early, which also skips super.onActivityResult.
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // Ids other than the two title buttons are ignored.
        switch (v.getId()) {
            case R.id.title_cancel://"取消",关闭本界面
                finish();
                break;
            case R.id.title_publish://"发表",发表评论
                sendComments();
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        currentRating = rating;
        // Shows the raw float, so 3.5 stars reads "3.5".
        ratingText.setText(currentRating + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio playback is paused whenever the screen loses the foreground.
        SoundUtil.pauseAudio();
    }

    @Override
    public boolean onMenuClick(View v) {
        switch (v.getId()) {
            case R.id.menu_album:
                return true;
            case R.id.menu_camera:
                checkRequestPermission();
                return false;
        }
        return false;
    }

    private void goToAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Opens this app's system details page so the user can enable the permission by hand.
        startActivityForResult(intent, 5);
    }

    /*
     * 检查权限再请求权限
     * */
    public void checkRequestPermission() {
        int hasWriteExternalPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (hasWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
            // When no rationale is due, the permission is requested directly. Otherwise a
            // non-cancelable dialog offers either requesting again or going to the settings page.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                requestPermission();
            } else {
                new AlertDialog(this).builder().setMsg("拍照需要相机权限，请勾选该权限")
                        .setPositiveButton("", v -> requestPermission())
                        .setNegativeButton("", v -> goToAppSettings())
                        .setCancelable(false).show();
            }
        } else {
            PermissionGranted();
        }
    }


    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults, as for a cancelled request, counts as denied and shows the
            // settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionGranted();
            } else {
                new AlertDialog(this).builder().setMsg("由于权限限制，拍照不能正常使用，请在设置-应用-可可英语中开启相机权限")
                        .setPositiveButton("", (v) -> goToAppSettings())
                        .setCancelable(false).show();
            }
        }
    }

    /**
     * Any earlier temp photo is deleted before the camera starts, so the file check under request
     * 22 only passes for a new capture.
     */
    private void PermissionGranted() {
        initPath();
        File file = new File(picAdapter.getmTakePhotoFilePath());
        file.delete();
        SystemUtils.doTakePhotoAction24(this, file, 22);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void initPath() {
        // Every capture uses the same temp.png in the disk cache, so each new photo overwrites the
        // last one at that path.
        picAdapter.setmTakePhotoFilePath(SystemUtils.getFileDiskCache(context) + File.separator + "temp.png");
    }

    /**
     * Returns false in every case, so touches still reach the view. It does nothing unless
     * external storage exists and isLongClick is set. On release, cancel or an outside touch it
     * clears the flag and calls stopRecord.
     */
    class RecordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!Environment.getExternalStorageDirectory().exists()) {
                showToast("No SDCard");
                return false;
            }
            if (!isLongClick) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    isLongClick = false;
                    stopRecord();
                    break;
            }
            return false;
        }
    }

    /**
     * Checked and cleared by RecordTouchListener when a press ends.
     */
    boolean isLongClick;
}
