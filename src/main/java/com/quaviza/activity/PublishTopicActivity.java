/*
 * Composes and publishes a group topic made of a title, body text, optional rating text, pictures
 * and a single voice recording. Three radio buttons switch one bottom panel between the picture
 * grid, the rating input and the recorder. The panel takes the height last reported for the soft
 * keyboard, and focusing the title or body clears the selection, which collapses it. Recording
 * runs through SoundUtil, keyed by mRecordTime and capped at 60 seconds by the chronometer.
 * Playback uses one shared MediaPlayer, prepared on a worker thread and polled by jobScheduler.
 * topicPublish validates the input, posts a JSON body with base64 attachments, then broadcasts the
 * new thread over EventBus and finishes.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.TopicAddPicAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.GroupDetailsEntity;
import com.quaviza.entity.TopicPulishEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.multiplechoicepic.localalbum.ImageUtils;
import com.quaviza.multiplechoicepic.localalbum.LocalImageHelper;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.BitmapUtils;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.RoundProgressBar;
import com.quaviza.widget.SoftKeyboardSizeWatchLayout;
import com.quaviza.widget.design.divider.HorizontalDividerItemDecoration;
import com.quaviza.widget.design.divider.VerticalDividerItemDecoration;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is itself the click, radio, focus and MediaPlayer listener, so each callback below
 * dispatches on the view id or event it receives.
 */
