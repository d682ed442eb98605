/*
 * Shows a stored speech-scoring result for one article and replays its recording while
 * highlighting the sentence being heard. onCreate reads the article id and title from the intent
 * and builds the player. It then loads the SpeechResult asynchronously. When the result arrives,
 * the scores are colored, rank and recommendations are requested from the server, and playback
 * starts. The player listener's progress callback drives the time labels, the seek bar and the
 * sentence selection. The play button hides itself through hideAction posted on the button, and
 * finish shuts the player down.
 */
package com.quaviza.activity.speech;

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
import com.quaviza.activity.speech.entity.SpeechDbManager;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.RU;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.velviria.databinding.ActivitySpeechResultBinding;
import com.evbedor.lib.utils.DensityUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class SpeechResultActivity extends BaseActivity {
    private ActivitySpeechResultBinding binding;
    private String articleId, title;
    private ColorStateList colorGreen;
    private ColorStateList colorRed;
    private ResultSentenceAdapter resultSentenceAdapter;
    /**
     * Posted on playBtn by hideAfterTimeout and removed wherever the button must stay visible: on
     * pause, on completion, or when it is hidden by hand.
     */
    public final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            binding.playBtn.setVisibility(View.GONE);
        }
    };
    /**
     * Uptime deadline at which hideAction is due, based on SystemClock.uptimeMillis, so it matches
     * the clock the view's delayed post uses.
     */
    protected long hideAtMs;
    private Player player;
    private SpeechRecomAdapter speechRecomAdapter;

    /**
     * The extra keys "articleId" and "title" must match the ones read back in onCreate.
     */
    public static void launch(Context context, String articleId, String title) {
        Intent intent = new Intent(context, SpeechResultActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView((binding = ActivitySpeechResultBinding.inflate(getLayoutInflater())).getRoot());
        articleId = getIntent().getStringExtra("articleId");
        title = getIntent().getStringExtra("title");
        colorGreen = ContextCompat.getColorStateList(this, R.color.skin_text_green);
        colorRed = ContextCompat.getColorStateList(this, R.color.red);
        SpeechDbManager.getInstance().getSpeechResult(articleId, new SimpleSubscriber<SpeechResult>() {
            @Override
            public void onNext(SpeechResult speechResult) {
                // A missing stored result leaves nothing to show, so the screen closes at once.
                if (speechResult == null) {
                    finish();
                    return;
                }
                SpeechResultActivity.this.speechResult = speechResult;
                binding.title.setText(title);
                // The overall score gets the 分 suffix, and SpannableUtils sizes its digits at 60dp
                // converted to pixels.
                binding.score.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 60), speechResult.point + "分"));
                binding.pointFluency.setText(String.valueOf(speechResult.fluency));
                binding.pointIntegrity.setText(String.valueOf(speechResult.integrity));
                binding.pointAccuracy.setText(String.valueOf(speechResult.accuracy));
                // Each sub-score is green at 60 or above and red below, so 59 shows red and 60
                // shows green.
                setScoreText(binding.pointFluency, speechResult.fluency);
                setScoreText(binding.pointIntegrity, speechResult.integrity);
                setScoreText(binding.pointAccuracy, speechResult.accuracy);
                // The bars use the same 60 threshold to pick a green or red drawable.
                setPointProgress(binding.progressAccuracy, speechResult.getAccuracy());
                setPointProgress(binding.progressIntegrity, speechResult.getIntegrity());
                setPointProgress(binding.progressFluency, speechResult.getFluency());
                // Kept so the share button can put the score into the share entity.
                point = speechResult.point;
                getRankInfo(speechResult.point);
                resultSentenceAdapter = new ResultSentenceAdapter(0);
                binding.sentenceRecycler.setAdapter(resultSentenceAdapter);
                resultSentenceAdapter.bindData(true, speechResult.sentences);
                // Playback starts from the recording file built by getFilePath, and the play
                // button hides after 2 seconds.
                player.play(Uri.fromFile(new File(getFilePath())));
                hideAfterTimeout(2000);
            }
        });

        speechRecomAdapter=new SpeechRecomAdapter();
        // Opens the program page for the tapped recommendation. The boolean argument is true when
        // is_book equals "0". Any exception, such as a bad position, is printed and ignored.
        speechRecomAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            try {
                ProgramMenu item = speechRecomAdapter.getItem(position);
                ProgramHomeActivity.launch(context, item.catid + "", item.type, "0".equals(item.is_book), item.skip_type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.recyclerView.setAdapter(speechRecomAdapter);
        // A seek happens only when the thumb is released and RU.isClickAllowed lets it through.
        // The position is given out of 100, matching the max set in onPlayProgress.
        binding.kProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (RU.isClickAllowed(RU.BEAR)) {
                    player.seekToProgress(seekBar.getProgress(), 100);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });
        initPlayer();
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.backBtn.setOnClickListener(view -> finish());
        // Tapping the sentence area toggles the button. If it is visible and playing, it hides
        // now. If it is hidden, it shows and schedules a hide. If it is visible while paused,
        // nothing happens, so the resume control stays.
        binding.sentenceClick.setOnClickListener(view -> {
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
        // The icon shows the opposite action. Pausing cancels the pending hide so the button stays
        // on screen, and resuming reschedules it.
        binding.playBtn.setOnClickListener(view -> {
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
        // Does nothing until the result has loaded.
        binding.rank.setOnClickListener(view -> {
            if (speechResult != null) SpeechRankActivity.launch(SpeechResultActivity.this, articleId, speechResult.catid, RankType.TypeSpeech);
        });
        binding.share.setOnClickListener(view -> {
            if (speechResult == null) return;
            // Whether sharing succeeds, fails or is cancelled, launchRecord runs and closes this
            // screen.
            AppShareEntity speechShareSelf = AppShareEntity.getSpeechShareSelf(title, point, String.valueOf(speechResult.catid), speechResult.recordId);
            new ShareDialog(getThis()).setAppShareEntity(speechShareSelf)
                    .setShareListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            launchRecord();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            launchRecord();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            launchRecord();
                        }
                    }).show();
        });
    }

    /**
     * With articleId 42 this gives soundPath/userId/42/out.mp3.
     */
    private String getFilePath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getSoundPath(), userId, articleId, "out");
    }

    private void initPlayer() {
        // The player reports progress every 100 ms, which is how often the sentence highlight is
        // rechecked.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        player.addListener(new LocalPlayerListener());
        // Registered with AppManager, which finish later asks to shut the player down.
        AppManager.getAppManager().addPlayer(player);
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long cur, long duration, int type) {
            super.onABProgress(cur, duration, type);
        }

        /**
         * Once the sentence adapter exists, the update is handled here and true is returned.
         * Before that, the update goes to the superclass.
         */
        @Override
        public boolean onPlayProgress(final long milliseconds, final long duration) {
            if (resultSentenceAdapter != null) {
                if (milliseconds >= 0) {
                    binding.kPositionTv.setText(toTime(milliseconds));
                }
                if (duration > 0) {
                    binding.kDurationTv.setText(toTime(duration));
                }
                if (milliseconds >= 0 && duration > 0) {
                    binding.kProgressBar.setMax(100);
                    // The percentage is computed in long arithmetic: 30000 ms of 120000 ms gives
                    // 25.
                    binding.kProgressBar.setProgress((int) (100 * milliseconds / duration));
                }

                // Picks the first sentence whose start..end range contains the position. An end of
                // 0 is overwritten in the item itself with the duration, so that sentence runs to
                // the end of the audio.
                for (int i = 0; i < resultSentenceAdapter.getData().size(); i++) {
                    SpeechSentence item = resultSentenceAdapter.getItem(i);
                    if (item.end == 0 && duration > 0) {
                        item.end = (int) duration;
                    }
                    if (item.start <= milliseconds && milliseconds <= (item.end)) {
                        // The selection changes and the list scrolls only when the sentence
                        // differs, so a 100 ms tick inside the same sentence causes no repeated
                        // scrolling.
                        if (resultSentenceAdapter.currentSelect != i) {
                            resultSentenceAdapter.setCurrentSelect(i);

                            binding.sentenceRecycler.smoothScrollToPosition(i);
                        }
                        break;
                    }
                }
                return true;
            }
            return super.onPlayProgress(milliseconds, duration);
        }

        @Override
        public int onCompletion() {
            // After playback ends, the replay icon stays visible because the pending hide is
            // cancelled.
            binding.playBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
            binding.playBtn.setVisibility(View.VISIBLE);
            binding.playBtn.removeCallbacks(hideAction);
            return super.onCompletion();
        }
    }

    public void hideAfterTimeout(int showTimeoutMs) {
        // Any earlier hide is cancelled first, so at most one is pending. A timeout of zero or
        // less keeps the button shown and resets the marker.
        binding.playBtn.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            binding.playBtn.postDelayed(hideAction, showTimeoutMs);
        } else {
            // unset time marker
            hideAtMs = -9223372036854775807L;
        }
    }


    private void setScoreText(TextView textView, int score) {
        if (score >= 60) {
            textView.setTextColor(colorGreen);
        } else {
            textView.setTextColor(colorRed);
        }
        textView.setText(String.valueOf(score));
    }

    private void setPointProgress(ProgressBar progressBar, int point) {
        progressBar.setProgress(point);
        if (point >= 60) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_green));
        } else {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_red));
        }
    }

    SpeechResult speechResult;
    int point;
    int rank;

    /**
     * Sends the article id, the score and a recommendation count of 2. On success, it stores the
     * rank and fills the recommendation list. No failure path is handled here.
     */
    private void getRankInfo(int point) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", articleId);
        jsonObject.addProperty("point", point);
        jsonObject.addProperty("recom_num", 2);
        JVolleyUtils.getInstance().send("text_read_getfollowbeatinfo", jsonObject, new RequestCallBack<SpeechRankInfo>() {
            @Override
            public void onSuccess(ResponseInfo<SpeechRankInfo> info) {
                rank = info.result.rank;
                speechRecomAdapter.bindData(true, info.result.recom_list);
            }
        });

    }

    /**
     * Body of the rank response: the user's rank and the programs shown in the recommendation
     * list.
     */
    public static class SpeechRankInfo {
        public int rank;
        public ArrayList<ProgramMenu> recom_list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        if (player != null) player.pause();
    }

    @Override
    public void finish() {
        // Every exit path, including the null-result case and launchRecord, goes through this
        // method, so the player is always handed back to AppManager.
        super.finish();
        if (player != null) AppManager.getAppManager().shutdownPlayer(player);
    }


    /**
     * Needs speechResult to be set. It is reachable only from the share button, which returns
     * early while the result is null.
     */
    private void launchRecord() {
        SpeechRecordDetailActivity.launch(getThis(), String.valueOf(speechResult.catid), speechResult.recordId);
        finish();
    }

    public String toTime(long time) {
        // Milliseconds are truncated to whole seconds before formatting, so 65400 becomes 65.
        return TimeUtils.getFormatTime((int) (time / 1000));
    }
}
