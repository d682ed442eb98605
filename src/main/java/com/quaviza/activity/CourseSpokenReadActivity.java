/*
 * Walks a learner through an article's sentences one pager page at a time. Each page plays its
 * span of the article audio through the app-wide player, records the learner reading it with a
 * speech evaluator, and colors words by score. A STATE value stored as the record button's tag
 * drives recording, playback of the learner's own take, pause and reset, and setRecordViewState is
 * where each transition takes effect. The evaluator saves PCM audio, which is converted to AMR in
 * the background before the scored sentence is shown. Broadcasts from the player drive the play
 * icon's animation and the error tips, and processData builds the pages only after
 * releaseSyncMedia finishes.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AmrEncoder;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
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
import com.quaviza.entity.WordResultEntity;
import com.quaviza.fragment.CourseSpokenReadFragment;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.XmlResultParser;
import com.quaviza.utils.xml.Result;
import com.quaviza.utils.xml.Sentence;
import com.quaviza.utils.xml.Word;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.LazyViewPager;
import com.quaviza.widget.Scroll_ViewPager;
import com.quaviza.widget.audio.BaseAudioControlView;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

/**
 * 课程口语跟读
 */
public class CourseSpokenReadActivity extends SpokenPassToolActivity implements View.OnClickListener {

    /**
     * Delay in milliseconds between recording-counter ticks, so the counter advances once per
     * second.
     */
    private static final int interval = 1000; // 间隔
    /**
     * Counter ceiling in ticks; a message arriving with this count ends recording through
     * RECORDED. The "/60" suffix in the handler is written literally, so the text only matches
     * while this stays 60.
     */
    private static final int maxLenth = 60;//最大录音时间

    /**
     * One fragment per sentence; its current item is the index used for both fragmentList and
     * sentences.
     */
    private Scroll_ViewPager vppager;
    private ImageView ivplay;
    /**
     * Player handed over by AudioView.onStart and read by TaskPlay to show how far the learner's
     * recording has played.
     */
    private MediaPlayer mediaPlayer;

    //播放条目
    private TextView cbrecord;

    /**
     * Created in initView and destroyed in onDestroy; setRecordViewState(NULL) calls
     * stopEvaluating on it, so it must exist before any state change.
     */
    private SpeechEvaluator mSpeechEvaluator;
    /**
     * Raw audio path the evaluator writes to, set by setParams before each evaluation and read by
     * the AMR conversion.
     */
    private String pcm_path;
    /**
     * Base name of the current take, renewed on each RECORDING; it yields both the .pcm path and
     * the AMR path that getRecordPath checks.
     */
    private String recordFileName;

