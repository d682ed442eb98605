/*
 * Base for activities that practise an article sentence by sentence. loadArticleData first tries
 * the stored copy for this article and course type, then falls back to the network. It fills
 * mArticleDetailsT34 and calls the subclass's loadArticleSuccess on the main thread. On pause, the
 * time since startTime and the current article state are saved under the same article id and
 * course type. resetTime clears that time, and prepareMusic queues the article's audio once the
 * article is loaded.
 */
package com.quaviza.activity.conversations;

import android.os.Bundle;

import com.quaviza.BaseApplication;
import com.quaviza.activity.MediaOralBaseActivity;
import com.quaviza.activity.course.CourseTimeConfig;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.manager.ArticleManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class RepeatBaseActivity extends MediaOralBaseActivity {

    public static final int RECORD_AUDIO_REQ_CODE = 11;
    protected String mArticleId;
    /**
     * Replaced in onCreate by the subclass's getCourseType.
     */
    protected int courseType = 4;
    protected ArticleDetailsT34 mArticleDetailsT34;
    /**
     * 开始时间
     */
    protected long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops any player left from an earlier screen. getCourseType runs inside the base
        // onCreate, before the subclass's own onCreate body, so it must not rely on anything that
        // body sets up.
        stopAndRelease();
        courseType = getCourseType();
        this.mArticleId = getIntent().getStringExtra("articleId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAndRelease();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Nothing is saved when courseType is 0 or before an article is loaded. A startTime of
            // 0 means no timing is running; otherwise the elapsed time is stored, for example 1000
            // when startTime was one second ago. Any exception is only logged.
            if (courseType != 0 && this.mArticleDetailsT34 != null) {
                //存储闯关时间
                if (startTime > 0) {
                    long time = System.currentTimeMillis() - startTime;
                    CourseTimeConfig.getInstance().putTime(mArticleId, (courseType), time);
                }
                CourseDaoManager.getInstance().insertArticleResult(mArticleId, (courseType), mArticleDetailsT34);
            }
            app.player.pause();
        } catch (Exception e) {
            LogUtil.d("----->spoken pass exe:" + e);
        }
    }

    protected abstract void loadArticleSuccess();

    protected abstract int getCourseType();


    /**
     * Clears both the in-memory start and the stored time for this article and course type.
     */
    protected void resetTime() {
        startTime = 0;
        CourseTimeConfig.getInstance().clearTime(mArticleId, courseType);
    }


    /**
     * Keeps a sentence only if it has 4 to 100 words; with filter false, the loop only assigns
     * rownum.
     */
    public void filterSentences(boolean filter) {
        if (mArticleDetailsT34 != null && mArticleDetailsT34.contents != null) {
            // Walks backwards so a removal never shifts an index not yet visited. rownum is set to
            // the index before any removal, so kept sentences keep their position in the full
            // list. A rownum already set (a cached list, maybe filtered before) is kept.
            for (int i = mArticleDetailsT34.contents.size() - 1; i >= 0; i--) {
                Content content = mArticleDetailsT34.contents.get(i);
                if (content != null) {
                    if (content.rownum == 0) content.rownum = i;
                    // Splitting on single spaces counts an empty token for each extra space, so "a
                    // b" counts as 3 words.
                    int count = content.en.split(" ").length;
                    if (filter && (count < 4 || count > 100)) {
                        mArticleDetailsT34.contents.remove(i);
                    }
                }
            }
        }
    }


    /**
     * The stored copy is read on a new thread and filtered there; the result is handed over on the
     * main thread. The stored copy does not go through calculateMillisecond here.
     */
    protected void loadArticleData(boolean filter) {
        /**
         * 从缓存中读取
         */
        Observable.create((Observable.OnSubscribe<ArticleDetailsT34>) subscriber -> {
            ArticleDetailsT34 articleResult = CourseDaoManager.getInstance().queryArticleResult(mArticleId, courseType);
            if (articleResult != null) {
                mArticleDetailsT34 = articleResult;
                filterSentences(filter);
            }
            // A null result is passed on too, which sends onNext down the network path.
            subscriber.onNext(articleResult);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArticleDetailsT34>() {
                    @Override
                    public void onNext(ArticleDetailsT34 result) {
                        if (result == null) { //缓存中没有，网络读取
                            /**
                             * 网络获取
                             */
                            ArticleManager.getArticleDetailsT34(mArticleId, new SimpleSubscriber<ArticleDetailsT34>() {
                                @Override
                                public void onNext(ArticleDetailsT34 result) {
                                    mArticleDetailsT34 = result;
                                    // Timings are computed before filtering, so each sentence's
                                    // end time comes from the next sentence in the full list, even
                                    // if that sentence is later removed.
                                    calculateMillisecond();
                                    filterSentences(filter);
                                    loadArticleSuccess();
                                }
                            });
                        } else {
                            mArticleDetailsT34 = result;
                            loadArticleSuccess();
                        }
                    }
                });
    }


    private void stopAndRelease() {
        try {
            app.player.stopAndRelease();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks backwards so the next sentence's millisecond is already set when it is read. With
     * starts 0, 2500 and 6000, the ends become 2500, 6000 and -3; -3 marks the last sentence.
     */
    protected void calculateMillisecond() {
        if (mArticleDetailsT34 != null && mArticleDetailsT34.contents != null) {
            for (int i = mArticleDetailsT34.contents.size() - 1; i >= 0; i--) {
                Content content = mArticleDetailsT34.contents.get(i);
                if (content != null) {
                    content.millisecond = content.getTimeInMillis();
                    /**
                     * 设置给一条内容的结束时间
                     */
                    if (i < mArticleDetailsT34.contents.size() - 1) {
                        Content nextContent = mArticleDetailsT34.contents.get(i + 1);
                        content.endMillisecond = nextContent.millisecond;
                    } else {//最后一句
                        content.endMillisecond = -3;
                    }
                }
            }
        }
    }

    /**
     * Built once on the first prepareMusic call; later calls hand the same list to the media queue
     * again.
     */
    private ArrayList<Channel> channels;

    /**
     * The first call needs mArticleDetailsT34 to be loaded, since the channel copies its mp3, type
     * and title.
     */
    public void prepareMusic() {
        if (channels == null) {
            Channel channel = new Channel();
            channel.news_id = mArticleId;
            channel.download = mArticleDetailsT34.mp3;
            channel.type = mArticleDetailsT34.type;
            channel.title = mArticleDetailsT34.title;
            channel.denyNotification = true;
            channels = new ArrayList<>();
            channels.add(channel);
        }
        BaseApplication.getInstance().player.getMediaQueue().update(channels);
    }
}
