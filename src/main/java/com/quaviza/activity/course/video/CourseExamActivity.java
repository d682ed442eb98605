/*
 * Runs a video course exam: one player sits above a ViewPager with one fragment per sentence, and
 * changing pages plays that sentence's clip section. Article data comes from the local course
 * store on a computation thread and falls back to the network when none is stored. Sentences are
 * filtered, fragments are built, and the saved page is restored. CourseEvent.onNext moves through
 * the pages. After the last page, each fragment counts its correct answers, the elapsed seconds
 * are saved, and the report screen opens. Pausing saves the current page, the article results and
 * the recording state.
 */
package com.quaviza.activity.course.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.MediaOralBaseActivity;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.course.video.fragment.VideoCourseBaseFragment;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.animation.ZoomOutPageTransformer;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.utils.OralManager;
import com.velviria.R;
import com.media.video.jplayer.JVPController;
import com.media.video.jplayer.JVPEController;
import com.media.video.jplayer.plugin.PluginEGroup;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.plugin.group.PortraitPG;
import com.media.video.jplayer.view.JVideoView;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * courseType picks the sentence filter, the recording path and the keyboard behaviour. Types 3 and
 * 5 also set up recording, and type 2 toggles the soft keyboard on each page.
 */
public class CourseExamActivity extends MediaOralBaseActivity implements CourseEvent, JVPController.Callback, PortraitPG.Callback, LandscapePG.Callback, ViewPager.OnPageChangeListener {
    private String articleId;
    private int courseType;
    ViewPager mViewPager;
    SimpleBaseFragmentAdapter adapter;
    ArrayList<VideoCourseBaseFragment> fragmentList;
    private JVideoView jVideoView;
    ArticleDetailsT34 articleDetailsT34;
    private JVPEController jController;
    /**
     * Set once the video source has been loaded, so later pages only seek within the same video.
     */
    boolean isPlayed;
    private TextView timeTv;
    private ProgressBar timeProgress;
    /**
     * Wall-clock start of the exam, used to report the elapsed seconds when scoring.
     */
    protected long startTime;

