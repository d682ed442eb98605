/*
 * Runs a paged sentence course: each course content item becomes one page, and moving to a page
 * plays that item's audio between its start and end times. Page changes, the play button, the
 * speed dialog and the player's broadcast state share the start and end fields, so replay always
 * uses the current page's range. The star checkbox follows the current page, and the isSetCheck
 * flag keeps programmatic check changes from writing to the star store. The current page is saved
 * on pause and restored when data loads. After the last page, every page's correct count is
 * computed off the main thread and the report screen is opened.
 */
package com.quaviza.activity.course.c2;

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

import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.constant.KekeConfig;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.dialog.RateDialog;
import com.quaviza.entity.Content;
import com.quaviza.manager.SentenceManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragments report finishing a page through CourseEvent.onNext, which moves to the next page or
 * scores the course.
 */
public class CourseNineGridActivity extends CourseBaseActivity implements CourseNineFragment.CourseEvent {
    HorizontalProgressBarWithNumber mProgressBar;
    TextView mTvTitle;
    ImageView mIvPlay;
    TextView mTvSelect;
    CheckBox mSentenceCollect;
    ImageView mIcNotice;
    ViewPager mVpPager;
    private SimpleBaseFragmentAdapter simpleBaseFragmentAdapter;

    private RateDialog rateDialog;
    private boolean isSetCheck = false;
    NiftyDialogBuilder noticeBuilder;
    /**
     * Holds only non-null contents, so its size can be smaller than the contents list.
     */
    private ArrayList<CourseNineFragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_nine_grid);
        mProgressBar = findViewById(cn.fly.verify.R.id.progress_bar);
        mTvTitle = findViewById(cn.smssdk.gui.R.id.tv_title);
        mIvPlay = findViewById(R.id.iv_play);
        mTvSelect = findViewById(R.id.tv_select);
        mSentenceCollect = findViewById(R.id.sentence_collect);
        mIcNotice = findViewById(R.id.ic_notice);
        mVpPager = findViewById(R.id.vp_pager2);
        // Every id here goes to onClick, which switches on the same ids.
        int[] ids = new int[]{R.id.exit, R.id.iv_play, R.id.tv_select, R.id.ic_notice,R.id.check_error};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        mSentenceCollect.setOnCheckedChangeListener((buttonView, isChecked) -> OnCheckedChanged(isChecked));
        mVpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CourseNineGridActivity.this.onPageSelected(position);
            }
        });
        initView();
        // Views are bound by now, so the null check in loadArticleSuccess passes and the pages are
        // built at once.
        loadArticleSuccess();
        try {
            registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stores a pass record with value 0 each time the screen opens.
        CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private BroadcastReceiver musicPlayBroadcast = new SimplePlayStateReceiver() {
        @Override
        public void onPlayIdStateChange(int state, String mId, Context context, Intent intent) {
            super.onPlayIdStateChange(state, mId, context, intent);
            // The player broadcasts for any track, so states for other ids are ignored; the id is
            // compared as a string.
            if (!TextUtils.equals(mId, String.valueOf(mArticleId))) {
                return;
            }
            switch (state) {
                case -2: {
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    return;
                }

                case 3:
                case 6:
                    if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mIvPlay.getDrawable()).stop();
                    }
                    break;
                case 2:
                    // The speed dialog stays disabled from initView until the player reports state
                    // 2 for this article.
                    rateDialog.setEnabled(true);
                    if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mIvPlay.getDrawable()).start();
                    }
                    break;
                case 2019:
                    closeProgressDialog();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast);
            // Setting the field to null lets the check above skip a second unregister.
            musicPlayBroadcast = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current page index, which processData reads back through queryCourseRecord to
        // resume there.
        CourseDaoManager.getInstance().insertCourseRecord(mArticleId, courseType, mVpPager.getCurrentItem());
    }


    private void initView() {
        this.simpleBaseFragmentAdapter = new SimpleBaseFragmentAdapter(this.getSupportFragmentManager());
        this.mVpPager.setAdapter(this.simpleBaseFragmentAdapter);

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
                    // The speed label index comes from integer division, so progress 25 gives (25
                    // - 5) / 10 = 2, and progress 0 gives -5 / 10 = 0. An index past the array end
                    // throws, is caught, and leaves the label unchanged.
                    mTvSelect.setText(KekeConfig.AUDIO_SPEED_STR[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void processData() {
        // With no contents, no pages are built, fragmentList stays null and the progress bar keeps
        // its old maximum.
        if (mArticleDetailsT34 == null||mArticleDetailsT34.contents == null||mArticleDetailsT34.contents.isEmpty()) {
            return;
        }
        //初始化第一个句子的收藏状态
        isSetCheck = true;
        boolean b = SentenceStarDbManager.getInstance().sentenceIsStar(mArticleId, mArticleDetailsT34.contents.get(0).id + "") == 1;
        mSentenceCollect.setChecked(b);
        isSetCheck = false;

        // 绑定播放数据
        fragmentList = new ArrayList<>();
        for (int i = 0; i < mArticleDetailsT34.contents.size(); i++) {
            Content content = mArticleDetailsT34.contents.get(i);
            if (content != null) {
                // The second argument is true only for the last position in contents, not in
                // fragmentList.
                CourseNineFragment item = CourseNineFragment.newInstance(content,i==mArticleDetailsT34.contents.size()-1);
                fragmentList.add(item);
            }
        }
        this.simpleBaseFragmentAdapter.bindData(true, fragmentList);
        // The bar counts pages from 1, so with 9 pages the first shows 1 of 9 and the last 9 of 9.
        this.mProgressBar.setMax(fragmentList.size());
        if(!fragmentList.isEmpty()) {
            try {
                start = mArticleDetailsT34.contents.get(0).millisecond;
                end = mArticleDetailsT34.contents.get(0).endMillisecond;
            } catch (Exception e) {
                e.printStackTrace();
            }
            int index = CourseDaoManager.getInstance().queryCourseRecord(mArticleId,courseType);
            // Moving to a saved index above 0 fires onPageSelected, which sets progress and plays.
            // Page 0 is already current, so no page event fires, and progress and playback are
            // started here instead.
            if(index>0){
                mVpPager.setCurrentItem(index,false);
            }else{
                this.mProgressBar.setProgress(1);
                playConvert(start, end);
            }
        }
    }


    long start, end;

    /**
     * Prepares this article's audio only when the player holds another track, then plays the range
     * from start to end. Exceptions are printed and swallowed, so a failed play leaves the screen
     * as it was.
     */
    private void playConvert(long start, long end) {
        try {
            String curId = app.player.getCurMusicId();
            if (!mArticleId.equals(curId)) {
                prepareMusic();
            }
            app.player.playAB(mArticleId, start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //页面切换
    void onPageSelected(int i) {
        try {
            start = mArticleDetailsT34.contents.get(i).millisecond;
            end = mArticleDetailsT34.contents.get(i).endMillisecond;
            //最后一句 赋值  开始时间 到结束时间
            if (i == simpleBaseFragmentAdapter.getCount() - 1)
                end = app.player.duration() > start ? app.player.duration() : end;
            //设置进度
            this.mProgressBar.setProgress(i + 1);
            // Pausing first stops the previous page's range before playConvert starts the new one.
            app.player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        playConvert(start, end);
        // The star state is read for the new page under the flag, so showing it does not star or
        // unstar anything.
        isSetCheck = true;
        boolean b = SentenceStarDbManager.getInstance().sentenceIsStar(mArticleId, mArticleDetailsT34.contents.get(i).id + "") == 1;
        this.mSentenceCollect.setChecked(b);
        isSetCheck = false;
    }

    void OnCheckedChanged(boolean isChecked) {
        if (isSetCheck) return;
        int index = mVpPager.getCurrentItem();
        // Uses the pager index straight into contents, so the starred item is the content at the
        // current page position.
        Content content = mArticleDetailsT34.contents.get(index);
        if (isChecked) {
            // Checking stars the sentence with its row number and the article's category id, and
            // unchecking removes the star by article and content id.
            SentenceManager.starSentence(content.id + "", mArticleId, content.rownum, mArticleDetailsT34.catid + "");
        } else {
            SentenceManager.unStarSentence(mArticleId, content.id);
        }
    }

    @Override
    protected void loadArticleSuccess() {
        // Skips building pages until onCreate has bound the views.
        if (mProgressBar == null) return;
        processData();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit:
                closeExit();
                break;
            case R.id.check_error:
                showCheckErrorDialog();
                break;
            case R.id.iv_play:
                try {
                    // Only a playing state for this article pauses. Any other state replays the
                    // current page's range from its start.
                    if (app.player.getPlayState() == 2 && mArticleId.equals(app.player.getCurMusicId())) {
                        app.player.pause();
                    } else if (app.player.getPlayState() == 3 && mArticleId.equals(app.player.getCurMusicId())) {
                        playConvert(start, end);
                    } else {
                        playConvert(start, end);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ic_notice:
                showNotice();
                break;
            case R.id.tv_select:
                // The dialog is refreshed before each show so it reflects the current rate.
                if (rateDialog == null) return;
                rateDialog.refreshRate();
                rateDialog.show();
                break;
        }
    }

    private void showNotice() {
        // The dialog is built once and reused, so later taps only show it again.
        if (noticeBuilder == null) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View view = View.inflate(context, R.layout.dialog_course_guide_nine_grid, null);
            WindowManager.LayoutParams lp = noticeBuilder.getWindow()
                    .getAttributes();
            lp.alpha = 1.0f;
            // A dim amount of 0 leaves the screen behind the guide undimmed, and alpha 1.0 keeps
            // the dialog fully opaque.
            lp.dimAmount = 0.0f;
            noticeBuilder.getWindow().setAttributes(lp);
            noticeBuilder.withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(view, context)
                    .show();
        } else {
            noticeBuilder.show();
        }
    }

    @Override
    protected int getPagerIndex() {
        // Gives the base class the current page index.
        return mVpPager.getCurrentItem();
    }



    @Override
    protected int getCourseType(){
        // Always reports 1 as this screen's course type.
        return 1;
    }

    @Override
    public void onNext() {
        toPager();
    }

    private void toPager() {
        // With 9 pages, indexes 0 to 7 advance by one, and index 8 starts scoring instead.
        if (mVpPager.getCurrentItem() < fragmentList.size() - 1) {
            mVpPager.setCurrentItem(mVpPager.getCurrentItem() + 1);
        } else {
            calculateScore();
        }
    }

    private void calculateScore() {
        Observable
                .create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        // Counting runs on a computation thread, so the main thread is not blocked
                        // while each page computes its correct count.
                        for (CourseNineFragment fragment:fragmentList){
                            fragment.calculateCorrectNum();
                        }
                        // One null item is emitted only to signal that all pages are counted;
                        // onCompleted is never called.
                        subscriber.onNext(null);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Elapsed milliseconds since usedTime are truncated to whole seconds, so
                        // 95400 ms gives 95.
                        int seconds = (int) ((System.currentTimeMillis() - CourseNineGridActivity.this.usedTime) / 1000);
                        // The time is read before resetTime, so the value reported is the time up
                        // to now.
                        resetTime();
                        CourseDaoManager.getInstance().insertCourseTime(mArticleId, courseType, seconds);
                        launchReport(getThis(), mArticleId, mArticleDetailsT34, seconds, courseType);
                        // The screen closes after the time is stored and the report is launched.
                        CourseNineGridActivity.this.finish(false);
                    }
                });


    }
}