    /**
     * Runs the recording counter: each WHAT_RECORD message carries the elapsed ticks in arg1 and
     * schedules the next with arg1 + 1. Example: arg1 0 from onBeginOfSpeech shows "1/60" and
     * posts arg1 1 a second later; a message arriving with arg1 60 stops recording via RECORDED.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RECORD:
                    if (msg.arg1 >= maxLenth) {
                        setRecordViewState(STATE.RECORDED);
                    } else {
                        // A fresh message is obtained because the looper recycles msg once
                        // handleMessage returns.
                        Message message = Message.obtain();
                        message.arg1 = msg.arg1 + 1;
                        cbrecord.setText(message.arg1 + "/60");
                        message.what = WHAT_RECORD;
                        handler.sendMessageDelayed(message, interval);
                    }
                    break;
            }

        }

    };
    /**
     * Shows elapsed/duration of the learner's playback in whole seconds, e.g. 3500 ms of 9200 ms
     * displays "3/9".
     */
    private Runnable TaskPlay = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    cbrecord.setText(mediaPlayer.getCurrentPosition() / 1000 + "/"
                            + mediaPlayer.getDuration() / 1000);
                }
            }
            // Re-posts itself even when nothing plays; the loop ends only when setRecordViewState
            // removes it.
            handler.postDelayed(this, 1000);
        }

    };

    /**
     * Filled in processData; entry i matches fragment i and pager page i.
     */
    List<ArticleSentenceEntity> sentences;//前一页面传值过来的所有句子
    /**
     * Shows the 1-based page number out of the sentence count.
     */
    private HorizontalProgressBarWithNumber progressbar;

    private SimpleBaseFragmentAdapter adapter;
    private List<CourseSpokenReadFragment> fragmentList;

    /**
     * onBeginOfSpeech starts the counter and onResult turns the final result into colored text.
     */
    private EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {
            // Count starts at 0 so the first tick displays 1.
            Message message = Message.obtain();
            message.what = WHAT_RECORD;
            message.arg1 = 0;
            handler.sendMessage(message);
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(final EvaluatorResult result, boolean isLast) {
            // Partial results are ignored; only the last one is parsed.
            if (isLast) {
                XmlResultParser resultParser = new XmlResultParser();
                final Result resultObj = resultParser.parse(result.getResultString());
                // An unparseable result resets the button to NULL and colors nothing.
                if (resultObj == null) {
                    setRecordViewState(STATE.NULL);
                } else {
                    // Conversion runs off the main thread; coloring then runs in onPostExecute on
                    // the main thread, after the AMR file exists, so RECORDED there can find it
                    // through getRecordPath.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            //音频转换
                            String path = pcm_path;
                            // Same path getRecordPath checks, which is the PCM path without its
                            // ".pcm" suffix.
                            String ampPath = SoundUtil.getInstance().getFilePath(context, recordFileName).toString();
                            //转码
                            try {
                                // A failed conversion is only printed; RECORDED then finds no file
                                // and falls back to NULL.
                                AmrEncoder.pcm2Amr(pcm_path, ampPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            List<WordResultEntity> wordResultList = new ArrayList<>();
                            // With no scored sentence this returns before RECORDED is set, so the
                            // button keeps its current state.
                            if (resultObj.sentences.size() == 0) {
                                return;
                            }
                            // Tokens are letters, the digits 0 to 9, straight or curly apostrophes
                            // and hyphens. The i-th scored word is paired with the i-th token of
                            // the displayed sentence, so the two sequences must line up word for
                            // word.
                            Pattern pattern = Pattern.compile("\\b([0-9a-zA-Z'\u2019-]+)\\b");
                            // Text comes from whichever page is current when the result arrives.
                            String originValue = fragmentList.get(vppager.getCurrentItem()).getEnglishValue();
                            Matcher matcher = pattern.matcher(originValue);
                            // Only the first scored sentence is used.
                            Sentence sentence = resultObj.sentences.get(0);
                            // The loop ends early once the text runs out of tokens, leaving any
                            // remaining scored words unused.
                            for (int i = 0; i < sentence.words.size(); i++) {
                                Word word = sentence.words.get(i);
                                int color = Color.TRANSPARENT;
                                //所匹配到的第一个字符串的开始索引和结束索引
                                if (!matcher.find()) {
                                    break;
                                }
                                WordResultEntity resultEntity = new WordResultEntity();
                                resultEntity.startIndex = matcher.start();
                                resultEntity.endIndex = matcher.end();
                                if (word.total_score < 30) {
                                    color = Color.RED;
                                } else if (word.total_score > 70) {
                                    color = 0xff008f01;
                                } else {
                                    continue;
                                }
                                resultEntity.color = color;
                                wordResultList.add(resultEntity);
                            }
                            // Applies a foreground color over each listed start/end range of the
                            // original text.
                            SpannableString sp = SpannableUtils.setTextForeground(originValue, wordResultList);
                            // The fragment gets the parsed result, the spans and the overall score
                            // together.
                            fragmentList.get(vppager.getCurrentItem()).setEnglishValue(resultObj, sp, resultObj.total_score);
                            setRecordViewState(STATE.RECORDED);
                        }
                    }.execute();
                }
            }
        }

        // Any evaluator error resets to NULL, which also stops the counter and clears pending
        // messages.
        @Override
        public void onError(SpeechError error) {
            setRecordViewState(STATE.NULL);
            LogUtil.d("----->error：" + error);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * Kept in cbrecord's tag. onClick moves NULL to RECORDING to RECORDED to PLAYING, then PLAYING
     * and PAUSE alternate.
     */
    private enum STATE {NULL, RECORDING, RECORDED, PLAYING, PAUSE}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_spoken_read);
        initView();
        // A progress dialog shows while this runs; processData follows on both completion and
        // error, so the pages are built either way.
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
                processData();
            }

            @Override
            public void onNext(Object response) {
            }
        });
    }

    /**
     * Binds the views, wires every button to onClick, and sets up the pager, its adapter and the
     * evaluator.
     */
    private void initView() {
        ImageView ivNext = (ImageView) super.findViewById(R.id.iv_next);
        cbrecord = (TextView) super.findViewById(R.id.cb_record);
        ImageView ivRepeat = (ImageView) super.findViewById(R.id.tv_repeat);
        TextView tvClose = (TextView) super.findViewById(R.id.tv_close);
        vppager = (Scroll_ViewPager) super.findViewById(R.id.vp_pager);
        // The pager is put in its locked mode; onClick moves pages through iv_next.
        vppager.setLocked(true);
        // Each new page updates the progress bar, resets the record state, pauses the global
        // player and plays the new sentence's span.
        vppager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
                                            @Override
                                            public void onPageSelected(int position) {
                                                progressbar.setProgress(position + 1);
                                                setRecordViewState(STATE.NULL);
                                                //重置开始播放
                                                start = sentences.get(position).getMillisecond();
                                                // The last page plays to the end of the whole track
                                                // rather than the sentence end. Example: with 5
                                                // pages, position 4 uses app.player.duration().
                                                end = position == adapter.getCount() - 1 ? app.player.duration() : sentences.get(position).getEnd();
                                                //暂停全局 不播
                                                app.player.pause();
                                                playConvert(start, end);
                                            }
                                        }
        );
        ivplay = (ImageView) super.findViewById(R.id.iv_play);
        progressbar = (HorizontalProgressBarWithNumber) super.findViewById(R.id.progress_bar);
        adapter = new SimpleBaseFragmentAdapter(this.getSupportFragmentManager());
        vppager.setAdapter(adapter);
        ivNext.setOnClickListener(this);
        cbrecord.setOnClickListener(this);
        ivRepeat.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ivplay.setOnClickListener(this);
        mSpeechEvaluator = SpeechEvaluator.createEvaluator(this.context, null);
    }

    /**
     * start and end are shared by the page listener, processData and the iv_play click, which
     * replays the current span.
     */
    private long start;//当前播放的句子开始时间
    private long end; //当前播放的句子结束时间

    /**
     * Builds one fragment per sentence and plays the first span; sentences.get(0) requires the
     * article content to be non-empty.
     */
    private void processData() {
        sentences = p_article_Entity.getContent();
        fragmentList = new ArrayList<>();
        for (ArticleSentenceEntity sentence : sentences) {
            fragmentList.add(CourseSpokenReadFragment.newInstance(sentence));
        }
        adapter.bindData(true, fragmentList);

        progressbar.setProgress(1);
        progressbar.setMax(fragmentList.size());
        start = sentences.get(0).getMillisecond();
        end = sentences.get(0).getEnd();
        playConvert(start, end);
    }

    /**
     * iv_next advances a page or, on the last page, calls launchNext; cb_record steps the state
     * machine.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
                if (vppager.getCurrentItem() < adapter.getCount() - 1) {
                    vppager.setCurrentItem(vppager.getCurrentItem() + 1, true);
                } else {
                    launchNext(this);
                }
                break;
            case R.id.cb_record:
                // An unset tag reads as NULL, so the first tap always starts recording.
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
            // Clears the fragment's colored text and drops back to NULL so the sentence can be
            // recorded again.
            case R.id.tv_repeat:
                fragmentList.get(vppager.getCurrentItem()).resetEnglishValue();
                setRecordViewState(STATE.NULL);
                break;
            case R.id.tv_close:
                closeExit();
                break;
            case R.id.iv_play:
                playConvert(start, end);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so player broadcasts are handled only
        // between those two calls.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intentFilter = new IntentFilter(
                "com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops recording, playback and the timers, and freezes the play icon
        // animation.
        setRecordViewState(STATE.NULL);
        if (ivplay.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivplay.getDrawable()).stop();
        }
        unregisterReceiver(musicplaybroadcast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSpeechEvaluator != null) {
            mSpeechEvaluator.destroy();
        }
    }

    /**
     * Message code for the recording counter.
     */
    public static final int WHAT_RECORD = 0x0B;

    /**
     * The tag is set first, so getRecordViewState reflects each request, including the NULL that
     * the RECORDING and RECORDED cases fall back to by calling this method again.
     */
    private void setRecordViewState(STATE state) {
        cbrecord.setTag(state);
        switch (state) {
            // Calls the same SoundUtil.playAudio as PLAYING, but stops the progress refresh and
            // shows the play icon.
            case PAUSE:
                SoundUtil.playAudio(audioView);
                handler.removeCallbacks(TaskPlay);
                cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_play);
                break;
            case NULL:
                SoundUtil.pauseAudio();
                mSpeechEvaluator.stopEvaluating();
                // Passing null clears both the counter messages and TaskPlay.
                handler.removeCallbacksAndMessages(null);
                cbrecord.setText("");
                cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_record);
                break;
            case PLAYING:
                handler.removeCallbacksAndMessages(null);
                SoundUtil.playAudio(audioView);
                cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_pause);
                break;
            case RECORDING:
                // Evaluation is refused up front without a network connection.
                if (!isNetworkAvailable()) {
                    showToast("网络不可用,评测需要提供网络支持!");
                    setRecordViewState(STATE.NULL);
                    return;
                }
                if (TextUtils.isEmpty(fragmentList.get(vppager.getCurrentItem()).getEnglishValue())) {
                    showToast("句子内容为空不可评测!");
                    setRecordViewState(STATE.NULL);
                } else {
                    String content = fragmentList.get(vppager.getCurrentItem()).getEnglishValue();
                    // Periods and question marks become spaces, which leaves the length unchanged.
                    // Example: "Hi. OK?" becomes "Hi  OK " with 7 characters.
                    content = content.replaceAll("\\.", " ");
                    content = content.replaceAll("\\?", " ");
                    // Text over 180 characters is rejected before any recording starts.
                    if (content.length() > 180) {
                        showToast("句子内容太长不可评测!");
                        setRecordViewState(STATE.NULL);
                    } else {
                        // setParams must follow this line because it derives pcm_path from the new
                        // name.
                        recordFileName = SoundUtil.getInstance().getRecordFileName();
                        setParams();
                        // 停止播放进度刷新
                        handler.removeCallbacks(TaskPlay);
                        mSpeechEvaluator.startEvaluating(content, null, evaluatorListener);
                        // A new AudioView per attempt, used later by PLAYING and PAUSE.
                        audioView = new AudioView();
                        cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_record);
                    }
                }
                break;
            case RECORDED:
                // Stops the evaluator whether the user tapped or the counter hit its limit, and
                // clears the timers. If no converted file is on disk yet, the state falls back to
                // NULL; onPostExecute calls RECORDED again after conversion.
                mSpeechEvaluator.stopEvaluating();
                handler.removeCallbacksAndMessages(null);
                if (TextUtils.isEmpty(getRecordPath()))
                    setRecordViewState(STATE.NULL);
                else
                    cbrecord.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_voice_play);
                break;
        }
    }

    /**
     * Set in RECORDING and passed to SoundUtil by PLAYING and PAUSE.
     */
    private AudioView audioView;

    /**
     * Playback callbacks for the learner's own recording; its audio path is the converted AMR
     * file.
     */
    private class AudioView extends BaseAudioControlView {

        @Override
        public String getAudioPath() {
            return CourseSpokenReadActivity.this.getRecordPath();
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Completion returns to RECORDED so the next tap plays the take again.
            setRecordViewState(STATE.RECORDED);
            LogUtil.d("------>complete");
        }

        @Override
        public void onStart(MediaPlayer mp) {
            LogUtil.d("------>播放:" + mp.getCurrentPosition());
            mediaPlayer = mp;
            // Keeps the player for TaskPlay and starts the progress loop.
            handler.post(TaskPlay);
        }

        @Override
        public void onPrepareAsync(MediaPlayer mp) {
        }

        @Override
        public void onException(MediaPlayer mp, Exception e) {
            super.onException(mp, e);
            // Playback exceptions and errors both reset to NULL.
            setRecordViewState(STATE.NULL);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            setRecordViewState(STATE.NULL);
            return super.onError(mp, what, extra);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    }

    /**
     * Configures the evaluator for one English sentence-reading attempt; it must run after
     * recordFileName is set and before startEvaluating.
     */
    private void setParams() {
        // 设置待评测语音语种
        mSpeechEvaluator.setParameter("language", "en_us");
        // 设置评测题型
        mSpeechEvaluator.setParameter("category", "read_sentence");
        // 设置例文编码
        mSpeechEvaluator.setParameter("text_encoding", "utf-8");
        // 设置前端点判停时间
        mSpeechEvaluator.setParameter("vad_bos", "5000");
        // 设置后端点判停时间
        mSpeechEvaluator.setParameter("vad_eos", "1800");
        // 设置用户语音最长录音时间
        mSpeechEvaluator.setParameter("speech_timeout", "-1");
        // 设置结果等级
        mSpeechEvaluator.setParameter("result_level", "complete");
        // 设置采样率
        mSpeechEvaluator.setParameter("sample_rate", "8000");
        // The PCM path is the AMR path plus ".pcm", so both files share one base name.
        pcm_path = SoundUtil.getInstance().getFilePath(context, recordFileName).toString() + ".pcm";
        mSpeechEvaluator.setParameter("ise_audio_path", pcm_path);// 音频保存路径
    }

    /**
     * Falls back to NULL while the tag holds no state, such as before the first transition.
     */
    private STATE getRecordViewState() {
        if (cbrecord.getTag() instanceof STATE) {
            return (STATE) cbrecord.getTag();
        } else {
            return STATE.NULL;
        }
    }

    /**
     * Returns null when the converted file is missing; callers test it with TextUtils.isEmpty.
     */
    private String getRecordPath() {
        String path = SoundUtil.getInstance().getFilePath(context, recordFileName).toString();
        if (new File(path).exists()) {
            return path;
        } else {
            return null;
        }
    }

    /***
     * 加入播放队列 播放
     */
    private void playConvert(long start, long end) {
        // Replaces the global player's queue with one channel for this article's audio, then plays
        // the span from start to end under the chapter id. Any exception is only logged.
        try {
            List<Channel> list = new ArrayList<Channel>();
            Channel channel = new Channel();
            channel.news_id = "" + p_chapter_Id;
            channel.download = "" + p_article_Entity.getMp3();
            channel.type = p_article_Entity.getType();
            channel.title = p_article_Entity.getTitle();
            list.add(channel);
            // 加入这个播放队列
            BaseApplication.getInstance().player.getMediaQueue().update(list);
            app.player.playAB(String.valueOf(p_chapter_Id), start, end);

        } catch (Exception e) {
            LogUtil.d("----->exc:" + e);
        }
    }

    /**
     * A new receiver is created on each onResume.
     */
    private MusicPlayBroadcast musicplaybroadcast;

    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose "id" extra equals the chapter id are handled.
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                if (("" + p_chapter_Id).equals(intent.getStringExtra("id"))) {
                    // 第一步获取到播放队列的内容

                    Channel channel = new Channel();
                    int PLAY_STATE_COMMAND = intent.getIntExtra("PLAY_STATE_NAME",
                            -1);

                    // A bundle that holds no channel drops the broadcast; a missing bundle lets it
                    // through.
                    Bundle bundle = intent.getBundleExtra("channel");
                    if (bundle != null) {
                        channel = bundle.getParcelable("channel");
                        // 携带的频道为空时不处理
                        if (channel == null) {
                            return;
                        }
                    }
                    // 2 starts the play icon animation, 6 and 3 stop it, 0 and -2 show tips, 1
                    // shows a loading toast, 2019 closes the progress dialog; other codes are
                    // ignored.
                    switch (PLAY_STATE_COMMAND) {
                        case 2: {
                            // The animation is touched only when the icon's drawable is an
                            // AnimationDrawable.
                            if (ivplay.getDrawable() instanceof AnimationDrawable) {
                                ((AnimationDrawable) ivplay.getDrawable()).start();
                            }
                            break;
                        }
                        case 6: {
                            if (ivplay.getDrawable() instanceof AnimationDrawable) {
                                ((AnimationDrawable) ivplay.getDrawable()).stop();
                            }
                            break;
                        }
                        case 3: {
                            if (ivplay.getDrawable() instanceof AnimationDrawable) {
                                ((AnimationDrawable) ivplay.getDrawable()).stop();
                            }
                            break;
                        }
                        case 0: {

                            showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                            break;
                        }
                        case 1: {
                            showToast("Loading...");
                            break;
                        }
                        case 2019: {
                            closeProgressDialog();
                            break;
                        }
                        case -2: {
                            showTips(R.drawable.tips_cry, "当前网络不给力\n小可播放不了\n请检查您的网络后\n再重试下哈");
                            break;
                        }
                    }
                }
            }
        }
    }
}
