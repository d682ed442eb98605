/*
 * Shows one recorded reading of an article: its per-sentence results, the user's scores, a player
 * for the recording, comments, likes and sharing. onCreate binds the views and listeners, requests
 * the record by category and record id, creates a private player and adds a comment list fragment.
 * When the record arrives, initData fills the views and starts playback. From then on the player's
 * progress callbacks drive the time labels, the seek bar and the highlighted sentence. On tablets
 * an accelerometer listener switches between a portrait layout (showType 0) and a side-by-side
 * landscape layout (showType 1); it is registered in onResume and removed in onPause.
 */
package com.quaviza.activity.speech;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.activity.rank.entity.PraiseEvent;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.comment.SendCommentsActivity;
import com.quaviza.comment.fragment.CommentListFragment;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

import org.apache.commons.lang.time.FastDateFormat;
import org.greenrobot.eventbus.EventBus;

public class SpeechRecordDetailActivity extends BaseActivity {

    private static final String K_CATID = "catId";
    private static final String K_ID = "recordId";
    /**
     * Posted on mPlayBtn to hide it after a delay. Each scheduling path removes any pending copy
     * first, so at most one hide is queued at a time.
     */
    public final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            mPlayBtn.setVisibility(View.GONE);
        }
    };
    private RecyclerView mSentenceRecycler;
    private AppCompatImageView mPlayBtn;
    private TextView mKPositionTv;
    private SeekBar mKProgressBar;
    private TextView mKDurationTv;
    private ResultSentenceAdapter resultSentenceAdapter;
    private Player player;
    private String recordId;
    private String catId;
    private RoundedImageView mUserIcon;
    private TextView mUserName;
    private TextView mTime;
    private TextView mPlayCount;
    private TextView mScoreAccuracy;
    private TextView mScoreFluency;
    private TextView mScoreIntegrity;
    private TextView mScore;
    private TextView mTvPraise;
    private ImageView mIvPraise;
    private View mSendComments;
    /**
     * Stays null until the detail request succeeds. Click handlers that read it return early while
     * it is null.
     */
    SpeechResult speechResult;
    protected long hideAtMs;
    /**
     * 1 means the record is already liked. It is loaded from PraiseDbManager in initData and set
     * to 1 by the like click.
     */
    private int isPraise;
    private ColorStateList colorGreen;
    private ColorStateList colorRed;
    private ColorStateList colorOrange;
    private ColorStateList colorError;
    private ColorStateList textColor1;
    /**
     * 0 selects the stacked portrait layout and 1 the side-by-side landscape layout. It changes
     * only through setShowType.
     */
    private int showType;
    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;
    public CoordinatorLayout coordinator;
    public LinearLayout rootView;
    private RelativeLayout layoutTop;

    /**
     * Before opening the screen, pauses the app-wide player from BaseApplication if its play state
     * equals 2, so the two players do not sound together.
     */
    public static void launch(Context context, String catID, String speechID) {
        Intent intent = new Intent(context, SpeechRecordDetailActivity.class);
        if (BaseApplication.getInstance().player.getPlayState() == 2) {
            BaseApplication.getInstance().player.pause();
        }
        intent.putExtra(K_CATID, catID);
        intent.putExtra(K_ID, speechID);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the layout for the given mode. Mode 0 locks portrait, stacks the views vertically
     * and fixes the top area at 460dp above the comments coordinator. Any other value locks
     * landscape, lays the root out horizontally and gives the top area and the coordinator weight
     * 1 each, so they split the width evenly. The orientation is requested only when it differs
     * from the current request.
     */
    private void setShowType(int showType) {
        this.showType = showType;
        if (showType == 0) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            rootView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 460));
            layoutTop.setLayoutParams(params);
            coordinator.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coordinator.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            rootView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            layoutTop.setLayoutParams(params);
            coordinator.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coordinator.getLayoutParams();
            layoutParams.weight = 1.0f;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_result_record);
        mSentenceRecycler = findViewById(R.id.sentence_recycler);
        mPlayBtn = findViewById(R.id.play_btn);
        mKPositionTv = findViewById(R.id.k_position_tv);
        mKProgressBar = findViewById(R.id.k_progress_bar);
        mKDurationTv = findViewById(R.id.k_duration_tv);
        mUserIcon = findViewById(R.id.user_icon);
        mUserName = findViewById(R.id.user_name);
        mTime = findViewById(R.id.time);
        mPlayCount = findViewById(R.id.play_count);
        mScoreAccuracy = findViewById(R.id.score_accuracy);
        mScoreFluency = findViewById(R.id.score_fluency);
        mScoreIntegrity = findViewById(R.id.score_integrity);
        mScore = findViewById(R.id.score);
        mTvPraise = findViewById(R.id.tv_praise);
        mIvPraise = findViewById(R.id.iv_praise);
        mSendComments = findViewById(R.id.sendComments);
        layoutTop = findViewById(R.id.layout_top);
        rootView = findViewById(R.id.root_view);
        coordinator = findViewById(R.id.coordinator);
        // Resets the app-wide player so that it does not play over this screen's own player.
        BaseApplication.getInstance().player.reset();

        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        mPlayBtn.setOnClickListener(this::onViewClicked);
        findViewById(R.id.sentence_click).setOnClickListener(this::onViewClicked);
        mUserIcon.setOnClickListener(this::onViewClicked);
        findViewById(R.id.bt_publish).setOnClickListener(this::onViewClicked);
        findViewById(R.id.start_record).setOnClickListener(this::onViewClicked);
        mIvPraise.setOnClickListener(this::onViewClicked);
        mTvPraise.setOnClickListener(this::onViewClicked);
        findViewById(R.id.menu_share).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvSource).setOnClickListener(this::onViewClicked);


        // The category and record ids come from the extras written by launch. Both are sent with
        // the detail request, and recordId also keys the comments, likes and sharing.
        catId = getIntent().getStringExtra(K_CATID);
        recordId = getIntent().getStringExtra(K_ID);
        colorGreen = ContextCompat.getColorStateList(SpeechRecordDetailActivity.this, R.color.skin_text_green);
        colorRed = ContextCompat.getColorStateList(SpeechRecordDetailActivity.this, R.color.red);
        colorOrange = ContextCompat.getColorStateList(SpeechRecordDetailActivity.this, R.color.skin_text_orange);
        colorError = ContextCompat.getColorStateList(SpeechRecordDetailActivity.this, R.color.skin_text_red);
        textColor1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1);
        // The tilt listener exists only on tablets. On phones sensorManager stays null, and
        // onResume and onPause skip registering and unregistering it.
        if (ScreenUtils.isPad(this)) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // Uses the accelerometer's x and y axes. The x test runs first, so strong
                    // sideways tilt wins. For example, x=8, y=2 gives showType 1; x=1, y=9 gives
                    // showType 0; x=3, y=3 leaves the layout unchanged.
                    float x = event.values[0];
                    float y = event.values[1];
                    //首先考虑下是否为横屏
                    if (x < -5 || x > 5) {
                        if (showType != 1)
                            setShowType(1);
                    } else if (y < -5 || y > 5) {
                        if (showType != 0)
                            setShowType(0);
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
        }
        getData();

        mKProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the user lets go of the thumb, and only if
            // RU.isClickAllowed(RU.BEAR) allows it. The bar's progress is a 0–100 percentage (see
            // onPlayProgress), so it is passed to seekToProgress with 100 as the scale.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (RU.isClickAllowed(RU.BEAR)) {
                    player.seekToProgress(seekBar.getProgress(), 100);
                }
            }
        });
        initPlayer();

        // The comment list is keyed by recordId with the type 33. The same 33 is passed to
        // SendCommentsActivity from the publish button.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, CommentListFragment.newInstance(recordId, 33));
        transaction.commit();
    }

    /**
     * Requests the record detail by catid and id. Only the success path is handled: on success the
     * result is stored in speechResult and initData fills the screen. On failure the screen keeps
     * its empty views.
     */
    private void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("catid", catId);
        object.addProperty("id", recordId);
        JVolleyUtils.getInstance().send("text_read_getarticlefollowdetail", object, new RequestCallBack<SpeechResult>() {
            @Override
            public void onSuccess(ResponseInfo<SpeechResult> info) {
                speechResult = info.result;
                initData();
            }
        });
    }


    /**
     * Runs once the detail has arrived. It binds the sentences, user, date, play count and the
     * four scores, then starts playing audio_url through the private player. After that it loads
     * the stored like state and shows it.
     */
    private void initData() {
        resultSentenceAdapter = new ResultSentenceAdapter(0);
        mSentenceRecycler.setAdapter(resultSentenceAdapter);
        resultSentenceAdapter.bindData(true, speechResult.sentences);

        mUserName.setText(speechResult.username);
        Images.getInstance().displayHeader(speechResult.user_ico, mUserIcon);

        // dateline is in seconds, so it is multiplied by 1000 to get the milliseconds that
        // FastDateFormat formats as year-month-day.
        mTime.setText(FastDateFormat.getInstance("yyyy-MM-dd").format(speechResult.dateline * 1000L));
        mPlayCount.setText(MessageFormat.format("{0}次播放", speechResult.play_num));
        setScoreColor(mScoreAccuracy, speechResult.accuracy);
        setScoreColor(mScoreFluency, speechResult.fluency);
        setScoreColor(mScoreIntegrity, speechResult.integrity);
        setScoreColor(mScore, speechResult.point);

        //播放录音
        player.play(Uri.parse(speechResult.audio_url));
        // Shows the play button for 2 seconds after playback starts, then hides it.
        hideAfterTimeout(2000);

        isPraise = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_SPEECH_RANK, recordId);
        updatePraiseStatus();
    }

    /**
     * Writes the score and colors it by a threshold of 60. For example, 59 gets colorError and 60
     * gets colorOrange.
     */
    private void setScoreColor(TextView textView, int point) {

        textView.setText(String.valueOf(point));
        if (point < 60) {
            textView.setTextColor(colorError);
        } else {
            textView.setTextColor(colorOrange);
        }
    }


    /**
     * Polls progress every 100 ms through LocalPlayerListener. The player is registered with
     * AppManager, and finish hands it back to AppManager to shut down.
     */
    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(this));
        player.setUpdatePlayProgressDelayMs(100);
        player.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(player);
    }

    /**
     * Removes any pending hide before scheduling a new one, so only the latest timeout applies.
     * hideAtMs records the uptime at which the hide is due. A timeout of zero or less schedules
     * nothing and sets hideAtMs to one above Long.MIN_VALUE.
     */
    public void hideAfterTimeout(int showTimeoutMs) {
        mPlayBtn.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            mPlayBtn.postDelayed(hideAction, showTimeoutMs);
        } else {
            hideAtMs = -9223372036854775807L;
        }
    }

    private void setScoreText(TextView mFluency, int score) {
        if (score >= 60) {
            mFluency.setTextColor(colorGreen);
        } else {
            mFluency.setTextColor(colorRed);
        }
        mFluency.setText(String.valueOf(score));
    }

    private void setPointProgress(ProgressBar progressBar, int point) {
        progressBar.setProgress(point);
        if (point >= 80) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_green));
        } else {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_red));
        }
    }

    /**
     * Handles every clickable view wired up in onCreate. Handlers that need the loaded record
     * return quietly until speechResult is set.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_icon:
                if (speechResult == null)
                    return;
                // uid is a string parsed as a long; a non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                UserHomeActivity.launch(this, Long.parseLong(speechResult.uid));
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.start_record:
                if (speechResult == null)
                    return;
                // Opens the recording screen for the same article, then closes this screen.
                ArticleSpeechActivity.launch(this, speechResult.news_id, speechResult.title);
                finish();
                break;
            case R.id.play_btn:
                // Toggles playback. Pausing shows the replay icon and cancels the pending hide, so
                // the button stays visible. Resuming shows the stop icon and hides the button
                // again after 2 seconds.
                if (player.isPlaying()) {
                    mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
                    player.pause();
                    mPlayBtn.removeCallbacks(hideAction);
                } else {
                    mPlayBtn.setImageResource(R.drawable.svg_player_btn_big_stop);
                    player.play();
                    hideAfterTimeout(2000);
                }
                break;
            case R.id.sentence_click:
                // Tapping the sentence area toggles the play button. A visible button is hidden at
                // once only while audio is playing; when paused it stays visible. A hidden button
                // is shown and hides itself after 2 seconds.
                if (mPlayBtn.getVisibility() == View.VISIBLE) {

                    if (player.isPlaying()) {
                        mPlayBtn.setVisibility(View.GONE);
                        mPlayBtn.removeCallbacks(hideAction);
                    }

                } else {
                    mPlayBtn.setVisibility(View.VISIBLE);
                    hideAfterTimeout(2000);
                }
                break;
            case R.id.iv_praise:
            case R.id.tv_praise:
                // The like is applied locally before the server answers. isPraise, the counter,
                // the local database and a PraiseEvent are all updated at once, and the empty
                // success callback ignores the reply. Once isPraise is 1, further clicks do
                // nothing, so a record is counted once.
                if (speechResult != null && isPraise != 1) {
                    isPraise = 1;
                    speechResult.praise_num++;
                    JsonObject object = new JsonObject();
                    object.addProperty("catid", speechResult.catid);
                    object.addProperty("id", recordId);
                    JVolleyUtils.getInstance().send("text_read_setarticlefollowpraise", object, new RequestCallBack<Object>() {
                        @Override
                        public void onSuccess(ResponseInfo<Object> info) {
                        }
                    });
                    PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_SPEECH_RANK, recordId, isPraise);
                    EventBus.getDefault().post(new PraiseEvent(recordId));
                    updatePraiseStatus();
                }
                break;
            case R.id.bt_publish:
                SendCommentsActivity.launch(this, recordId, 33);
                break;
            case R.id.menu_share:
                if (speechResult == null) return;
                // The share entity is built from the record's title, total score, user name,
                // category and record id.
                AppShareEntity speechShareOther = AppShareEntity.getSpeechShareOther(speechResult.title, speechResult.point, speechResult.username, String.valueOf(speechResult.catid), speechResult.recordId);
                new ShareDialog(getThis()).setAppShareEntity(speechShareOther).show();
                break;
            case R.id.tvSource:
                if (speechResult == null) return;
                // Fetches the source article by news_id with version_flag 1. A Channel is built
                // from the reply, using lmpic both as the column picture and as the thumbnail and
                // mp3 as the download, and the article is opened through ArticleManager.enterAD.
                JsonObject params = new JsonObject();
                params.addProperty("id", speechResult.news_id);
                params.addProperty("version_flag", 1);
                JVolleyUtils.getInstance().send("v9_news_getcontent", params, new RequestCallBack<ArticleDetailsT34>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArticleDetailsT34> info) {

                        ArticleDetailsT34 result = info.result;
                        Channel channel = new Channel();
                        // Uses this screen's catId from the intent, not the category in the
                        // fetched article.
                        channel.catid = catId;

                        channel.lmpic = result.lmpic;
                        channel.catname = result.catname;
                        channel.news_id = speechResult.news_id;

                        channel.playurl = result.playurl;
                        channel.thumb = result.lmpic;
                        channel.title = result.title;
                        channel.type = result.type;
                        channel.download = result.mp3;

                        ArticleManager.enterAD(SpeechRecordDetailActivity.this, channel);
                    }
                });
                break;
        }
    }

    /**
     * Pauses the private player and shows the replay icon while the screen is hidden. The tilt
     * listener is removed so it does not run in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {

            player.pause();
            mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    /**
     * If the app-wide player is playing, it is reset first, then the private player resumes with
     * the stop icon. On tablets the accelerometer listener is registered at normal rate and stays
     * registered until onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (BaseApplication.getInstance().player.isPlaying()) {
            BaseApplication.getInstance().player.reset();
        }

        if (player != null) {
            player.play();
            mPlayBtn.setImageResource(R.drawable.svg_player_btn_big_stop);
        }
        if (sensorManager != null && sensorEventListener != null) {
            Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (player != null)
            AppManager.getAppManager().shutdownPlayer(player);


    }

    /**
     * Shows the liked or not-liked icon and text color from isPraise. A count of zero or below is
     * shown as "0". It reads speechResult, so it is only called after the record has loaded.
     */
    private void updatePraiseStatus() {
        if (isPraise == 1) {
            mTvPraise.setTextColor(colorError);
            mIvPraise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            mTvPraise.setTextColor(textColor1);
            mIvPraise.setImageResource(R.drawable.svg_list_weizan);
        }
        mTvPraise.setText(speechResult.praise_num > 0 ? "" + speechResult.praise_num : "0");
    }

    /**
     * Converts milliseconds to whole seconds before formatting. For example, 125000 ms becomes
     * 125.
     */
    public String toTime(long times) {
        return TimeUtils.getFormatTime((int) (times / 1000));
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Receives the private player's events. Progress updates drive the time labels, the seek bar
     * and the highlighted sentence; completion brings back the replay button.
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long positionMs, long bufferedPositionMs, int percent) {
            super.onABProgress(positionMs, bufferedPositionMs, percent);

        }

        @Override
        public boolean onPlayProgress(long currentPositionMs, long durationMs) {
            if (resultSentenceAdapter != null) {
                if (currentPositionMs >= 0)
                    mKPositionTv.setText(toTime(currentPositionMs));
                if (durationMs > 0) {
                    mKDurationTv.setText(toTime(durationMs));
                }
                if (currentPositionMs >= 0 && durationMs > 0) {
                    mKProgressBar.setMax(100);
                    // Progress is a 0–100 percentage. For example, 30000 ms of 120000 ms gives
                    // 30000*100/120000 = 25. The multiply is done on long values, so it cannot
                    // overflow int first.
                    mKProgressBar.setProgress((int) (currentPositionMs * 100 / durationMs));
                }

                //设置当前播放中的句子
                for (int i = 0; i < resultSentenceAdapter.getData().size(); i++) {
                    SpeechSentence item = resultSentenceAdapter.getItem(i);
                    //结束时间为0时以总时长代替
                    if (item.end == 0 && durationMs > 0) {
                        // Overwrites the item's end in place, so after the first tick with a known
                        // duration the sentence keeps that end for later ticks.
                        item.end = (int) durationMs;
                    }
                    if (item.start <= currentPositionMs && currentPositionMs <= item.end) {
                        if (resultSentenceAdapter.currentSelect != i) {
                            resultSentenceAdapter.setCurrentSelect(i);
                            mSentenceRecycler.smoothScrollToPosition(i);
                        }
                        break;
                    }
                }

                return true;
            }
            return super.onPlayProgress(currentPositionMs, durationMs);
        }

        @Override
        public int onCompletion() {
            mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
            mPlayBtn.setVisibility(View.VISIBLE);
            mPlayBtn.removeCallbacks(hideAction);
            return super.onCompletion();
        }
    }
}