    /**
     * The bundle should carry the "articleId" and "type" keys that onCreate reads.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CourseExamActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launch(Context context, String articleId, int courseType) {
        Intent intent = new Intent(context, CourseExamActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("type", courseType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_exam);
        mViewPager = findViewById(R.id.viewPager);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        articleId = getIntent().getStringExtra("articleId");
        courseType = getIntent().getIntExtra("type", 0);
        jVideoView = findViewById(R.id.jv_view);
        timeTv = findViewById(R.id.jv_controller_time_tv);
        timeProgress = findViewById(R.id.jv_progress);
        // The bar runs in thousandths, which matches the clamp in courseExamPG.updatePlayProgress
        // and the secondary progress in onPageSelected.
        timeProgress.setMax(1000);
        initView_Video();
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        startTime = System.currentTimeMillis();
        getArticleData();
        CourseDaoManager.getInstance().insertCoursePass(articleId, courseType, 0);
        if (courseType == 3 || courseType == 5)
            initRecord();
    }

    @Override
    protected String getSoundParentPath() {
        // Type 3 records under the repeat directory and every other type under the advanced one.
        // Both paths end in userId/articleId/.
        if (courseType == 3)
            return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getVideoRepeatPath(), userId, articleId);
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getVideoRepeatAdvancedPath(), userId, articleId);
    }

    public void enterListenWrite() {
        fragmentList = new ArrayList<>();
        // Null contents get no fragment, but i is still passed as the content's index, along with
        // the full list size.
        for (int i = 0; i < articleDetailsT34.contents.size(); i++) {
            final Content content = articleDetailsT34.contents.get(i);
            if (content == null) {
                continue;
            }
            VideoCourseBaseFragment instance = VideoCourseBaseFragment.getInstance(content, i, articleDetailsT34.contents.size(), courseType, articleId);
            fragmentList.add(instance);
        }
        adapter.bindData(true, fragmentList);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (jController != null) {
            jController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (jController != null) {
            jController.onPause();
        }
        // The saved page is read back by parserData the next time this article and type are
        // opened.
        CourseDaoManager.getInstance().insertCourseRecord(articleId, courseType, mViewPager.getCurrentItem());
        if (courseType != 0) {
            if (articleDetailsT34 != null)
                CourseDaoManager.getInstance().insertArticleResult(articleId, courseType, articleDetailsT34);
        }
        OralManager.getInstance().cancelRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jController != null) {
            jController.onDestroy();
        }
    }

    public void initView_Video() {
        courseExamPG pluginGroup = new courseExamPG();
        jController = new JVPEController(pluginGroup);
        jVideoView.setMediaController(jController);
    }

    @Override
    public void onCurPlayVIDChanged(Object mVid) {

    }

    @Override
    public void onDisposeOtherView(boolean isFullScreen) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (articleDetailsT34 == null)
            return;
        if (articleDetailsT34.contents == null)
            return;
        if (articleDetailsT34.contents.size() <= position)
            return;
        // Only the first selection loads the video, through play(). After that, each page seeks to
        // its own section.
        Content content = articleDetailsT34.contents.get(position);
        play();
        if (content.millisecond == 0) {
            jController.playBySection(-2, content.endMillisecond, 1);
        } else {
            jController.playBySection(content.millisecond, content.endMillisecond, 1);
        }
        // Secondary progress is in thousandths of the duration: end 30000 of a 120000 ms video
        // gives 250. The product is long, so end times past 2147484 ms do not overflow, and a zero
        // duration throws ArithmeticException.
        timeProgress.setSecondaryProgress((int) (content.endMillisecond * 1000L / jVideoView.getDuration()));
        if (courseType == 2) {
            // The Handler is created here on the main thread, so the keyboard toggle runs on the
            // UI thread 200 ms later.
            new Handler().postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //强制自动显示/隐藏软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 200L);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void getArticleData() {
        Observable
                .create((Observable.OnSubscribe<ArticleDetailsT34>) subscriber -> {
                    // A stored result is used first. A null result sends onNext to the network
                    // fetch.
                    ArticleDetailsT34 result = CourseDaoManager.getInstance().queryArticleResult(articleId, courseType);
                    if (result != null) {
                        filterSentences();
                    }
                    subscriber.onNext(result);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArticleDetailsT34>() {
                    @Override
                    public void onNext(ArticleDetailsT34 articleDetailsT34) {
                        if (articleDetailsT34 == null) {
                            getArticleDetailsInNet();
                        } else {
                            CourseExamActivity.this.articleDetailsT34 = articleDetailsT34;
                            parserData();
                        }
                    }
                });
    }

    private void getArticleDetailsInNet() {
        ArticleManager.getArticleDetailsT34(articleId, new SimpleSubscriber<ArticleDetailsT34>() {
            @Override
            public void onNext(ArticleDetailsT34 articleDetailsT34) {
                CourseExamActivity.this.articleDetailsT34 = articleDetailsT34;
                if (articleDetailsT34 == null || articleDetailsT34.contents == null) {
                    return;
                }
                filterSentences();
                parserData();
            }
        });
    }

    /**
     * Fragments must exist before the page is restored, because restoring the page triggers
     * playback for that content.
     */
    private void parserData() {
        enterListenWrite();
        int page = CourseDaoManager.getInstance().queryCourseRecord(articleId, courseType);
        if (page > 0) {
            // setCurrentItem fires onPageSelected for the restored page. The pager reports no
            // selection for the page it starts on, so page 0 is started directly.
            mViewPager.setCurrentItem(page, true);
        } else {
            onPageSelected(0);
        }
    }


