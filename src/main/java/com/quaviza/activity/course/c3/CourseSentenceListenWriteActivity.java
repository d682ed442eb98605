/*
 * Runs a sentence-by-sentence dictation lesson: each sentence of the loaded article becomes a page
 * in a ViewPager, and selecting a page plays only that sentence's audio span through the shared
 * player. Page changes update the progress bar, the star checkbox and the next-button label, and
 * the last page's next button scores all pages off the main thread before launching the report. A
 * broadcast receiver mirrors player state onto the play icon and the speed dialog. The current
 * page is saved on pause and restored when data is processed, and onCreate must build the adapter
 * in initView before processData binds pages to it.
 */
package com.quaviza.activity.course.c3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.constant.KekeConfig;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.dialog.RateDialog;
import com.quaviza.entity.Content;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.manager.FilterLibraryManager;
import com.quaviza.manager.SentenceManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseSentenceListenWriteActivity extends CourseBaseActivity implements AbRefreshFragment.OnFragmentViewInflateListener, CourseSentenceListenWriteFragment.CourseEvent {
    ViewPager mVpPager;
    TextView mNext;
    CheckBox mSentenceCollect;
    TextView mTvSelect;
    ImageView mIvPlay;
    HorizontalProgressBarWithNumber mProgressBar;
    SpeechRecognizer speechRecognizer;
    SimpleBaseFragmentAdapter adapter;
    private RateDialog rateDialog;
    /**
     * Guard flag, true while the checkbox is set in code, so OnCheckedChanged does not write a
     * star change the user never made.
     */
    private boolean isSetCheck = false;


    /**
     * Playback window in milliseconds for the current page, reused by the play button to replay
     * the same sentence.
     */
    long start, end;
    /**
     * Same list as mArticleDetailsT34.contents; pages and star lookups index into it by pager
     * position.
     */
    List<Content> sentences;
    NiftyDialogBuilder noticeBuilder;

    RecognizerDialog recognizerDialog;
    private BroadcastReceiver musicPlayBroadcast;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_sentence_listen_write);
        mProgressBar = findViewById(R.id.progress_bar);
        mIvPlay = findViewById(R.id.iv_play);
        mTvSelect = findViewById(R.id.tv_select);
        mSentenceCollect = findViewById(R.id.sentence_collect);
        mVpPager = findViewById(R.id.vp_pager2);
        mNext = findViewById(R.id.next);
        findViewById(R.id.exit).setOnClickListener(this::onClick);
        findViewById(R.id.iv_play).setOnClickListener(this::onClick);
        findViewById(R.id.tv_select).setOnClickListener(this::onClick);
        findViewById(R.id.ic_help).setOnClickListener(this::onClick);
        findViewById(R.id.ic_notice).setOnClickListener(this::onClick);
        findViewById(R.id.next).setOnClickListener(this::onClick);
        findViewById(R.id.check_error).setOnClickListener(this::onClick);
        mSentenceCollect.setOnCheckedChangeListener((buttonView, isChecked) -> OnCheckedChanged(isChecked));
        mVpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CourseSentenceListenWriteActivity.this.onPageSelected(position);
            }
        });
        // initView must come first: processData binds fragments to the adapter and reads views
        // that initView sets up.
        initView();
        loadArticleSuccess();
        // Records a pass entry for this article and course type with the value 0.
        CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 0);
    }

    @Override
    protected void loadArticleSuccess() {
        // The null check skips processing if this runs before the views are bound; onCreate calls
        // it itself once they exist.
        if (mProgressBar == null) {
            return;
        }
        processData();
    }

    /**
     * Stars or unstars the sentence on the current page; while isSetCheck is true the call is
     * ignored, so only user taps reach SentenceManager.
     */
    public void OnCheckedChanged(boolean isChecked) {
        if (isSetCheck) return;
        int pos = mVpPager.getCurrentItem();
        Content sentence = sentences.get(pos);
        if (isChecked) {
            SentenceManager.starSentence(sentence.id + "", mArticleId, sentence.rownum, mArticleDetailsT34.catid + "");
        } else {
            SentenceManager.unStarSentence(mArticleId, sentence.id);
        }
    }

    /**
     * Handles a page change: it sets the play window, moves the 1-based progress (position 0 shows
     * 1), pauses, relabels the next button, replays the new window and refreshes the star state.
     */
    void onPageSelected(int position) {
        try {
            start = sentences.get(position).millisecond;
            // The last page plays to the end of the track instead of to its sentence end. With 3
            // pages, position 2 gives end = player duration and position 1 gives
            // sentences[1].endMillisecond. Any exception here is logged, and the label and star
            // state still update.
            end = position == adapter.getCount() - 1 ? app.player.duration() : sentences.get(position).endMillisecond;
            mProgressBar.setProgress(position + 1);
            app.player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (position == adapter.getCount() - 1) {
            mNext.setText("查看听写成绩");
        } else {
            mNext.setText("下一句");
        }
        playConvert(start, end);
        // setChecked would fire OnCheckedChanged, so the flag is raised around it to keep the
        // stored star unchanged.
        isSetCheck = true;
        int i = SentenceStarDbManager.getInstance().sentenceIsStar(mArticleId, mArticleDetailsT34.contents.get(position).id + "");
        mSentenceCollect.setChecked(i == 1);
        isSetCheck = false;
    }

    private void initView() {
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mVpPager.setAdapter(adapter);
        // Both the recognizer and its dialog report initialization through initListener, a field
        // initializer that already exists before onCreate runs.
        speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
        recognizerDialog = new RecognizerDialog(this,initListener);
        rateDialog = new RateDialog(this);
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
                    // Maps seek progress to a speed label by (progress - 5) / 10; progress 25
                    // gives index 2, and progress 0 gives -5 / 10 = 0 because Java integer
                    // division truncates toward zero. An index past the array end throws and is
                    // caught, leaving the label unchanged.
                    mTvSelect.setText(KekeConfig.AUDIO_SPEED_STR[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        musicPlayBroadcast = new SimplePlayStateReceiver() {
            @Override
            public void onPlayIdStateChange(int state, String mId, Context context, Intent intent) {
                super.onPlayIdStateChange(state, mId, context, intent);
                // Broadcasts about other tracks are ignored; only this article's playback drives
                // the icon and dialogs.
                if (TextUtils.equals(mId, mArticleId)) {
                    if (state == -2) {
                        // playback failed
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    } else if (state == 2) {
                        // playing
                        rateDialog.setEnabled(true);
                        // The play icon animates only when its drawable is an AnimationDrawable;
                        // other drawables are left as they are.
                        if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) mIvPlay.getDrawable()).start();
                        }
                    } else if (state == 3) {
                        // paused
                        if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) mIvPlay.getDrawable()).stop();
                        }
                    } else if (state == 6) {
                        // State 6 stops the icon animation just as a pause does.
                        if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) mIvPlay.getDrawable()).stop();
                        }
                    } else if (state == 2019) {
                        // State 2019 only dismisses the progress dialog.
                        closeProgressDialog();
                    }
                }
            }
        };
        // Unregistering first keeps a repeated initView from registering the receiver twice;
        // Android throws IllegalArgumentException for a receiver that was never registered, which
        // is caught and logged.
        try {
            unregisterReceiver(musicPlayBroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current page as the course record, which processData reads back to resume at
        // that page.
        CourseDaoManager.getInstance().insertCourseRecord(mArticleId, this.courseType, mVpPager.getCurrentItem());
    }

    /**
     * Shows a toast with the code for any nonzero initialization result and stays silent on 0.
     */
    InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                showToast("初始化失败,错误码：" + code);
            }
        }

    };

    private void processData() {
        // With no content no pages are built and fragmentList stays null, which the null checks in
        // onClick and toPager rely on.
        if (null == mArticleDetailsT34 || null == mArticleDetailsT34.contents || mArticleDetailsT34.contents.isEmpty()) {
            return;
        }
        sentences = mArticleDetailsT34.contents;
        // The pager fires no page-selected event for the initial page 0, so the first sentence's
        // star state is set here, silently.
        isSetCheck = true;
        int starSta = SentenceStarDbManager.getInstance().sentenceIsStar(mArticleId, sentences.get(0).id + "");
        mSentenceCollect.setChecked(starSta == 1);
        isSetCheck = false;
        ArrayList<String> filterWords = FilterLibraryManager.getFilterWords(this, mArticleId);
        fragmentList = new ArrayList<>();
        for (int i = 0; i < sentences.size(); i++) {
            Content sentence = sentences.get(i);
            if (null != sentence) {
                // Null sentences get no page; every fragment shares the same filter-word list.
                CourseSentenceListenWriteFragment fragment = CourseSentenceListenWriteFragment.getFragment(sentence, filterWords);
                fragmentList.add(fragment);
            }
        }
        adapter.bindData(true, fragmentList);
        // Max equals the page count, so progress runs from 1 to n.
        mProgressBar.setMax(fragmentList.size());
        if (!fragmentList.isEmpty()) {
            try {
                start = sentences.get(0).millisecond;
                end = sentences.get(0).endMillisecond;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A saved index above 0 is restored through setCurrentItem, which fires onPageSelected
            // and so plays that page's window. For index 0 no event fires, so progress and
            // playback for the first sentence are started directly.
            int index = CourseDaoManager.getInstance().queryCourseRecord(mArticleId, this.courseType);
            if (index > 0) {
                mVpPager.setCurrentItem(index);
            } else {
                mProgressBar.setProgress(1);
                playConvert(start, end);
            }
        }
    }

    /**
     * The guide dialog is built once on first use and reused after that.
     */
    private void showNotice() {
        if (null == noticeBuilder) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View view = View.inflate(context, R.layout.dialog_course_guide_write, null);
            WindowManager.LayoutParams layoutParams = noticeBuilder.getWindow().getAttributes();
            layoutParams.alpha = 1f;
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            layoutParams.dimAmount = 0;
            noticeBuilder.getWindow().setAttributes(layoutParams);
            noticeBuilder.withTitle(null).withMessage(null)
                    .isCancelableOnTouchOutside(true).withDuration(500).withEffect(Effectstype.SlideBottom).setCustomView(view, context).show();
        } else {
            noticeBuilder.show();
        }
    }

    List<CourseSentenceListenWriteFragment> fragmentList;

    /**
     * Runs calculateCorrectNum on every non-null page using the computation scheduler, then
     * continues on the main thread. Elapsed time is taken before resetTime clears it; for example,
     * 95,400 ms since usedTime gives 95 seconds, which is stored, passed to the report, and then
     * the activity finishes.
     */
    private void calculateScore() {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                for (CourseSentenceListenWriteFragment fragment : fragmentList) {
                    if (fragment == null) continue;
                    fragment.calculateCorrectNum();
                }
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                final int seconds = (int) ((System.currentTimeMillis() - usedTime) / 1000);
                resetTime();
                CourseDaoManager.getInstance().insertCourseTime(mArticleId, courseType, seconds);
                CourseBaseActivity.launchReport(getThis(), mArticleId, mArticleDetailsT34, seconds, courseType);
                finish(false);
            }
        });
    }

    /**
     * Removes every adapter fragment in one transaction; commitAllowingStateLoss avoids the
     * IllegalStateException a plain commit throws once state has been saved.
     */
    public void recreate() {
        super.recreate();
        try {
            final androidx.fragment.app.FragmentTransaction trasition = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : adapter.getFragmentsList()) {
                trasition.remove(fragment);
            }
            trasition.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in initView.
        if (null != musicPlayBroadcast) {
            unregisterReceiver(musicPlayBroadcast);
        }
        // The recognizer is cancelled before it is destroyed.
        if (null != speechRecognizer) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
    }

    /**
     * If the player holds a different track, this article is prepared first, then only the
     * start-to-end span is played; errors are logged.
     */
    private void playConvert(long start, long end) {
        try {
            if (!mArticleId.equals(app.player.getCurMusicId()))
                prepareMusic();
            app.player.playAB(mArticleId, start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages the pager preloads off screen also inflate, so only the fragment at the current item
     * requests focus.
     */
    @Override
    public void onFragmentViewInflate(Fragment fragment, View view) {
        int index = adapter.getFragmentsList().indexOf(fragment);
        if (index == mVpPager.getCurrentItem()) {
            if (fragment instanceof CourseSentenceListenWriteFragment) {
                ((CourseSentenceListenWriteFragment) fragment).requestFirstFocus();
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select:
                if (null != rateDialog) {
                    rateDialog.refreshRate();
                    rateDialog.show();
                }
                break;
            case R.id.iv_play:
                try {
                    // 2: playing, 3: paused
                    if (app.player.getPlayState() == 2 && mArticleId.equals(app.player.getCurMusicId())) {
                        app.player.pause();
                    } else if (app.player.getPlayState() == 3 && mArticleId.equals(app.player.getCurMusicId())) {
                        playConvert(start, end);
                    } else playConvert(start, end);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.next:
                toPager();
                break;
            case R.id.ic_help:
                // Help applies to the fragment on the current page and is skipped when no pages
                // were built.
                if (fragmentList == null) break;
                CourseSentenceListenWriteFragment fragment = fragmentList.get(mVpPager.getCurrentItem());
                fragment.helpPass();
                break;
            case R.id.check_error:
                showCheckErrorDialog();
                break;
            case R.id.exit:
                closeExit();
                break;
            case R.id.ic_notice:
                showNotice();
                break;
        }
    }

    /**
     * Moves to the next page, or on the last page stretches the last sentence's end to the track
     * duration and then scores the lesson.
     */
    private void toPager() {
        if (fragmentList == null) return;
        if (mVpPager.getCurrentItem() < fragmentList.size() - 1) {
            mVpPager.setCurrentItem(mVpPager.getCurrentItem() + 1);
        } else {
            if (null != sentences && !sentences.isEmpty()) {
                Content sentence = sentences.get(sentences.size() - 1);
                if (sentence != null) {
                    try {
                        sentence.endMillisecond = app.player.duration();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            calculateScore();
        }
    }

    /**
     * Reports the current page to the base class.
     */
    @Override
    protected int getPagerIndex() {
        return mVpPager.getCurrentItem();
    }

    /**
     * A fragment's CourseEvent advances exactly as the next button does.
     */
    @Override
    public void onNext() {
        toPager();
    }

    /**
     * This activity's course type is 2.
     */
    @Override
    protected int getCourseType() {
        return 2;
    }
}
