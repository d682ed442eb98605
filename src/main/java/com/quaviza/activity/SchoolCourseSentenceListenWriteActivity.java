/*
 * Runs a listen-and-write exercise over an article's sentences: each pager page is one sentence
 * fragment, and the shared app player plays only that sentence's audio span. onCreate builds the
 * views, then processData runs once the inherited media sync ends, whether it completes or fails.
 * processData pages every sentence except the first, and resumes at the saved page or plays the
 * first span. start and end hold the current span; processData and the page listener write them,
 * and playConvert and the play button read them. A broadcast receiver keeps the play icon and
 * speed dialog in step with the player for this chapter only. Speech input fills the focused
 * EditText, and Next on the last page scores all pages and opens the pass screen.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.constant.KekeConfig;
import com.quaviza.dialog.RateDialog;
import com.quaviza.dialog.WordBlankDialog;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.VoiceRecogniseEntity;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.fragment.SchoolCourseSentenceListenWriteFragment;
import com.quaviza.manager.FilterLibraryManager;
import com.quaviza.manager.permission.PermissionManager;
import com.quaviza.manager.permission.SimplePermissionListener;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.JsonUtils;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 校园版用的
 */
public class SchoolCourseSentenceListenWriteActivity extends ListenPassToolActivity implements
        View.OnClickListener,AbRefreshFragment.OnFragmentViewInflateListener {

    TextView tvtitle;
    SimpleBaseFragmentAdapter adapter;
    ViewPager vppager;
    List<ArticleSentenceEntity> sentences;
    /**
     * Page p holds sentence p + 1, because processData builds no page for sentence 0.
     */
    List<SchoolCourseSentenceListenWriteFragment> frgamentsList;
    TextView tvselect, next, exit;
    ImageView setting, voice_input,ivplay,ic_help,ic_notice;
    Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_school_course_sentence_listen);
        initView();
        // Both the completion path and the error path close the dialog and build the pages, so the
        // exercise opens even if media sync fails.
        releaseSyncMedia(new Subscriber<Object>() {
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

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }
        });
    }

    HorizontalProgressBarWithNumber progress_bar;

    private void initView() {
        progress_bar = (HorizontalProgressBarWithNumber) findViewById(R.id.progress_bar);
        tvtitle = (TextView) findViewById(R.id.tv_title);
        ivplay= (ImageView) findViewById(R.id.iv_play);
        ivplay.setOnClickListener(this);
        ic_help = (ImageView) findViewById(R.id.ic_help);
        ic_help.setOnClickListener(this);
        ic_notice = (ImageView) findViewById(R.id.ic_notice);
        ic_notice.setOnClickListener(this);
        tvselect = (TextView) findViewById(R.id.tv_select);
        tvselect.setOnClickListener(this);
        exit = (TextView) findViewById(R.id.exit);
        exit.setOnClickListener(this);
        vppager = (ViewPager) findViewById(R.id.vp_pager2);
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        vppager.setAdapter(adapter);
        vppager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // Maps page p to sentence p + 1. On the last page the span runs to the end of
                    // the track rather than to that sentence's end. Example: with 3 pages,
                    // position 2 plays from sentences[3]'s start to the player duration. If
                    // anything throws, playConvert still runs with the previous start and end.
                    start = sentences.get(position + 1).getMillisecond();
                    end = position == adapter.getCount() - 1 ? app.player.duration() : sentences
                            .get(position + 1).getEnd();
                    progress_bar.setProgress(position + 1);
                    app.player.pause();
                } catch (Exception e) {
                }
                playConvert(start, end);
            }
        });
        setting = (ImageView) findViewById(R.id.setting);
        setting.setOnClickListener(this);

        next = (TextView) findViewById(R.id.next);
        next.setOnClickListener(this);
        voice_input = (ImageView) findViewById(R.id.iv_voice_input);
        voice_input.setOnClickListener(this);
        // The recognizer and its dialog share initListener, which toasts any nonzero init code.
        speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
        recognizerDialog = new RecognizerDialog(SchoolCourseSentenceListenWriteActivity.this, initListener);


        rateDialog = new RateDialog(SchoolCourseSentenceListenWriteActivity.this);
        // Stays disabled until the receiver sees the player's playing state.
        rateDialog.setEnabled(false);
        rateDialog.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Maps seek progress to a speed label by integer division. Example: progress
                    // 25 gives (25 - 5) / 10 = 2. An index outside AUDIO_SPEED_STR is caught and
                    // printed.
                    tvselect.setText(KekeConfig.AUDIO_SPEED_STR[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        musicplaybroadcast = new SimplePlayStateReceiver() {

            @Override
            public void onPlayIdStateChange(int playState, String mId, Context mContext, Intent mIntent) {
                super.onPlayIdStateChange(playState, mId, mContext, mIntent);
                // Broadcasts for any other track id are ignored, so another audio source cannot
                // change this screen's icon or dialogs.
                if (!TextUtils.equals(mId, String.valueOf(p_chapter_Id))) {
                    return;
                }
                // player states: -2 error, 2 playing, 3 paused, 6 stopped, 2019 hide loading
                if (playState == -2) {
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                } else if (playState == 2) {
                    rateDialog.setEnabled(true);
                    if (ivplay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) ivplay.getDrawable()).start();
                    }
                } else if (playState == 3) {
                    if (ivplay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) ivplay.getDrawable()).stop();
                    }
                } else if (playState == 6) {
                    if (ivplay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) ivplay.getDrawable()).stop();
                    }
                } else if (playState == 2019) {
                    closeProgressDialog();
                }
            }
        };

        try {
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception ignored) {
        }
        try {
            registerReceiver(musicplaybroadcast, SimplePlayStateReceiver.getDefaultFilter());
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current page index so that processData can resume there through
        // getRecordSentence.
        recordLastSentence(vppager.getCurrentItem());//保存当前的音频播放位置标记
    }

    /**
     * Runs on each permission grant, just before the dialog is shown, so the recognizer is set up
     * afresh every time.
     */
    private void setParams() {
        // 清空参数
        speechRecognizer.setParameter("params", null);
        // 设置听写引擎
        speechRecognizer.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        speechRecognizer.setParameter("result_type", "json");

        // 设置语言
        speechRecognizer.setParameter("language", "en_us");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        speechRecognizer.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter("asr_ptt", "0");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
    }

    private void processData() {
        sentences = p_article_Entity.getContent();
        if (sentences == null || sentences.isEmpty()) {
            return;
        }
        // The filter words for this chapter are passed to every page fragment.
        ArrayList<String> filterWords = FilterLibraryManager.getFilterWords(context, p_chapter_Id);
        frgamentsList = new ArrayList<SchoolCourseSentenceListenWriteFragment>();
        for (int i = 0; i < sentences.size(); i++) {
            ArticleSentenceEntity sentence = sentences.get(i);
            if (sentence == null) {
                continue;
            }
            if (i == 0) {
                // Sentence 0 is marked not joined and gets no page, which is why every page index
                // is offset by one.
                sentence.setIs_join(false);
            } else {
                SchoolCourseSentenceListenWriteFragment mFragment = SchoolCourseSentenceListenWriteFragment
                        .getFragment(sentence, filterWords);
                frgamentsList.add(mFragment);
            }
        }
        adapter.bindData(true, frgamentsList);
        // The progress bar's maximum is the page count, matching the position + 1 values set on
        // page change.
        progress_bar.setMax(frgamentsList.size());

        if (!frgamentsList.isEmpty()) {
            try {
                // Page 0 plays sentence 1's span.
                start = sentences.get(1).getMillisecond();
                end = sentences.get(1).getEnd();
            } catch (Exception e) {
            }
            int lastPlayPosition = getRecordSentence();

            // Jumping to a saved page fires onPageSelected, which plays that span. Page 0 is
            // already current, fires no page change, and so is played directly.
            if (lastPlayPosition > 0) {
                vppager.setCurrentItem(lastPlayPosition);
            } else {
                playConvert(start, end);
            }
        }
    }

    long start, end;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit:
                closeExit();
                break;
            case R.id.ic_help:
                // Asks the fragment on the current page to reveal help for its sentence.
                if (frgamentsList != null) {
                    frgamentsList.get(vppager.getCurrentItem()).helpPass();
                }
                break;
            case R.id.ic_notice:
                showNotice();
                break;
            case R.id.iv_play:
                try {
                    // 2: playing, 3: paused
                    if (app.player.getPlayState() == 2 && ("" + p_chapter_Id).equals(app.player.getCurMusicId())) {
                        app.player.pause();
                    } else if (app.player.getPlayState() == 3 && ("" + p_chapter_Id).equals(app.player.getCurMusicId())) {
                        if (app.player.position() >= end) {
                            playConvert(start, end);
                        } else {
                            app.player.setAB(app.player.position(), end).play();
                        }
                    } else {
                        playConvert(start, end);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.tv_select:
                if (rateDialog == null) {
                    return;
                }
                rateDialog.refreshRate();
                rateDialog.show();
                break;
            case R.id.next:
                // Before the last page, Next only advances the pager. On the last page it
                // stretches the final sentence's end to the track duration, scores every page,
                // opens the pass screen with 5 and closes this one.
                if (vppager.getCurrentItem() < adapter.getCount() - 1) {
                    vppager.setCurrentItem(vppager.getCurrentItem() + 1);
                } else {
                    if (sentences != null && !sentences.isEmpty()) {
                        ArticleSentenceEntity sentence = sentences.get(sentences.size() - 1);
                        if (sentence != null) {
                            try {
                                sentence.setEnd(app.player.duration());
                            } catch (Exception e) {
                            }
                        }
                    }
                    calculateCorrect();
                    launch_pass(context,5);
                    finish();
                }
                break;
            case R.id.iv_voice_input:
                PermissionManager.checkRecordAudioPermission((ViewGroup) getWindow().getDecorView(), recordPermissionListener);
                break;
            case R.id.setting:
                // Any change resets the exercise. It returns to the first page, clears every
                // sentence's result and the saved page record, then recreates the activity without
                // a transition so that processData rebuilds the pages.
                WordBlankDialog.launch(context,new WordBlankDialog.OnSelectChangerListener() {
                    @Override
                    public void onChange(int percent) {
                        vppager.setCurrentItem(0,false);//滑动到第一个位置
                        if(sentences!= null){
                            for (int i = 0;i<sentences.size();i++){
                                ArticleSentenceEntity entity = sentences.get(i);
                                if(entity!= null){
                                    entity.setResult(null);
                                }
                            }
                        }
                        clearLastSentenceRecord(p_chapter_Id);
                        recreate();overridePendingTransition(0,0);

                    }
                });
                break;
            default:
                break;
        }
    }


    private NiftyDialogBuilder noticeBuilder;

    private void showNotice() {
        // Built once on first use and shown again afterwards; a dimAmount of 0 leaves the screen
        // behind undimmed.
        if (noticeBuilder == null) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View view = View.inflate(context, R.layout.dialog_course_guide_write, null);
            WindowManager.LayoutParams lp = noticeBuilder.getWindow().getAttributes();
            lp.alpha = 1.0f;
            lp.dimAmount = 0.0f;
            noticeBuilder.getWindow().setAttributes(lp);
            noticeBuilder
                    .withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom).
                    setCustomView(view, context).show();
        } else {
            noticeBuilder.show();
        }
    }

    /**
     * Each page fragment computes its own correct count; null entries are skipped.
     */
    private void calculateCorrect() {
        if (frgamentsList == null) {
            return;
        }
        for (SchoolCourseSentenceListenWriteFragment schoolCourseSentenceFragment : frgamentsList) {
            if (schoolCourseSentenceFragment == null) {
                continue;
            }
            schoolCourseSentenceFragment.calculateCorrectNum();
        }
    }

    @Override
    public void recreate() {
        // After the restart is requested, this removes every fragment held by the adapter in one
        // transaction. commitAllowingStateLoss lets the commit go through even after state is
        // saved, and failures are ignored.
        super.recreate();
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : adapter.getFragmentsList()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    private BroadcastReceiver musicplaybroadcast;

    @Override
    protected void onDestroy() {
        // Unregisters the play-state receiver and cancels, then destroys, the recognizer.
        super.onDestroy();
        if (musicplaybroadcast != null) {
            unregisterReceiver(musicplaybroadcast);
        }
        if(speechRecognizer!= null){
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }

    }

    private void playConvert(long start, long end) {
        try {
            // Loads this chapter's audio only when the player holds another track, then plays the
            // span between start and end; errors are ignored.
            if (!String.valueOf(p_chapter_Id).equals(
                    app.player.getCurMusicId())) {
                prepareMusic();
            }
            app.player.playAB(String.valueOf(p_chapter_Id), start, end);
        } catch (Exception ignored) {
        }
    }


    //*********************讯飞**************************//

    SpeechRecognizer speechRecognizer;
    RecognizerDialog recognizerDialog;
    private RateDialog rateDialog;
    Handler handler = new Handler();
    /**
     * 初始化监听器。
     */
    InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != 0) {
                showToast("初始化失败,错误码：" + code);
            }
        }
    };

    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {

            try {
                // Joins the first candidate word of each recognized segment, lowercases the first
                // letter, and replaces the focused EditText's text. Example: "Hello world" becomes
                // "hello world". An empty result or a parse error changes nothing.
                VoiceRecogniseEntity voiceRecogniseEntity = JsonUtils.GsonToBean(results.getResultString(), VoiceRecogniseEntity.class);

                StringBuilder sb = new StringBuilder();
                for (VoiceRecogniseEntity.WsEntity wsEntity : voiceRecogniseEntity.getWs()) {
                    sb.append(wsEntity.getCw().get(0).getW());
                }
                String result = sb.toString();
                if (!TextUtils.isEmpty(result)) {

                    if (context.getCurrentFocus() instanceof EditText) {
                        ((EditText) context.getCurrentFocus()).setText(
                                result.substring(0, 1).toLowerCase() + result.substring(1)
                        );
                    }
                }
            } catch (Exception e) {

            }
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {

        }

    };

    private PermissionListener recordPermissionListener = new SimplePermissionListener() {
        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            // Once recording is allowed, the recognizer parameters are reset, the result listener
            // is attached and the dialog is shown.
            setParams();
            recognizerDialog.setListener(recognizerDialogListener);
            recognizerDialog.show();

        }
    };

    @Override
    public void onFragmentViewInflate(Fragment fragment, View mView) {
        // Only the fragment on the current page takes first focus, so pages inflated ahead of time
        // do not pull focus away.
        if (adapter.getFragmentsList().indexOf(fragment)
                == vppager.getCurrentItem()) {
            if (fragment instanceof SchoolCourseSentenceListenWriteFragment) {
                ((SchoolCourseSentenceListenWriteFragment) fragment)
                        .requestFirstFocus();
            }
        }
    }

}