    /**
     * Drops sentences whose English text has too few words, more than 100 words, or too many
     * characters. The default minimum is 3 words and the default maximum is 1000 characters. Types
     * 3 and 5 use 2 words and 180 characters, and type 0 is left unfiltered.
     */
    public void filterSentences() {
        if (courseType == 0)
            return;
        int minWordNum = 3;
        int maxLength = 1000;
        if (courseType == 3 || courseType == 5) {
            minWordNum = 2;
            maxLength = 180;
        }
        if (articleDetailsT34 == null || articleDetailsT34.contents == null)
            return;
        // The loop walks backwards, so removing an index never shifts entries that have not been
        // checked yet.
        for (int i = articleDetailsT34.contents.size() - 1; i >= 0; i--) {
            Content content = articleDetailsT34.contents.get(i);
            if (content == null)
                continue;
            // rownum keeps the sentence's position before any removals.
            content.rownum = i;
            // Words are counted by splitting on single spaces. "Hello there" counts as 2, so the
            // default filter removes it while types 3 and 5 keep it.
            int wordNum = content.en.split(" ").length;
            int length = content.en.length();
            if (wordNum < minWordNum || wordNum > 100 || length > maxLength) {
                articleDetailsT34.contents.remove(i);
            }
        }
    }

    public void play() {
        if (jController == null || isPlayed) {
            return;
        }
        // A downloaded local file is used before the first path extracted from playurl.
        String localPath = DownloadDbAdapter.getInstance().getMp3FilePath(articleId);
        if (!TextUtils.isEmpty(localPath)) {
            jController.playVideo(localPath);
        } else {
            jController.playVideo(ArticleManager.extractPath(articleDetailsT34.playurl, 0));
        }
        isPlayed = true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_goback) {
            finish();

        }
    }

    @Override
    public void onNext() {
        // Every page except the last advances by one. On the last page, scoring starts.
        if (mViewPager.getCurrentItem() < fragmentList.size() - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else {
            calculateScore();
        }
    }

    @Override
    public void play(int millisecond, int endMillisecond) {
        if (jController != null) {
            jController.playBySection(millisecond, endMillisecond, 1);
        }
    }

    private void calculateScore() {
        Observable.create(subscriber -> {
            for (VideoCourseBaseFragment baseFragment : fragmentList) {
                if (baseFragment == null)
                    continue;
                baseFragment.calculateCorrectNum();
            }
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Whole seconds are truncated: 95400 ms gives 95.
                        int time = (int) ((System.currentTimeMillis() - startTime) / 1000);
                        CourseDaoManager.getInstance().insertCourseTime(articleId, courseType, time);
                        CourseBaseActivity.launchReport(getThis(), articleId, articleDetailsT34, time, courseType, 0,true);
                        finish(false);
                    }
                });
    }

    class courseExamPG extends PluginEGroup {

        @Override
        public boolean updatePlayProgress(int curPlayMillisecond, int maxPlayMillisecond) {
            // Values are clamped to 0..1000 to fit the bar's maximum. For example, 1200 shows a
            // full bar and -5 shows an empty one.
            if (curPlayMillisecond < 0) {
                curPlayMillisecond = 0;
            }
            if (curPlayMillisecond > 1000) {
                curPlayMillisecond = 1000;
            }
            timeProgress.setProgress(curPlayMillisecond);
            return true;
        }

        @Override
        public boolean updatePlayTime(String curPlayTime, String maxPlayTime) {
            // The player supplies both strings already formatted, and they are shown as
            // "current/total".
            timeTv.setText(String.format("%s/%s", curPlayTime, maxPlayTime));
            return true;
        }

        @Override
        public boolean disposePlayState(int playState) {
            // state 3 starts the progress update message (1), state 4 stops it
            switch (playState) {
                case 3:
                    jController.mHandler.sendEmptyMessage(1);
                    break;
                case 4:
                    jController.mHandler.removeMessages(1);
                    break;
            }
            // Other states are ignored but still reported as handled.
            return true;
        }

    }
}
