/*
 * Shows a stored follow-reading result for one article and lets the student replay the recording
 * and submit it as homework. onCreate loads the result from SpeechDbManager by article id, and
 * onNext fills the scores and bars, requests rank and recommendations, and starts the recorded
 * mp3. onNext calls player, which initPlayer creates at the end of onCreate. During playback,
 * LocalPlayerListener moves the seek bar and highlights the sentence under the playback position.
 * The play button hides itself through hideAction, and finish releases the player through
 * AppManager.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.speech.ArticleSpeechActivity;
import com.quaviza.activity.speech.ResultSentenceAdapter;
import com.quaviza.activity.speech.SpeechRecomAdapter;
import com.quaviza.activity.speech.SpeechRecordDetailActivity;
import com.quaviza.activity.speech.entity.SpeechDbManager;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.RU;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.velviria.databinding.ActFollowReadingHomeworkResultBinding;
import com.evbedor.lib.utils.DensityUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class FollowReadingHomeworkResultAct extends BaseActivity {

    /**
     * Total score copied from the loaded result; the share entity reads it.
     */
    int point;
    int rank;
    /**
     * Stays null until onNext gets a non-null result; share and launchRecord read catid and
     * recordId from it.
     */
    SpeechResult speechResult;
    private ResultSentenceAdapter resultSentenceAdapter;
    private SpeechRecomAdapter speechRecomAdapter;
    private ColorStateList colorGreen;
    private ColorStateList colorRed;
    private Player player;
    private ActFollowReadingHomeworkResultBinding binding;
    private String title;
    private String articleId;
    private String hid;
    /**
     * Uptime in ms when the pending hide is due, or a large negative marker when none is pending;
     * only hideAfterTimeout writes it.
     */
    protected long hideAtMs;
    /**
     * Posted on playBtn by hideAfterTimeout and cancelled with removeCallbacks wherever the button
     * must stay visible.
     */
    public final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            binding.playBtn.setVisibility(View.GONE);
        }
    };

    /**
     * The extra keys must match the ones read in onCreate; submitHomework parses articleId with
     * Integer.parseInt, so it must be a decimal integer string.
     */
    public static void launch(Context context, String articleId, String title, String hid) {
        Intent starter = new Intent(context, FollowReadingHomeworkResultAct.class);
        starter.putExtra("articleId", articleId);
        starter.putExtra("title", title);
        starter.putExtra("hid", hid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActFollowReadingHomeworkResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        articleId = getIntent().getStringExtra("articleId");
        title = getIntent().getStringExtra("title");
        hid = getIntent().getStringExtra("hid");
        colorGreen = ContextCompat.getColorStateList(this, R.color.skin_text_green);
        colorRed = ContextCompat.getColorStateList(this, R.color.red);
        SpeechDbManager.getInstance()
                .getSpeechResult(articleId, new SimpleSubscriber<SpeechResult>() {
                    @Override
                    public void onNext(SpeechResult result) {
                        // A missing stored result closes the screen before any view is filled.
                        if (result == null) {
                            finish();
                            return;
                        }
                        speechResult = result;
                        binding.title.setText(title);
                        // For point 85 this shows "85分", with the number sized to 60dp in pixels.
                        binding.score.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 60), result.point + "分"));
                        binding.pointFluency.setText(String.valueOf(result.fluency));
                        binding.pointIntegrity.setText(String.valueOf(result.integrity));
                        binding.pointAccuracy.setText(String.valueOf(result.accuracy));
                        setScoreText(binding.pointFluency, result.fluency);
                        setScoreText(binding.pointIntegrity, result.integrity);
                        setScoreText(binding.pointAccuracy, result.accuracy);
                        setPointProgress(binding.progressAccuracy, result.getAccuracy());
                        setPointProgress(binding.progressIntegrity, result.getIntegrity());
                        setPointProgress(binding.progressFluency, result.getFluency());
                        point = result.point;
                        // Rank and recommendations arrive asynchronously and only fill rank and
                        // speechRecomAdapter.
                        getRankInfo(result.point);
                        // This adapter is created only here, so onPlayProgress highlights
                        // sentences only after a result has loaded.
                        resultSentenceAdapter = new ResultSentenceAdapter(0);
                        binding.sentenceRecycler.setAdapter(resultSentenceAdapter);
                        resultSentenceAdapter.bindData(true, result.sentences);
                        // Plays <soundPath>/<userId>/<articleId>/out.mp3 from getFilePath, then
                        // shows the button for 2 seconds.
                        player.play(Uri.fromFile(new File(getFilePath())));
                        hideAfterTimeout(2000);
                    }
                });

        speechRecomAdapter = new SpeechRecomAdapter();
        // Opens the tapped recommendation; an is_book of "0" is passed as true, and any exception
        // is only printed.
        speechRecomAdapter.setOnItemClickListener((adapter, holder, view1, position) -> {
            try {
                ProgramMenu entity = speechRecomAdapter.getItem(position);
                ProgramHomeActivity.launch(context, entity.catid + "", entity.type, "0".equals(entity.is_book), entity.skip_type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.kProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // RU.isClickAllowed limits how often a seek runs; the 0–100 bar position is passed
                // with 100 as the scale.
                if (RU.isClickAllowed(RU.BEAR)) {
                    player.seekToProgress(seekBar.getProgress(), 100);
                }
            }
        });
        // Runs after the database subscription is set up.
        initPlayer();
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.backBtn.setOnClickListener(v -> finish());
        // Tapping the sentence area while the button is visible hides it at once only during
        // playback, so a paused player keeps its button; tapping while it is hidden shows it and
        // restarts the 2 second timer.
        binding.sentenceClick.setOnClickListener(v -> {
            if (binding.playBtn.getVisibility() == View.VISIBLE) {
                if (player.isPlaying()) {
                    binding.playBtn.setVisibility(View.GONE);
                    binding.playBtn.removeCallbacks(hideAction);
                }
            } else {
                binding.playBtn.setVisibility(View.VISIBLE);
                hideAfterTimeout(2000);
            }
        });
        binding.playBtn.setOnClickListener(v -> {
            // Pausing cancels the auto-hide so the replay icon stays on screen; resuming swaps to
            // the stop icon and schedules a new hide.
            if (player.isPlaying()) {
                binding.playBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
                player.pause();
                binding.playBtn.removeCallbacks(hideAction);
            } else {
                binding.playBtn.setImageResource(R.drawable.svg_player_btn_big_stop);
                player.play();
                hideAfterTimeout(2000);
            }

        });
        binding.share.setOnClickListener(v -> {
            // Success, error and cancel of the share all call launchRecord, which opens the record
            // detail and closes this screen.
            AppShareEntity entity = AppShareEntity.getSpeechShareSelf(title, point, String.valueOf(speechResult.catid), speechResult.recordId);
            new ShareDialog(getThis()).setAppShareEntity(entity).setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA media) {

                }

                @Override
                public void onResult(SHARE_MEDIA media) {
                    launchRecord();
                }

                @Override
                public void onError(SHARE_MEDIA media, Throwable throwable) {
                    launchRecord();
                }

                @Override
                public void onCancel(SHARE_MEDIA media) {
                    launchRecord();
                }
            }).show();
        });
        binding.btnSubmit.setOnClickListener(v -> submitHomework());
    }

    private void submitHomework() {
        // Nothing is sent until the positive button is pressed; the negative button only closes
        // the dialog.
        new AlertDialog(this).builder().setCancelable(true)
                .setTitle("确认要提交作业吗?").setMsg("提交后无法更改").setMsgSize(14).setNegativeButton("我再想想", null)
                .setPositiveButton("确认提交", v -> {
                    showProgressDialog();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("hid", hid);
                    // Unlike getRankInfo, this request sends news_id as a number.
                    jsonObject.addProperty("news_id", Integer.parseInt(articleId));
                    JVolleyUtils.getInstance().send("text_read_uploadarticlefollowwork", jsonObject, new RequestCallBack<Object>() {
                        @Override
                        public void onSuccess(ResponseInfo<Object> objectResponseInfo) {
                            closeProgressDialog();
                            showToast("提交成功");
                            // Each open homework screen that AppManager finds is refreshed; a null
                            // lookup means that screen is not open and is skipped.
                            ClassHomeworkDetailAct activity = AppManager.getActivity(ClassHomeworkDetailAct.class);
                            if (activity != null) activity.refreshData();
                            ClassHomeworkListAct listAct = AppManager.getActivity(ClassHomeworkListAct.class);
                            if (listAct != null) listAct.refreshData();
                            ClassIndexActivity indexActivity = AppManager.getActivity(ClassIndexActivity.class);
                            if (indexActivity != null) indexActivity.refreshData();

                            // Also finishes any open ArticleSpeechActivity before this screen
                            // closes.
                            AppManager.getAppManager().finishActivity(ArticleSpeechActivity.class);
                            finish();
                        }

                        @Override
                        public void onFailure(UltimateError uError) {
                            super.onFailure(uError);
                            // On failure the screen stays open so the user can try again.
                            closeProgressDialog();
                        }
                    });
                }).show();
    }

    private String getFilePath() {
        // For soundPath "/s", userId 7 and articleId "12" this gives "/s/7/12/out.mp3".
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getSoundPath(), userId, articleId, "out");
    }

    private void initPlayer() {
        // Progress is reported every 100 ms; registering with AppManager lets finish shut this
        // player down through the same manager.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100L);
        player.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(player);
    }

    public void hideAfterTimeout(int showTimeoutMs) {
        // Any pending hide is removed first, so at most one is queued; a timeout of 0 or less only
        // cancels.
        binding.playBtn.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            binding.playBtn.postDelayed(hideAction, showTimeoutMs);
        } else {
            // unset time marker
            hideAtMs = -9223372036854775807L;
        }
    }

    private void setScoreText(TextView mFluency, int fluency) {
        // Scores of 60 or more are green and lower ones red. The text is set again here, so
        // callers' own setText is overwritten with the same value.
        if (fluency >= 60) {
            mFluency.setTextColor(colorGreen);
        } else {
            mFluency.setTextColor(colorRed);
        }
        mFluency.setText(String.valueOf(fluency));
    }

    private void setPointProgress(ProgressBar progressFluency, int fluency) {
        // For 59 the bar shows 59 with the red drawable; for 60 it switches to green.
        progressFluency.setProgress(fluency);
        if (fluency >= 60) {
            progressFluency.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_green));
        } else {
            progressFluency.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_red));
        }
    }

    private void getRankInfo(int point) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", articleId);
        jsonObject.addProperty("point", point);
        // Asks for two recommended programs alongside the rank for this score; there is no failure
        // handler, so on error the list stays empty.
        jsonObject.addProperty("recom_num", 2);
        JVolleyUtils.getInstance().send("text_read_getfollowbeatinfo", jsonObject, new RequestCallBack<SpeechRankInfo>() {
            @Override
            public void onSuccess(ResponseInfo<SpeechRankInfo> objectResponseInfo) {
                rank = objectResponseInfo.result.rank;
                speechRecomAdapter.bindData(true, objectResponseInfo.result.recom_list);

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null check because player is only assigned in initPlayer.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void finish() {
        // Every close path, including back, share and submit, runs through here, so the player is
        // always shut down once the activity finishes.
        super.finish();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    private void launchRecord() {
        SpeechRecordDetailActivity.launch(getThis(), String.valueOf(speechResult.catid), speechResult.recordId);
        finish();
    }

    public String toTime(long currentPosition) {
        // Drops the sub-second part: 65999 ms becomes 65 seconds before formatting.
        return TimeUtils.getFormatTime((int) (currentPosition / 1000));
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
        }

        @Override
        public void onABProgress(long startMs, long curPosMs, int loopCount) {
            super.onABProgress(startMs, curPosMs, loopCount);
        }

        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            // Handles progress only once the result is loaded and returns true; before that the
            // default listener handles it.
            if (resultSentenceAdapter != null) {
                if (currentPosition >= 0) {
                    binding.kPositionTv.setText(toTime(currentPosition));
                }
                if (duration > 0) {
                    binding.kDurationTv.setText(toTime(duration));
                }
                if (currentPosition >= 0 && duration > 0) {
                    binding.kProgressBar.setMax(100);
                    // For 30000 ms of 120000 ms the bar is set to 25.
                    int percent = (int) (currentPosition * 100 / duration);
                    binding.kProgressBar.setProgress(percent);
                }
                for (int i = 0; i < resultSentenceAdapter.getData().size(); i++) {
                    SpeechSentence sentence = resultSentenceAdapter.getItem(i);
                    // A sentence with end 0 is treated as running to the end of the track, and the
                    // item itself is updated with that end.
                    if (sentence.end == 0 && duration > 0) {
                        sentence.end = (int) duration;
                    }
                    // The first sentence whose inclusive [start, end] range holds the position
                    // wins, so a boundary position picks the earlier one; if it is already
                    // selected the loop stops without rescrolling.
                    if (sentence.start <= currentPosition && currentPosition <= sentence.end) {
                        if (resultSentenceAdapter.currentSelect == i) {
                            break;
                        }
                        resultSentenceAdapter.setCurrentSelect(i);
                        binding.sentenceRecycler.smoothScrollToPosition(i);
                        break;
                    }
                }
                return true;
            }
            return super.onPlayProgress(currentPosition, duration);
        }

        @Override
        public int onCompletion() {
            // At the end of playback the replay icon is shown, and the pending hide is cancelled
            // so it stays visible.
            binding.playBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
            binding.playBtn.setVisibility(View.VISIBLE);
            binding.playBtn.removeCallbacks(hideAction);
            return super.onCompletion();
        }
    }

    /**
     * Result shape of text_read_getfollowbeatinfo: the rank, plus the programs bound into
     * speechRecomAdapter.
     */
    public static class SpeechRankInfo {
        public int rank;
        public ArrayList<ProgramMenu> recom_list;
    }
}
