/*
 * Composes and publishes a new post made of text, pictures and an optional voice clip. A long
 * press on the record button checks external storage and asks for audio permission. If the button
 * is still pressed when permission is granted, recording starts. The touch listener stops
 * recording when the finger lifts or the gesture is cancelled. While recording, a handler polls
 * the amplitude every POLL_INTERVAL ms to swap the level icon. isLongClick links the permission
 * callback, the touch listener and onDestroy, and mRecordTime names the file later read by
 * getRecordPath and getRecordTime. publishWeibo base64-encodes each attachment into a JSON request
 * sent through Retrofit. On success it posts the returned entity on EventBus, marked ACTION_ADD,
 * and closes. onActivityResult fills the picture grid from the album picker (request 2) or the
 * camera (request 1611).
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.WeiboAddPicAdapter;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.manager.permission.PermissionManager;
import com.quaviza.manager.permission.SimplePermissionListener;
import com.quaviza.multiplechoicepic.localalbum.ImageUtils;
import com.quaviza.multiplechoicepic.localalbum.LocalImageHelper;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.BitmapUtils;
import com.quaviza.utils.SoundUtil;
import com.quaviza.widget.Scroll_GridView;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发表说说
 */
public class WeiboPublishActivity extends BaseActivity implements View.OnClickListener {
    Activity context;

    TextView titlecancel;
    TextView titlecontent;
    TextView titlepublish;
    EmojiEditText weibotextcontent;

    Scroll_GridView picGridView;
    WeiboAddPicAdapter picAdapter;

    TextView weibo_voice_record;
    TextView weibo_voice_recording_view;
    AudioView weibo_voice;
    LoadingDialog loadingDialog;