public class PublishTopicActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener,MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private Activity context;
    /**
     * Intent extra key for the group id; topicPublish reads it back as "tagid", defaulting to 0
     * when absent.
     */
    private static final String GROUP_ID = "groupId";
    View action_reRecode;
    private EmojiEditText et_content;
    private EmojiEditText et_title;
    private RadioGroup rg_action;
    private RecyclerView pic_recyclerView;
    View record_view;
    View action_completeRecode;
    private TopicAddPicAdapter picAdapter;
    private EditText input_eval;
    private View rl_voice_laoyut;
    private Chronometer chronometer;
    private RoundProgressBar roundProgressBar;
    private TextView action_title;
    /**
     * File name token from SoundUtil.getRecordFileName, passed to getFilePath to locate the
     * current recording; it keeps its default null until startRecord first sets it.
     */
    String mRecordTime;
    /**
     * True between startRecord and stopRecord; the voice_record click toggles on it and publishing
     * stops a running recording first.
     */
    private boolean isRecord;
    private CheckBox cb_play;
    private FrameLayout fl_action_layout;
    /**
     * Last height passed to OnSoftPop; it stays 0 until the keyboard has shown once, so the panel
     * opens with height 0 before that.
     */
    private int softKeyboardHeight;
    private LoadingDialog loadingDialog;

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused instead
     * of stacking a second editor.
     */
    public static void Launch(Context context, int groupId) {
        Intent intent = new Intent(context, PublishTopicActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(GROUP_ID, groupId);
        context.startActivity(intent);
    }

    /**
     * Created during field initialisation on the main thread, so runnables posted here (error
     * toasts, jobScheduler) touch views on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_publish_topic);
        initView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The player must exist before any click can reach playUrl; the application's own player
        // is then paused, ignoring any exception it throws.
        initPlayer();
        try {
            app.player.pause();
        } catch (Exception e) {

        }

    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    private void initView() {
        loadingDialog = new LoadingDialog(context);
        ((SoftKeyboardSizeWatchLayout)findViewById(R.id.skWatchLayout)).addOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftPop(int height) {
                LogUtils.d("-------------->height:"+height);
                softKeyboardHeight=height;
                if(getCurrentFocus()==et_title||getCurrentFocus()==et_content)
                    fixedActionLayout(0);
            }

            @Override
            public void OnSoftClose() {

            }
        });
        et_title = findViewById(R.id.et_title);
        et_title.setOnFocusChangeListener(this);
        et_content = findViewById(R.id.et_content);
        et_content.setOnFocusChangeListener(this);
        findViewById(R.id.bt_publish).setOnClickListener(this);
        findViewById(R.id.title_goback).setOnClickListener(this);
        rg_action = findViewById(R.id.rg_action);
        rg_action.setOnCheckedChangeListener(this);
        findViewById(R.id.rb_pic).setOnClickListener(this);
        findViewById(R.id.rb_eval).setOnClickListener(this);
        findViewById(R.id.rb_voice).setOnClickListener(this);
        record_view = findViewById(R.id.record_view);
        action_reRecode = findViewById(R.id.action_reRecode);
        action_completeRecode = findViewById(R.id.action_completeRecode);
        action_reRecode.setOnClickListener(this);
        action_completeRecode.setOnClickListener(this);
        fl_action_layout =  findViewById(R.id.fl_action_layout);
        pic_recyclerView = (RecyclerView) findViewById(R.id.pic_recyclerView);
        // Four pictures per row, with transparent dividers providing the spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        pic_recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.TRANSPARENT)
                .margin(R.dimen.dp2)
                .build());
        pic_recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .color(Color.TRANSPARENT)
                .margin(R.dimen.dp2)
                .build());
        pic_recyclerView.setLayoutManager(gridLayoutManager);
        picAdapter = new TopicAddPicAdapter(this);
        pic_recyclerView.setAdapter(picAdapter);
        input_eval = findViewById(R.id.input_eval);
        rl_voice_laoyut = findViewById(R.id.rl_voice_laoyut);
        chronometer = (Chronometer) findViewById(R.id.title_timer);
        chronometer.setFormat("%");
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            // Runs about once a second; elapsed time is measured from the base set in startRecord,
            // e.g. 60,000 ms gives 60 and stops, 59,999 ms gives 59 and refreshes the meter.
            public void onChronometerTick(Chronometer timer) {
                // recordings are capped at 60 seconds
                if (TimeUnit.MILLISECONDS.toSeconds(android.os.SystemClock.elapsedRealtime() - timer.getBase()) >= 60) {
                    stopRecord();
                    return;
                }
                updateDisplay();
            }
        });

        action_title = findViewById(R.id.action_title);
        roundProgressBar = (RoundProgressBar) findViewById(R.id.voice_record);
        cb_play = (CheckBox) findViewById(R.id.cb_play);
        cb_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getRecordPath returns null when no recording file exists; playUrl pauses instead
                // if playback is already running, so the checkbox acts as a toggle.
                url = getRecordPath();
                playUrl(url);
            }
        });
        findViewById(R.id.voice_record).setOnClickListener(this);
    }

    /**
     * Layout params are only reassigned when the height actually differs, sparing a relayout on
     * repeated calls with the same value.
     */
    private void fixedActionLayout(int he) {
        LogUtils.d("------->fixedActionLayout he:"+he);
        ViewGroup.LayoutParams params = fl_action_layout.getLayoutParams();
        if(params==null)
            params= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,he);
        if(params.height!=he){
            params.height=he;
            fl_action_layout.setLayoutParams(params);
        }
    }

    /**
     * Title and body must be non-empty and the title at least 4 characters; each failed check
     * shows a toast and returns before anything is sent.
     */
    private void topicPublish() {
        if (TextUtils.isEmpty(et_title.getText())) {
            ToastUtils.showShortToast("这篇帖子还没标题呢");
            return;
        }
        if (et_title.getText().length() < 4) {
            ToastUtils.showShortToast("标题长度不能小于4个字符");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText())) {
            ToastUtils.showShortToast("这篇帖子还没内容哦!");
            return;
        }
        JsonObject body = new JsonObject();
        if (!TextUtils.isEmpty(input_eval.getText())) {
            // Rating text is appended to the body inside a [pf] tag, e.g. body "Hi" with rating
            // "5" sends "Hi[pf]5[/pf]".
            body.addProperty("msg", String.format("%s[pf]%s[/pf]", et_content.getText(), input_eval.getText()));
        } else {
            body.addProperty("msg", et_content.getText().toString());
        }
        body.addProperty("subject", et_title.getText() + "");
        body.addProperty("tagid", getIntent().getIntExtra(GROUP_ID, 0));
        JsonArray array = new JsonArray();
        List<String> picAdapterData = picAdapter.getData();
        if (picAdapterData != null) {
            // Each picture becomes an attachment with contentflag 2 and its list position as
            // sortnum; entries with an empty path are still added, without content or filename.
            for (int index = 0; index < picAdapterData.size(); index++) {
                JsonObject pic = new JsonObject();
                pic.addProperty("contentflag", 2);
                pic.addProperty("sortnum", index);
                String type = null;
                if (!TextUtils.isEmpty(picAdapterData.get(index))){
                    // Images over MAX_SIZE are zoomed and sent as jpeg; smaller ones keep their
                    // extension, e.g. "a/b.png" gives "png", and a path without a dot leaves
                    // filename null.
                    if (BitmapUtils.MAX_SIZE < BitmapUtils.getBitmapSize(picAdapterData.get(index))) {
                        pic.addProperty("content", Base64Coder.FileToBase64(BitmapUtils.zoomImage(picAdapterData.get(index), BitmapUtils.MAX_SIZE)));
                        type = "jpeg";
                    } else {
                        pic.addProperty("content", Base64Coder.FileToBase64(picAdapterData.get(index)));
                        int type_index = picAdapterData.get(index).lastIndexOf(".");
                        if (type_index >= 0)
                            type = picAdapterData.get(index).substring(type_index + 1);
                    }
                }
                pic.addProperty("filename", type);
                array.add(pic);
            }
        }
        // Stopping first closes the recording file so the full audio is encoded below.
        if (isRecord)
            stopRecord();
        if (!TextUtils.isEmpty(getRecordPath())) {
            JsonObject voice = new JsonObject();
            voice.addProperty("contentflag", 1);
            voice.addProperty("filename", "amr");
            // getRecordTime is divided by 1000 with integer division, e.g. 4,500 gives a timelen
            // of 4.
            voice.addProperty("timelen", getRecordTime() / 1000);
            voice.addProperty("content", Base64Coder.FileToBase64(getRecordPath()));
            array.add(voice);
        }
        body.add("attachments", array);
        loadingDialog.showLoading("发表中...");
        RetrofitService.getInstance().topicPublish(body).enqueue(new SimpleCallBack<TopicPulishEntity>() {
            @Override
            public void onSuccess(Call<ResEntity<TopicPulishEntity>> call, Response<ResEntity<TopicPulishEntity>> response) {
                // The dialog is dismissed before checking the response; a missing body or data
                // leaves the screen open without a success toast.
                PublishTopicActivity.this.loadingDialog.dismissWithSuccess();
                if (response.body() == null || response.body().data == null)
                    return;
                TopicPulishEntity data = response.body().data;
                if (data != null) {
                    showToast("发表成功");
                    GroupDetailsEntity.ThreadEntity entity = new GroupDetailsEntity.ThreadEntity();
                    entity.setTid(data.getTid());
                    entity.setSubject(et_title.getText() + "");
                    entity.setUid(Integer.valueOf(BaseApplication.getInstance().userID));
                    entity.setAvatar(BaseApplication.getInstance().userIcon + "");
                    entity.setUsername(BaseApplication.getInstance().userName + "");
                    entity.setDateline(Calendar.getInstance().getTimeInMillis() / 1000);
                    EventBus.getDefault().post(entity);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResEntity<TopicPulishEntity>> call, Throwable t) {
                super.onFailure(call, t);
                // The base callback handles the failure first, then the loading dialog switches to
                // its failure state and the screen stays open for a retry.
                PublishTopicActivity.this.loadingDialog.dismissWithFailure();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.bt_publish:
                topicPublish();
                break;
            case R.id.rb_pic:
                // Each tab button sizes the panel to the keyboard height and shows exactly one of
                // the three child views; the keyboard is shown only for the rating input.
                fixedActionLayout(softKeyboardHeight);
                pic_recyclerView.setVisibility(View.VISIBLE);
                input_eval.setVisibility(View.GONE);
                rl_voice_laoyut.setVisibility(View.GONE);
                SystemUtils.hideSoftKeyBoard(context);
                break;
            case R.id.rb_eval:
                fixedActionLayout(softKeyboardHeight);
                pic_recyclerView.setVisibility(View.GONE);
                input_eval.setVisibility(View.VISIBLE);
                rl_voice_laoyut.setVisibility(View.GONE);
                input_eval.requestFocus();
                SystemUtils.showSoftKeyBoard(context, input_eval);
                break;
            case R.id.rb_voice:
                fixedActionLayout(softKeyboardHeight);
                pic_recyclerView.setVisibility(View.GONE);
                input_eval.setVisibility(View.GONE);
                rl_voice_laoyut.setVisibility(View.VISIBLE);
                SystemUtils.hideSoftKeyBoard(context);
                break;
            case R.id.voice_record: {
                if (!isRecord)
                    startRecord();
                else
                    stopRecord();
            }
            break;
            case R.id.action_reRecode:
                new AlertDialog(context).builder()
                        .setMsg("重录将删除刚才的录音")
                        .setNegativeButton("", null)
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                record_view.setVisibility(View.GONE);
                                pausePlay();
                                deleRecord();
                                handler.removeCallbacks(jobScheduler);
                            }
                        }).show();
                break;
            case R.id.action_completeRecode:
                // Focusing the body triggers onFocusChange, which clears the radio check and so
                // collapses the panel through onCheckedChanged.
                et_content.requestFocus();
                SystemUtils.showSoftKeyBoard(this, et_content);
                break;

        }
    }

    /**
     * Besides stopping the recorder and clock, this reveals record_view with its play and
     * re-record controls and resets the title and level meter.
     */
    private void stopRecord() {
        SoundUtil.getInstance().stopRecord();
        chronometer.stop();
        isRecord = false;
        record_view.setVisibility(View.VISIBLE);
        action_title.setText("");
        roundProgressBar.setProgress(0);
    }

    /**
     * The amplitude is truncated to int and clamped to a 0–10 scale, e.g. 37 shows 10 and 4 shows
     * 4.
     */
    private void updateDisplay() {
        int amp = (int) SoundUtil.getInstance().getAmplitude();
        roundProgressBar.setMax(10);
        roundProgressBar.setProgress(Math.min(amp, 10));
    }

    /**
     * Resolves the current file from mRecordTime and asks SoundUtil for its length, which the
     * publish body treats as milliseconds.
     */
    public int getRecordTime() {
        String path = SoundUtil.getInstance().getFilePath(context, mRecordTime).toString();
        return SoundUtil.getInstance().getRecordTime(path);
    }

    private void pausePlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Exceptions are ignored; it runs before each new recording and on destroy, so at most one
     * recording file per screen is left behind.
     */
    private void deleRecord() {
        try {
            String path = SoundUtil.getInstance().getFilePath(context, mRecordTime).toString();
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns null when the file is missing, which makes topicPublish skip the voice attachment.
     */
    private String getRecordPath() {
        String path = SoundUtil.getInstance().getFilePath(context, mRecordTime).toString();
        File file = new File(path);
        if (file.exists())
            return path;
        return null;
    }

    /**
     * Any earlier recording is deleted before a new name is taken, and the chronometer base is
     * reset so the 60-second cap counts from this start.
     */
    private void startRecord() {
        try {
            app.player.pause();
        } catch (Exception e) {

        }
        deleRecord();
        mRecordTime = SoundUtil.getInstance().getRecordFileName();
        SoundUtil.getInstance().startRecord(context, mRecordTime);
        chronometer.stop();
        chronometer.setBase(android.os.SystemClock.elapsedRealtime());
        chronometer.start();
        action_title.setText("录音中...");
        isRecord = true;
    }

    /**
     * Only the cleared state (-1, produced by clearCheck in onFocusChange) is handled here,
     * collapsing the panel; choosing a tab is handled in onClick.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils.d("------>checkId:"+checkedId);
        switch (checkedId) {
            case -1:
                fixedActionLayout(0);
                break;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When a text field gains focus the tab selection is cleared, which closes the panel, and
        // the keyboard is shown for that field.
        switch (v.getId()) {
            case R.id.et_title:
            case R.id.et_content:
                if (hasFocus) {
                    rg_action.clearCheck();
                    SystemUtils.showSoftKeyBoard(context, v);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 is the album picker, whose selection lives in the LocalImageHelper singleton;
        // the ok flag is reset so the same result is not consumed twice.
        if (requestCode == 2) {
            if (LocalImageHelper.getInstance().isResultOk()) {
                LocalImageHelper.getInstance().setResultOk(false);
                List<LocalImageHelper.LocalFile> checkedItems = LocalImageHelper.getInstance().getCheckedItems();
                if (checkedItems != null) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < checkedItems.size(); i++) {
                        LocalImageHelper.LocalFile localFile = checkedItems.get(i);
                        if (localFile != null) {
                            // Each picked item's content URI is resolved to an absolute file path,
                            // the form TopicAddPicAdapter and the encoder work with.
                            list.add(ImageUtils.getAbsoluteImagePath(context, Uri.parse(localFile.getOriginalUri())));
                        }
                    }
                    picAdapter.addPics(list);
                    checkedItems.clear();
                }
            }
            // The shared selection is cleared whatever the result, so the next album pick starts
            // empty.
            LocalImageHelper.getInstance().getCheckedItems().clear();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1611 is the camera request; the adapter holds the path it asked the camera to
                // write, which is added only when the result is OK.
                case 1611:
                    picAdapter.addItem(picAdapter.mTakePhotoFilePath);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused whenever the screen leaves the foreground.
        pausePlay();
    }

    /**
     * Created in initPlayer and released and nulled in onDestroy under the activity's lock; the
     * playback thread takes the same lock and checks for null.
     */
    private MediaPlayer mediaPlayer;
    private String url;

    /**
     * prepare() blocks, so reset, load, prepare and start run on a new thread; on any exception
     * the checkbox is unchecked and a toast shown on the main thread.
     */
    public void playUrl(final String url) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            new Thread(new Runnable() {// 创建线程的代码片段
                @Override
                public void run() {
                    synchronized (PublishTopicActivity.this) {
                    if (mediaPlayer == null)
                        return;
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                cb_play.setChecked(false);
                                ToastUtils.showShortToast("播放失败");
                            }
                        });
                    }
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears every pending callback, including jobScheduler, so nothing touches views or
            // the player after destruction.
            handler.removeCallbacksAndMessages(null);
            if (isRecord) {
                SoundUtil.getInstance().stopRecord();
                isRecord = false;
            }
            // An unpublished recording is deleted when the screen closes.
            deleRecord();
        } catch (Exception e) {

        }
        try {
            // Synchronised with the playback thread so release cannot interleave with reset or
            // prepare; nulling the field makes a late-running thread return early.
            synchronized (this) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Removing before posting keeps a single polling loop even if the player is prepared again
        // while one is pending.
        handler.removeCallbacks(jobScheduler);
        handler.post(jobScheduler);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    // Polls the playback position to update the play state and timer text.
    private Runnable jobScheduler = new Runnable() {

        // While playing it checks the box and shows minutes and seconds of the position, e.g.
        // 75,000 ms shows "01:15"; once playback stops it unchecks the box and ends.
        @Override
        public void run() {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    cb_play.setChecked(true);
                    String hms = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()),
                            TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) % 60);
                    chronometer.setText(hms);

                    if (mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration()) {
                        // Re-posts itself every 300 ms only while the position has not passed the
                        // duration.
                        handler.postDelayed(jobScheduler, 300);
                    }
                } else {
                    cb_play.setChecked(false);
                    handler.removeCallbacks(jobScheduler);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion;
     * jobScheduler notices playback has stopped and unchecks the button.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
