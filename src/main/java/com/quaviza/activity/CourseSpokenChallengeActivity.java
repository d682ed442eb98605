/*
 * Runs a sentence-by-sentence spoken drill over one article. Once the media sync completes, it
 * builds one fragment per sentence in a pager. The play button sends the current sentence's
 * millisecond range to the shared app player. The record button moves through STATE values that
 * start and stop a speech evaluator, which saves PCM audio and returns a score. The PCM is
 * converted to AMR in the background, and only then is the fragment refreshed and the take made
 * playable. A single Handler drives both the recording counter and the playback readout, and a
 * receiver registered only between onResume and onPause mirrors the player's broadcasts for this
 * chapter.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.AmrEncoder;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.Channel;
import com.quaviza.fragment.CourseSpokenChallenageFrag;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.XmlResultParser;
import com.quaviza.utils.xml.Result;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.LazyViewPager;
import com.quaviza.widget.Scroll_ViewPager;
import com.quaviza.widget.audio.BaseAudioControlView;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/***
 * 口语过关斩界面
 ***/
public class CourseSpokenChallengeActivity extends SpokenPassToolActivity implements View.OnClickListener {
    private ImageView tvrepeat;
    private TextView cbrecord;
    private Scroll_ViewPager vppager;
    private TextView tvplay;
    private SimpleBaseFragmentAdapter adapter;
    /**
     * Set by AudioView.onStart when playback of a take begins; TaskPlay reads its position and
     * duration for the button label.
     */
    private MediaPlayer mediaPlayer;
    private HorizontalProgressBarWithNumber progressbar;
    /**
     * Created anew on every RECORDING entry and passed to SoundUtil.playAudio in PLAYING and
     * PAUSE, so playback always resolves the latest take's path.
     */
    private AudioView audioView;
    /**
     * The current state is not kept in a field but stored as the record button's tag, and
     * getRecordViewState reads it back.
     */
    private enum STATE {
        NULL, RECORDING, RECORDED, PLAYING, PAUSE;
    }

