/*
 * Runs a role-play speaking drill in which an article's sentences are paired into A/B dialogue
 * pages, one per page of a locked pager. The user records their role's sentence with the speech
 * evaluator or plays the partner's sentence from the article audio. The page index is shared
 * state: `onClick`, `startEval`, `playConvert` and the evaluator callbacks all read
 * `vppager.getCurrentItem()` to pick the fragment and session. A handler ticks a visible
 * one-second counter while recording and stops evaluation at the limit. A broadcast receiver,
 * registered only between `onResume` and `onPause`, mirrors player state onto the play button.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AmrEncoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.ArticleSessionEntity;
import com.quaviza.entity.Channel;
import com.quaviza.fragment.CourseSpokenRolePlayFrag;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.XmlResultParser;
import com.quaviza.utils.xml.Result;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.LazyViewPager;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseSpokenRolePlayActivity extends SpokenPassToolActivity implements View.OnClickListener {
    /**
     * Message code for the recording counter; both `startEval` and `onBeginOfSpeech` post it.
     */
    public static final int WHAT_RECORD = 11;
    /**
     * Delay in milliseconds between counter ticks.
     */
    private static final int interval = 1000;
    /**
     * Tick count at which a recording is cut off by `closeEval`.
     */
    private static final int maxLenth = 60;
    private TextView cbrecord;
    private CheckedTextView ctv_play;
    private View pass_layout, record_layout;
    private Scroll_ViewPager vppager;
    private List<ArticleSessionEntity> sessionEntities;
    private List<CourseSpokenRolePlayFrag> fragmentList;
    private SimpleBaseFragmentAdapter adapter;
    private String recordFileName;
    private SpeechEvaluator mSpeechEvaluator;
    private String pcm_path;
    private HorizontalProgressBarWithNumber progressbar;
    /**
     * Millisecond range the play button passes to `playConvert`; set for the first page in
     * `processData` and for each newly selected page.
     */
    private long start, end;
    /**
     * Page index captured when an evaluation starts, so a late result can be matched to its page.
     */
    private int evalPage;
    private MusicPlayBroadcast musicplaybroadcast;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RECORD: {
                    // Each tick shows arg1+1 and reposts with arg1+1 after one second. Starting
                    // from 0, the text reads "1/60" at once and "60/60" at about 59 s, and the
                    // message with arg1 = 60 at about 60 s stops the evaluation.
                    if (msg.arg1 >= maxLenth) {
                        closeEval();
                    } else {
                        Message msg_text = Message.obtain();
                        msg_text.arg1 = msg.arg1 + 1;
                        cbrecord.setText(msg_text.arg1 + "/" + maxLenth);
                        msg_text.what = WHAT_RECORD;
                        // The chain keeps running until `closeEval` clears every pending message
                        // on this handler.
                        handler.sendMessageDelayed(msg_text, interval);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    private EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Only the final callback is acted on; partial results are ignored.
            if (isLast) {
                XmlResultParser resultParser = new XmlResultParser();
                final Result mResult = resultParser.parse(result.getResultString());
                // Copied now because `evalPage` is overwritten if another evaluation starts before
                // this task finishes.
                final int page = evalPage;
                if (mResult != null) {
                    new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... voids) {
                            // The recording was written as PCM to this path plus ".pcm" (see
                            // `setParams`); it is encoded here to a file at the same path without
                            // the suffix. An encoding failure is only printed, and the path is
                            // still returned.
                            String aPath = SoundUtil.getInstance().getFilePath(context, recordFileName).toString();
                            try {
                                AmrEncoder.pcm2Amr(pcm_path, aPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return aPath;
                        }

                        @Override
                        protected void onPostExecute(String aPath) {
                            super.onPostExecute(aPath);
                            // A result for a page that is no longer current is dropped.
                            if (page != vppager.getCurrentItem()) return;
                            CourseSpokenRolePlayFrag frag = fragmentList.get(vppager.getCurrentItem());
                            // Stores the score and recording for the role just spoken, then
                            // switches the page to the other role. If `checkIsPass` then reports
                            // success, the pass controls replace the record controls.
                            frag.setEvalValue(frag.getROLE(), mResult, aPath);
                            frag.toggleRole();
                            if (frag.checkIsPass()) {
                                record_layout.setVisibility(View.GONE);
                                pass_layout.setVisibility(View.VISIBLE);
                            } else {
                                record_layout.setVisibility(View.VISIBLE);
                                pass_layout.setVisibility(View.GONE);
                            }
                        }
                    }.execute();
                }
            }
        }

        @Override
        public void onBeginOfSpeech() {
            // Removes any counter chain already posted by `startEval`, so the count restarts from
            // 0 when speech is detected.
            handler.removeMessages(WHAT_RECORD);
            Message msg = Message.obtain();
            msg.what = WHAT_RECORD;
            msg.arg1 = 0;
            handler.sendMessage(msg);
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onVolumeChanged(int v, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }

        @Override
        public void onError(SpeechError error) {
            // On any evaluator error the recording button and counter are reset.
            closeEval();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_spoken_roleplay);
        initView();
        // Pages are built once the media release completes or fails.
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
            public void onNext(Object o) {
            }
        });
    }

    private void initView() {
        // Stops whatever the shared player was playing before this screen opened.
        app.player.pause();
        progressbar = (HorizontalProgressBarWithNumber) findViewById(R.id.progress_bar);
        vppager = (Scroll_ViewPager) findViewById(R.id.vp_pager);
        // Locked so pages change only through the "next" button.
        vppager.setLocked(true);
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        vppager.setAdapter(adapter);
        vppager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Progress is one-based: page 0 shows 1 of max.
                progressbar.setProgress(position + 1);
                record_layout.setVisibility(View.VISIBLE);
                pass_layout.setVisibility(View.GONE);
                // Leaving a page stops any recording and playback tied to it.
                closeEval();
                cloasePlay();

                start = sessionEntities.get(position).getSentenceA().getMillisecond();
                // An end at or above Integer.MAX_VALUE is replaced by the player's duration, so
                // the range runs to the end of the audio.
                end = (sessionEntities.get(position).getSentenceA().getEnd()) >= Integer.MAX_VALUE ? app.player.duration() : (sessionEntities.get(position).getSentenceA().getEnd());
            }
        });
        record_layout = findViewById(R.id.record_layout);
        pass_layout = findViewById(R.id.pass_layout);
        record_layout.setVisibility(View.VISIBLE);
        pass_layout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_close)).setOnClickListener(this);
        cbrecord = (TextView) findViewById(R.id.cb_record);
        cbrecord.setOnClickListener(this);
        ctv_play = (CheckedTextView) findViewById(R.id.ctv_play);
        ctv_play.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_close2)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_next)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.tv_repeat)).setOnClickListener(this);
        // Created once here; `onDestroy` releases it.
        mSpeechEvaluator = SpeechEvaluator.createEvaluator(context, null);
    }

    private void processData() {
        sessionEntities = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Sentences are taken two at a time as speaker A and B, and an odd trailing sentence is
        // skipped. For 5 sentences the bound is (5/2)*2 = 4, giving pages (0,1) and (2,3). An
        // empty article produces no pages.
        for (int i = 0; i < (p_article_Entity.getContent().size() / 2) * 2; i += 2) {
            ArticleSessionEntity entity = new ArticleSessionEntity((ArticleSentenceEntity) p_article_Entity.getContent().get(i), (ArticleSentenceEntity) p_article_Entity.getContent().get(i + 1));
            sessionEntities.add(entity);
            fragmentList.add(CourseSpokenRolePlayFrag.newInstance(entity));
        }
        adapter.bindData(true, fragmentList);
        progressbar.setProgress(1);
        // Max equals the page count, matching the one-based progress set on page change.
        progressbar.setMax(fragmentList.size());

        if (!sessionEntities.isEmpty()) {
            start = sessionEntities.get(0).getSentenceA().getMillisecond();
            end = sessionEntities.get(0).getSentenceA().getEnd();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_record:
                // The button's selected state marks an active recording, so a second tap stops it.
                if (!cbrecord.isSelected())
                    startEval();
                else
                    closeEval();
                break;
            case R.id.ctv_play:
                playConvert(start, end);
                break;
            case R.id.tv_close:
            case R.id.tv_close2: {
                closeExit();
            }
            break;
            case R.id.tv_next: {
                // On the last page "next" leaves through `launchNext` instead of advancing.
                if (vppager.getCurrentItem() < adapter.getCount() - 1) {
                    vppager.setCurrentItem(vppager.getCurrentItem() + 1, true);
                } else {
                    launchNext(this);
                }
            }
            break;
            case R.id.tv_repeat: {
                if (fragmentList == null || fragmentList.isEmpty()) {
                    break;
                }
                // Clears the page's role progress and brings back the record controls.
                fragmentList.get(vppager.getCurrentItem()).resetRole();
                record_layout.setVisibility(View.VISIBLE);
                pass_layout.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver per resume; `onPause` unregisters it, so the two calls must stay
        // paired.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter musicplayintent = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, musicplayintent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recording and the play button are reset whenever the screen leaves the foreground.
        closeEval();
        ctv_play.setChecked(false);
        unregisterReceiver(musicplaybroadcast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSpeechEvaluator != null) {
            mSpeechEvaluator.destroy();
        }
    }

    private void startEval() {
        if (!isNetworkAvailable()) {
            showToast("网络不可用,评测需要提供网络支持!");
            return;
        }

        // Nothing to evaluate before `processData` has built the pages.
        if (fragmentList == null || fragmentList.isEmpty()) {
            return;
        }
        // The text to read follows the page's current role: sentence A for role A, sentence B for
        // role B.
        String originalText = "";
        switch (fragmentList.get(vppager.getCurrentItem()).getROLE()) {
            case A: {
                originalText = sessionEntities.get(vppager.getCurrentItem()).getSentenceA().getEn();
                break;
            }
            case B: {
                originalText = sessionEntities.get(vppager.getCurrentItem()).getSentenceB().getEn();
                break;
            }
            default:
                break;
        }

        // Periods and question marks become spaces before the length check and the evaluator call;
        // more than 180 characters is refused with a toast.
        String orgString = originalText.replaceAll("\\.", " ").replaceAll("\\?", " ");
        if (orgString.length() > 180) {
            showToast("句子内容太长不可评测!");
            return;
        }
        // Ends any running session first so a new one can start.
        if (mSpeechEvaluator.isEvaluating()) {
            mSpeechEvaluator.stopEvaluating();
        }
        app.player.pause();
        // A new file name is needed before `setParams`, which derives the PCM path from it.
        recordFileName = SoundUtil.getInstance().getRecordFileName();
        // Recorded so `onResult` can drop a result if the user has moved to another page.
        evalPage = vppager.getCurrentItem();
        setParams();
        mSpeechEvaluator.startEvaluating(orgString, null, evaluatorListener);
        cbrecord.setSelected(true);
        // Starts the visible counter right away; `onBeginOfSpeech` restarts it later.
        Message msg = Message.obtain();
        msg.arg1 = 0;
        msg.what = WHAT_RECORD;
        handler.sendMessage(msg);
    }

    private void closeEval() {
        if (mSpeechEvaluator.isEvaluating()) {
            mSpeechEvaluator.stopEvaluating();
        }
        // Removes every message on the handler, which ends the counter chain.
        handler.removeCallbacksAndMessages(null);
        cbrecord.setSelected(false);
        cbrecord.setText("");
    }

    private void cloasePlay() {
        app.player.pause();
        ctv_play.setChecked(false);
    }

    private void setParams() {
        mSpeechEvaluator.setParameter("language", "en_us");
        mSpeechEvaluator.setParameter("category", "read_sentence");
        mSpeechEvaluator.setParameter("text_encoding", "utf-8");
        mSpeechEvaluator.setParameter("vad_bos", "5000");
        mSpeechEvaluator.setParameter("vad_eos", "1800");
        mSpeechEvaluator.setParameter("speech_timeout", "-1");
        mSpeechEvaluator.setParameter("result_level", "complete");
        mSpeechEvaluator.setParameter("sample_rate", "8000");
        // The evaluator writes raw audio to this path; `onResult` encodes it to AMR at the path
        // without ".pcm".
        pcm_path = SoundUtil.getInstance().getFilePath(context, recordFileName).toString() + ".pcm";
        mSpeechEvaluator.setParameter("ise_audio_path", pcm_path);
    }

    private void playConvert(long start, long end) {
        // The checked state decides the action: checked plays, unchecked pauses.
        ctv_play.toggle();
        if (ctv_play.isChecked()) {
            try {
                ArrayList<Channel> channellist = new ArrayList<Channel>();
                Channel channel = new Channel();
                channel.news_id = "" + p_chapter_Id;
                channel.download = "" + p_article_Entity.getMp3();
                channel.type = p_article_Entity.getType();
                channel.title = p_article_Entity.getTitle();
                channellist.add(channel);
                // The player queue is replaced with this article's audio as a single entry before
                // playback.
                BaseApplication.getInstance().player.getMediaQueue().update(channellist);
                // Plays the partner's line: role A hears sentence B and role B hears sentence A.
                // Any other role keeps the passed range. Only the B range maps an
                // Integer.MAX_VALUE end to the duration.
                switch (fragmentList.get(vppager.getCurrentItem()).getROLE()) {
                    case A: {
                        start = sessionEntities.get(vppager.getCurrentItem()).getSentenceB().getMillisecond();
                        end = (sessionEntities.get(vppager.getCurrentItem()).getSentenceB().getEnd()) >= Integer.MAX_VALUE ? app.player.duration() : (sessionEntities.get(vppager.getCurrentItem()).getSentenceB().getEnd());
                    }
                    break;
                    case B: {
                        start = sessionEntities.get(vppager.getCurrentItem()).getSentenceA().getMillisecond();
                        end = (sessionEntities.get(vppager.getCurrentItem()).getSentenceA().getEnd());
                    }
                    break;
                }
                // Playback and recording are not run together.
                closeEval();
                app.player.playAB(String.valueOf(p_chapter_Id), start, end);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while setting up playback leaves the button unchecked.
                ctv_play.setChecked(false);
            }
        } else {
            app.player.pause();
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {//播放暂停
                // Broadcasts for other chapters are ignored.
                if (("" + p_chapter_Id).equals(intent.getStringExtra("id"))) {
                    Channel c = new Channel();
                    int playstate = intent.getIntExtra("PLAY_STATE_NAME", -1);
                    Bundle b = intent.getBundleExtra("channel");
                    // If a bundle is present but holds no channel, the broadcast is dropped.
                    if (b != null) {
                        c = b.getParcelable("channel");
                        if (c == null) {
                            return;
                        }
                    }
                    // player states sent with the broadcast
                    switch (playstate) {
                        // States 6 and 3 uncheck the button and redraw the page for its role.
                        // State 2 checks it, 1 shows a loading toast, and -2 and 0 show an error
                        // tip and uncheck it.
                        case 6: {
                            ctv_play.setChecked(false);
                            fragmentList.get(vppager.getCurrentItem()).refreshUI(fragmentList.get(vppager.getCurrentItem()).getROLE());
                        }
                        break;
                        case 1:
                            showToast("Loading...");
                            break;
                        case 2:
                            ctv_play.setChecked(true);
                            break;
                        case 3: {
                            ctv_play.setChecked(false);
                            fragmentList.get(vppager.getCurrentItem()).refreshUI(fragmentList.get(vppager.getCurrentItem()).getROLE());
                        }
                        break;
                        case -2:
                            showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                            ctv_play.setChecked(false);
                            break;
                        case 0: {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                            ctv_play.setChecked(false);
                        }
                        break;
                    }
                }
            }
        }
    }
}