    private String mRecordTime;
    /**
     * The delay in milliseconds before each amplitude poll.
     */
    private static final int POLL_INTERVAL = 300;
    private Handler mHandler = new Handler();
    /**
     * The task reposts itself after each run, so it keeps polling until stopRecord removes it from
     * mHandler.
     */
    private Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            //获取音量
            double amp = mSoundUtil.getAmplitude();
            updateDisplay(amp);
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        }
    };
    private SoundUtil mSoundUtil;
    /**
     * isLongClick is true only between startRecord and the stop caused by the touch listener or
     * onDestroy. While it is false, touch events are passed through untouched.
     */
    boolean isLongClick;
    private PermissionListener feedbackRecordPermissionListener;
    String city;

    public static void launch(Activity context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WeiboPublishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_weibo_publish);
        initView();
        // The listener is created after initView because its callback reads weibo_voice_record.
        initPermission();
    }

    private void initPermission() {
        feedbackRecordPermissionListener = new SimplePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // Permission may be granted after the finger has lifted. In that case the touch
                // listener has already let the UP event pass with isLongClick false, so recording
                // would never be stopped, and it is not started.
                if (!weibo_voice_record.isPressed()) {
                    return;
                }
                isLongClick = true;
                startRecord();
            }
        };
    }

    private void initView() {
        loadingDialog = new LoadingDialog(context);
        titlecancel = (TextView) findViewById(R.id.title_cancel);
        titlecancel.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);
        titlepublish = (TextView) findViewById(R.id.title_publish);
        titlepublish.setOnClickListener(this);
        weibotextcontent = (EmojiEditText) findViewById(R.id.weibo_text_content);
        picGridView = (Scroll_GridView) findViewById(R.id.gridview_pics);
        picAdapter = new WeiboAddPicAdapter(context,4);
        picGridView.setAdapter(picAdapter);

        weibo_voice_record = (TextView) findViewById(R.id.weibo_voice_record);
        //添加录音手势逻辑
        //注意up,down方法不能屏蔽,不然无法改变视图状态
        weibo_voice_record.setOnTouchListener(new RecordTouchListener());
        weibo_voice_record.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Recording needs external storage. Without it only a toast is shown.
                if (Environment.getExternalStorageDirectory().exists() == false) {
                    showToast("No SDCard");
                } else {
                    PermissionManager.checkRecordAudioPermission((ViewGroup) getWindow().getDecorView(), feedbackRecordPermissionListener);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        weibo_voice_recording_view = (TextView) findViewById(R.id.recording_view);
        weibo_voice = (AudioView) findViewById(R.id.weibo_voice);


        mSoundUtil = SoundUtil.getInstance();
    }

    private void startRecord() {
        weibo_voice_recording_view.setVisibility(View.VISIBLE);
        weibo_voice_record.setText("松开结束");
        // mRecordTime holds the file name that later path, duration and publish lookups resolve
        // through mSoundUtil.
        mRecordTime = mSoundUtil.getRecordFileName();
        mSoundUtil.startRecord(context, mRecordTime);
        // The first amplitude poll runs POLL_INTERVAL ms after recording starts.
        mHandler.postDelayed(mPollTask, POLL_INTERVAL);
    }

    private void stopRecord() {
        weibo_voice_record.setText("长按录音");
        weibo_voice_recording_view.setVisibility(View.INVISIBLE);
        mSoundUtil.stopRecord();
        // Removing the callbacks ends the self-reposting poll loop.
        mHandler.removeCallbacks(mPollTask);
        // Making the voice view visible is also the signal publishWeibo uses to attach the clip.
        weibo_voice.setVisibility(View.VISIBLE);
        weibo_voice.setUrl(getRecordPath());
        // Integer division drops the remainder, so 2500 gives 2.
        weibo_voice.setTime(getRecordTime() / 1000);
    }

    /**
     * Returns null when no file exists at the resolved path.
     */
    public String getRecordPath() {
        String path = mSoundUtil.getFilePath(context, mRecordTime).toString();
        File mRecAudioFile;
        mRecAudioFile = new File(path);
        if (mRecAudioFile.exists()) {
            return path;
        } else {
            return null;
        }
    }

    public int getRecordTime() {
        String path = mSoundUtil.getFilePath(context, mRecordTime).toString();
        return mSoundUtil.getRecordTime(path);
    }

    private void deleRecord() {
        try {
            String path = mSoundUtil.getFilePath(context, mRecordTime).toString();
            File mRecAudioFile;
            mRecAudioFile = new File(path);
            if (mRecAudioFile.exists()) {
                mRecAudioFile.deleteOnExit();
            }
        } catch (Exception e) {

        }
    }

    private void updateDisplay(double signalEMA) {

        // The amplitude is cut to an int, so 7.9 becomes 7 and shows ic_record_3. Levels 0–2, 3–5,
        // 6–8 and 9–11 map to icons 1–4. Anything else, including negatives and 12 or more, falls
        // to ic_record_3.
        switch ((int) signalEMA) {
            case 0:
            case 1:
            case 2:
                weibo_voice_recording_view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_1, 0, 0);
                break;
            case 3:
            case 4:
            case 5:
                weibo_voice_recording_view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_2, 0, 0);

                break;
            case 6:
            case 7:
            case 8:
                weibo_voice_recording_view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_3, 0, 0);

                break;
            case 9:
            case 10:
            case 11:
                weibo_voice_recording_view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_4, 0, 0);

                break;
            default:
                weibo_voice_recording_view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_3, 0, 0);

                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_publish:
                publishWeibo();
                break;
            default:
                break;
        }
    }

    private void publishWeibo() {
        // Empty text stops publishing before any picture or voice encoding is done.
        if (TextUtils.isEmpty(weibotextcontent.getText())) {
            showToast("说说不能为空!");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("message", weibotextcontent.getText() + "");
        params.addProperty("username", BaseApplication.getInstance().userName);
        params.addProperty("location", city);

        JsonArray jsonArray = new JsonArray();
        // The grid's picture paths are encoded in order. sortnum records each one's index.
        List<String> list = picAdapter.getData();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JsonObject jsobj = new JsonObject();
                // contentflag 2 marks a picture. The voice clip below uses 1.
                jsobj.addProperty("contentflag", 2);
                jsobj.addProperty("sortnum", i);
                String imageType = null;
                // An empty path still adds an entry, with no content and a null filename.
                if (!TextUtils.isEmpty(list.get(i))) {
                    // A file larger than MAX_SIZE is re-encoded through zoomImage and labelled
                    // "jpeg". A smaller one is sent as-is and labelled with the text after its
                    // last dot, so "photo.png" gives "png" and a name with no dot gives null.
                    if (BitmapUtils.MAX_SIZE < BitmapUtils.getBitmapSize(list.get(i))) {
                        String picBase64 = Base64Coder.FileToBase64(BitmapUtils.zoomImage(list.get(i), BitmapUtils.MAX_SIZE));
                        jsobj.addProperty("content", picBase64 + "");
                        imageType = "jpeg";

                    } else {
                        String picBase64 = Base64Coder.FileToBase64(list.get(i));
                        jsobj.addProperty("content", picBase64 + "");
                        int index = list.get(i).lastIndexOf(".");
                        if (index >= 0) {
                            imageType = list.get(i).substring(index + 1);
                        }
                    }
                }
                jsobj.addProperty("filename", imageType);
                jsonArray.add(jsobj);
            }
        }
        // A voice clip is attached only once stopRecord has shown the voice view.
        if (weibo_voice.getVisibility() == View.VISIBLE) {
            JsonObject jsobj = new JsonObject();
            jsobj.addProperty("contentflag", 1);
            jsobj.addProperty("filename", "amr");
            // The duration is sent in whole units after the same division by 1000 used for
            // display.
            jsobj.addProperty("timelen", getRecordTime() / 1000);
            String picBase64 = Base64Coder.FileToBase64(getRecordPath());
            jsobj.addProperty("content", picBase64 + "");
            jsonArray.add(jsobj);
        }

        params.add("attachments", jsonArray);
        // The dialog is dismissed in both callbacks, with success or failure.
        loadingDialog.showLoading("发表中...");
        (RetrofitService.getInstance().weiboPublish(params)).enqueue(new SimpleCallBack<WeiboEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<WeiboEntity>> call, Response<ResEntity<WeiboEntity>> response) {
                loadingDialog.dismissWithSuccess();
                if (response.body() != null && response.body().data != null) {
                    // The entity is tagged ACTION_ADD before the EventBus post, so subscribers can
                    // tell it is a new post.
                    response.body().data.setAction(WeiboEntity.Action.ACTION_ADD);
                    EventBus.getDefault().post(response.body().data);
                }
                // The screen closes after any successful response, even one with no body or data.
                finish();
            }

            @Override
            public void onFailure(Call<ResEntity<WeiboEntity>> call, Throwable t) {
                super.onFailure(call, t);
                loadingDialog.dismissWithFailure();
            }
        });
    }

    class RecordTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Until a recording has started, touches are ignored here.
            if (!isLongClick) {
                return false;
            }
            int action = event.getAction();
            switch (action) {
                // Lifting the finger, a cancelled gesture or a touch outside all end the recording
                // and clear isLongClick.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 is the album picker. The isResultOk flag is reset so the same result is not
        // used twice. The picked files' absolute paths then replace the grid's contents.
        if (requestCode == 2) {
            if (LocalImageHelper.getInstance().isResultOk()) {
                LocalImageHelper.getInstance().setResultOk(false);
                //获取选中的图片
                List<LocalImageHelper.LocalFile> list = LocalImageHelper.getInstance().getCheckedItems();
                if (null != list) {
                    List<String> datas = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalImageHelper.LocalFile localFile = list.get(i);
                        if (null != localFile) {
                            datas.add(ImageUtils.getAbsoluteImagePath(
                                    context,
                                    Uri.parse(localFile.getOriginalUri())
                            ));
                        }
                    }
                    picAdapter.bindData(true, datas);
                    list.clear();
                }
            }
            // The picker's checked items are cleared whether or not a result was taken.
            LocalImageHelper.getInstance().getCheckedItems().clear();
        }
        // Request 1611 is the camera. The photo's path is the one the adapter stored when it took
        // the picture.
        if (resultCode == Activity.RESULT_OK && requestCode == 1611) {
            picAdapter.addItem(picAdapter.getmTakePhotoFilePath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio playback is paused whenever the screen leaves the foreground.
        SoundUtil.pauseAudio();
    }

    @Override
    protected void onDestroy() {
        // A recording still running when the screen is destroyed is stopped, which also removes
        // the polling task from mHandler.
        if (isLongClick) {
            isLongClick = false;
            stopRecord();
        }
        super.onDestroy();
    }
}