    /**
     * Created and registered in each onResume and unregistered in onPause, so player broadcasts
     * are handled only while the screen is in the foreground.
     */
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * Upper limit of the recording counter in ticks; with interval at 1000 ms a take is forced to
     * RECORDED about 60 seconds after speech begins.
     */
    private static final int maxLenth = 60;
    private static final int interval = 1000;
    /**
     * Message code for the recording counter, used both by onBeginOfSpeech and by the handler when
     * it reschedules itself.
     */
    public static final int WHAT_RECORD = 11;
    /**
     * Millisecond bounds of the current sentence passed to playAB; set in processData and again on
     * every page change.
     */
    private long start;
    private long end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_spoken_challenage);
        initView();
        // processData runs only when the media sync completes. On failure the progress dialog is
        // closed and the pager gets no pages.
        releaseSyncMedia(new Subscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
                processData();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    private void initView() {
        ImageView ivNext = (ImageView) findViewById(R.id.iv_next);
        cbrecord = (TextView) findViewById(R.id.cb_record);
        tvrepeat = (ImageView) findViewById(R.id.tv_repeat);
        TextView tvClose = (TextView) findViewById(R.id.tv_close);
        vppager = (Scroll_ViewPager) findViewById(R.id.vp_pager);
        vppager.setLocked(true);
        vppager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                progressbar.setProgress(position + 1);
                // Resetting to NULL stops any evaluation or take playback left over from the
                // previous page.
                setRecordViewState(STATE.NULL);
                start = sentences.get(position).getMillisecond();
                // The last sentence has no following sentence to end at, so it plays to the
                // track's duration; with 5 sentences, page 4 uses app.player.duration() and pages
                // 0 to 3 use getEnd().
                end = position == adapter.getCount() - 1 ? app.player.duration() : sentences.get(position).getEnd();
                app.player.pause();
            }
        });
        tvplay = (TextView) findViewById(R.id.tv_play);
        progressbar = (HorizontalProgressBarWithNumber) findViewById(R.id.progress_bar);
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        vppager.setAdapter(adapter);
        ivNext.setOnClickListener(this);
        cbrecord.setOnClickListener(this);
        tvrepeat.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        tvplay.setOnClickListener(this);
        // A second SpeechEvaluator is never made; setParams reconfigures this one before each
        // take.
        mSpeechEvaluator = SpeechEvaluator.createEvaluator(context, null);
    }

    /**
     * Null until processData runs after the media sync, so page and record handlers rely on the
     * sync having completed.
     */
    List<ArticleSentenceEntity> sentences;
    private List<CourseSpokenChallenageFrag> fragmentList;

    /**
     * Expects the article to have at least one sentence, since the first entry is read to set the
     * initial range. With 3 sentences, the bar gets max 3 and progress 1, and start and end come
     * from sentence 0.
     */
    private void processData() {
        sentences = p_article_Entity.getContent();
        fragmentList = new ArrayList<>();
        for (ArticleSentenceEntity item : sentences) {
            fragmentList.add(CourseSpokenChallenageFrag.newInstance(item));
        }
        // setProgress is called before setMax here, so the initial value of 1 depends on the bar
        // accepting it under its previous maximum.
        adapter.bindData(true, fragmentList);
        progressbar.setProgress(1);
        progressbar.setMax(fragmentList.size());

        start = sentences.get(0).getMillisecond();
        end = sentences.size() == 1 ? app.player.duration() : sentences.get(0).getEnd();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
                // On the last page, Next leaves the drill through launchNext instead of moving the
                // pager.
                if (vppager.getCurrentItem() < adapter.getCount() - 1) {
                    vppager.setCurrentItem(vppager.getCurrentItem() + 1, true);
                } else {
                    launchNext(this);
                }
                break;
            case R.id.tv_close:
                closeExit();
                break;
            case R.id.tv_play:
                playConvert(start, end);
                break;
            case R.id.tv_repeat:
                // Clears the fragment's shown result as well as the record state, so the sentence
                // can be attempted again.
                fragmentList.get(vppager.getCurrentItem()).resetView();
                setRecordViewState(STATE.NULL);
                break;
            case R.id.cb_record:
                // The cycle is NULL to RECORDING to RECORDED to PLAYING, then PLAYING and PAUSE
                // alternate; RECORDED is left only by a tap, Repeat or a reset.
                switch (getRecordViewState()) {
                    case NULL:
                        setRecordViewState(STATE.RECORDING);
                        break;
                    case RECORDING:
                        setRecordViewState(STATE.RECORDED);
                        break;
                    case RECORDED:
                        setRecordViewState(STATE.PLAYING);
                        break;
                    case PLAYING:
                        setRecordViewState(STATE.PAUSE);
                        break;
                    case PAUSE:
                        setRecordViewState(STATE.PLAYING);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        musicplaybroadcast = new CourseSpokenChallengeActivity.MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Going to NULL stops the evaluator and audio and removes every pending handler message,
        // including the self-rescheduling TaskPlay.
        setRecordViewState(STATE.NULL);
        if (tvplay.getCompoundDrawables()[0] instanceof AnimationDrawable) {
            ((AnimationDrawable) tvplay.getCompoundDrawables()[0]).stop();
        }
        unregisterReceiver(musicplaybroadcast);
    }


    private void setRecordViewState(STATE recordViewState) {
        // The tag is written first, so a branch that falls back to NULL by a recursive call ends
        // with NULL as the stored state.
        cbrecord.setTag(recordViewState);
        switch (recordViewState) {
            case NULL:
                tvrepeat.setVisibility(View.INVISIBLE);
                SoundUtil.pauseAudio();
                mSpeechEvaluator.stopEvaluating();
                // Passing null removes every pending callback and message, which stops both the
                // recording counter and the playback readout.
                handler.removeCallbacksAndMessages(null);
                cbrecord.setText("");
                cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_record);
                break;
            case RECORDING:
                if (!isNetworkAvailable()) {
                    showToast("网络不可用,评测需要提供网络支持!");
                    setRecordViewState(STATE.NULL);
                    return;
                }
                //start speak
                String s = sentences.get(vppager.getCurrentItem()).getEn().replaceAll("\\.", " ").replaceAll("\\?", " ");
                if (s.length() > 180) {
                    showToast("句子内容太长不可评测!");
                    setRecordViewState(STATE.NULL);
                    return;
                }
                // A file name is taken for each take, and the page is remembered so that a result
                // arriving after a page change can be ignored.
                recordFileName = SoundUtil.getInstance().getRecordFileName();
                recordPosition = vppager.getCurrentItem();
                // Must follow the recordFileName assignment, because setParams derives pcm_path
                // from it.
                setParams();
                handler.removeCallbacks(TaskPlay);
                mSpeechEvaluator.startEvaluating(s, null, evaluatorListener);
                // The counter is not started here; it starts when the evaluator reports
                // onBeginOfSpeech.
                audioView = new AudioView();
                cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_record);
                break;
            case RECORDED:
                tvrepeat.setVisibility(View.VISIBLE);
                //stop speak
                mSpeechEvaluator.stopEvaluating();
                handler.removeCallbacksAndMessages(null);
                // The checked path is the AMR file written by the conversion in onResult. If the
                // user stops before that conversion has written it, the state falls back to NULL.
                if (TextUtils.isEmpty(getRecordPath())) {
                    setRecordViewState(STATE.NULL);
                    return;
                }
                cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_play);
                break;
            case PLAYING:
                SoundUtil.playAudio(audioView);
                // Starting playback cancels any queued TaskPlay; AudioView.onStart posts a fresh
                // one once the player actually starts.
                handler.removeCallbacks(TaskPlay);
                cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_play);
                break;
            case PAUSE:
                // Pausing drops all handler work, so the playback readout freezes at its last
                // value.
                handler.removeCallbacksAndMessages(null);
                SoundUtil.playAudio(audioView);
                cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_pause);
                break;
        }
    }

    // 语音评测对象
    private SpeechEvaluator mSpeechEvaluator;
    private String recordFileName;
    /**
     * Page index at the moment recording started; compared with the current page before a result
     * is shown.
     */
    private int recordPosition;
    /**
     * The evaluator writes raw audio to the recording path plus ".pcm", and the AMR output later
     * uses the same path without the suffix.
     */
    private String pcm_path;

    /**
     * for engish
     */
    private void setParams() {
        mSpeechEvaluator.setParameter("language", "en_us");
        mSpeechEvaluator.setParameter("category", "read_sentence");
        mSpeechEvaluator.setParameter("text_encoding", "utf-8");
        mSpeechEvaluator.setParameter("vad_bos", "5000");
        mSpeechEvaluator.setParameter("vad_eos", "1800");
        mSpeechEvaluator.setParameter("speech_timeout", "-1");
        mSpeechEvaluator.setParameter("result_level", "complete");
        // The sample rate set here is the rate of the PCM file that is later handed to the AMR
        // encoder.
        mSpeechEvaluator.setParameter("sample_rate", "8000");
        pcm_path = SoundUtil.getInstance().getFilePath(context, recordFileName).toString()+".pcm";
        mSpeechEvaluator.setParameter("ise_audio_path", pcm_path);
    }

    private EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
        }

        @Override
        public void onBeginOfSpeech() {
            // Starts the counter at 0; the handler increments it once per interval.
            Message message = Message.obtain();
            message.what = WHAT_RECORD;
            message.arg1 = 0;
            handler.sendMessage(message);
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean b) {
            // Only the final result (last flag true) is handled; intermediate callbacks are
            // ignored.
            if (b) {
                final Result resultObj = new XmlResultParser().parse(evaluatorResult.getResultString());
                if (resultObj == null) {
                    setRecordViewState(STATE.NULL);
                    return;
                }
                // The PCM-to-AMR conversion runs off the main thread, and onPostExecute returns to
                // the main thread to touch views.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        String pcmFile = pcm_path;
                        String amrFile = SoundUtil.getInstance().getFilePath(context, recordFileName).toString();
                        try {
                            AmrEncoder.pcm2Amr(pcm_path,amrFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // When the parsed result holds no sentences, or the user has moved to
                        // another page, the state is left as it was and no fragment is refreshed.
                        if (resultObj.sentences.size() != 0){
                            // Refreshes the page only if it is still the one that was recorded.
                            if (vppager.getCurrentItem() != recordPosition) {
                                return;
                            }
                            fragmentList.get(recordPosition).refreshView(resultObj);
                        } else {
                            return;
                        }
                        // RECORDED is set only after the conversion, so getRecordPath can find the
                        // AMR file.
                        setRecordViewState(STATE.RECORDED);
                    }
                }.execute();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Any evaluator error discards the take by returning to NULL.
            setRecordViewState(STATE.NULL);
            LogUtils.d("----->error：" + speechError);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * Returns NULL when the tag has not been set yet, as on the first tap.
     */
    private STATE getRecordViewState() {
        if (cbrecord.getTag() instanceof STATE) {
            return (STATE) cbrecord.getTag();
        }
        return STATE.NULL;
    }


    /**
     * Returns null when no file exists at the take's path; callers test the result with
     * TextUtils.isEmpty.
     */
    private String getRecordPath() {
        String path = SoundUtil.getInstance().getFilePath(context, recordFileName).toString();
        File file = new File(path);
        return file.exists() ? path : null;
    }

    /**
     * Replaces the shared player's queue with a single entry for this chapter's audio and plays
     * only the start to end range. Any exception is only logged.
     */
    private void playConvert(long start, long end) {
        try {
            List<Channel> channels = new ArrayList<>();
            Channel channel = new Channel();
            channel.news_id = "" + p_chapter_Id;
            channel.download = "" + p_article_Entity.getMp3();
            channel.type = p_article_Entity.getType();
            channel.title = p_article_Entity.getTitle();
            channels.add(channel);
            BaseApplication.getInstance().player.getMediaQueue().update(channels);
            app.player.playAB("" + p_chapter_Id, start, end);
        } catch (Exception exc) {
            LogUtils.d("----->exc:" + exc);
        }
    }

    /**
     * Handles only the voice broadcast action for this chapter's id. If a channel bundle is
     * present but holds no parcelable, the broadcast is ignored.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                return;
            }
            if (!("" + p_chapter_Id).equals(intent.getStringExtra("id"))) {
                return;
            }
            Channel c = new Channel();
            // Defaults to -1 when the extra is missing, which matches none of the cases below.
            int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
            Bundle bundle = intent.getBundleExtra("channel");
            if (bundle != null) {
                c = bundle.getParcelable("channel");
                if (c == null) {
                    return;
                }
            }
            // Codes 0 and -2 show a tip image, 2 starts the play icon's animation, 3 and 6 stop
            // it, 1 shows a loading toast, and 2019 closes the progress dialog.
            switch (playState) {
                case 0:
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                    break;
                case 1:
                    showToast("Loading...");
                    break;
                case 2019:
                    closeProgressDialog();
                    break;
                case 3:
                    if (tvplay.getCompoundDrawables()[0] instanceof AnimationDrawable) {
                        ((AnimationDrawable) tvplay.getCompoundDrawables()[0]).stop();
                    }
                    break;
                case 2:
                    if (tvplay.getCompoundDrawables()[0] instanceof AnimationDrawable) {
                        ((AnimationDrawable) tvplay.getCompoundDrawables()[0]).start();
                    }
                    break;
                case 6:
                    if (tvplay.getCompoundDrawables()[0] instanceof AnimationDrawable) {
                        ((AnimationDrawable) tvplay.getCompoundDrawables()[0]).stop();
                    }
                    break;
                case -2:
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    break;
            }
        }
    }

    /**
     * Links SoundUtil playback of the recorded take to the record-button state: start begins the
     * readout, completion returns to RECORDED for replay, and errors reset to NULL.
     */
    private class AudioView extends BaseAudioControlView {

        @Override
        public String getAudioPath() {
            // Resolves to null when no file exists at the take's path.
            return getRecordPath();
        }

        @Override
        public void onStart(MediaPlayer mp) {
            LogUtils.d("------>播放:" + mp.getCurrentPosition());
            mediaPlayer = mp;
            handler.post(TaskPlay);
        }

        @Override
        public void onException(MediaPlayer mp, Exception e) {
            super.onException(mp, e);
            // The superclass handler runs first, then the take is discarded by returning to NULL.
            setRecordViewState(STATE.NULL);
        }

        @Override
        public void onPrepareAsync(MediaPlayer mp) {

        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            setRecordViewState(STATE.NULL);
            return super.onError(mp, what, extra);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Returning to RECORDED lets the next tap replay the same take.
            setRecordViewState(STATE.RECORDED);
            LogUtils.d("------>complete");
        }
    }

    /**
     * Drives the recording counter. Starting from arg1 0, each message shows arg1 + 1 out of
     * maxLenth and queues the next one after interval. The message with arg1 59 shows "60/60", and
     * the one with arg1 60, about 60 s after speech began, forces RECORDED.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RECORD:
                    if (msg.arg1 >= maxLenth) {
                        setRecordViewState(STATE.RECORDED);
                        return;
                    }
                    Message message = Message.obtain();
                    message.arg1 = msg.arg1 + 1;
                    cbrecord.setText(message.arg1 + "/" + maxLenth);
                    message.what = WHAT_RECORD;
                    handler.sendMessageDelayed(message, interval);
                    break;
            }
        }
    };

    /**
     * Reschedules itself every second until removed by removeCallbacks or
     * removeCallbacksAndMessages. It updates the label only while the player is playing; at 3500
     * ms of a 12800 ms take it shows "3/12" through integer division.
     */
    private Runnable TaskPlay = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                cbrecord.setText(mediaPlayer.getCurrentPosition() / 1000 + "/" + mediaPlayer.getDuration() / 1000);
            }
            handler.postDelayed(TaskPlay, 1000);
        }
    };
}
