/*
 * Serves as the base screen for the course practice steps. Static launchers open each step, but
 * launchCheck redirects to the report screen once CourseDaoManager records that step as passed.
 * onCreate reads the subclass's course type, pauses the player and resumes the elapsed-time clock.
 * It takes the article from the intent, the local store or the network (computing sentence times
 * and filtering sentences), and then calls loadArticleSuccess. onPause stores the elapsed time and
 * the article result for the next visit. The remaining helpers load the media queue, confirm exit
 * and submit content-error reports.
 */
package com.quaviza.activity.course;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.quaviza.BaseApplication;
import com.quaviza.activity.MediaOralBaseActivity;
import com.quaviza.activity.conversations.SessionRepeatActivity;
import com.quaviza.activity.course.c1.CoursePracticePassActivity;
import com.quaviza.activity.course.c1.CoursePracticePassRecordActivity;
import com.quaviza.activity.course.c2.CourseNineGridActivity;
import com.quaviza.activity.course.c3.CourseSentenceListenWriteActivity;
import com.quaviza.activity.course.c4.CourseRepeatDetailActivity;
import com.quaviza.activity.course.result.CourseReportActivity;
import com.quaviza.activity.course.result.CourseResultActivity;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.DialogManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.HttpRequestUtil;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CourseBaseActivity extends MediaOralBaseActivity {
    /**
     * Filled from the intent extra, the local store or the network, and saved by onPause.
     */
    protected ArticleDetailsT34 mArticleDetailsT34;
    protected String mArticleId;
    protected int courseType = 0;
    /**
     * Holds a start timestamp in milliseconds, shifted back by previously stored time, so the
     * current time minus usedTime is the total time spent; resetTime sets it to 0, which stops
     * onPause from saving time.
     */
    protected long usedTime;
    private ArrayList<Channel> childrenList;
    private boolean isCourseResult;

    /**
     * Kept so DialogManager can reuse the same dialog across calls; the click handler reads its
     * fields.
     */
    AlertDialog ad_content_correct;

    public static void launch1First(Context context, String articleId) {
        Intent intent = new Intent(context, CoursePracticePassActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * Unlike the other launchers, this passes the loaded article and recordList and runs no pass
     * check.
     */
    public static void launch1Second(Context context, String articleId, ArticleDetailsT34 articleDetailsT34, ArrayList<Integer> recordList) {
        Intent intent = new Intent(context, CoursePracticePassRecordActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("articleDetailsT34", articleDetailsT34);
        intent.putIntegerArrayListExtra("recordList", recordList);
        context.startActivity(intent);
    }

    public static void launch2First(Context context, String articleId) {
        if (!launchCheck(context, articleId, 1)) return;
        Intent intent = new Intent(context, CourseNineGridActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    public static void launch3First(Context context, String articleId) {
        if (!launchCheck(context, articleId, 2)) return;
        Intent intent = new Intent(context, CourseSentenceListenWriteActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    public static void launch4First(Context context, String articleId) {
        if (!launchCheck(context, articleId, 3)) return;
        Intent intent = new Intent(context, CourseRepeatDetailActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    public static void launch5First(Context context, String articleId) {
        if (!launchCheck(context, articleId, 5)) return;
        Intent intent = new Intent(context, SessionRepeatActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * Returns true when the step has no recorded pass, so the caller goes on to open it. Otherwise
     * it opens the pass screen (item 0) or the report (items 1, 2, 3, 5) and returns false. For
     * example, launch3First with step 2 already passed opens the report with courseType 2.
     */
    public static boolean launchCheck(Context context, String articleId, int currentItem) {
        int exist = CourseDaoManager.getInstance().queryCoursePass(articleId, currentItem);
        if (exist <= 0) {
            return true;
        } else {
            switch (currentItem) {
                case 0:
                    launch1First(context, articleId);
                    break;
                case 1:
                case 2:
                case 3:
                case 5:
                    launchReportDisplay(context, articleId, currentItem);
                    break;
            }
            return false;
        }
    }

    /**
     * Both shorter overloads default isSession to 0 and isVideo to false.
     */
    public static void launchReport(Context context, String articleId,
                                    ArticleDetailsT34 data, int usedTime, int courseType) {
        launchReport(context, articleId, data, usedTime, courseType, 0, false);
    }

    public static void launchReport(Context context, String articleId,
                                    ArticleDetailsT34 data, int usedTime, int courseType, int isSession) {
        launchReport(context, articleId, data, usedTime, courseType, isSession, false);
    }

    public static void launchReport(Context context, String articleId,
                                    ArticleDetailsT34 data, int usedTime, int courseType, int isSession, boolean isVideo) {
        Intent intent = new Intent(context, CourseReportActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("articleDetailsT34", data);
        intent.putExtra("executionTime", usedTime);
        intent.putExtra("courseType", courseType);
        intent.putExtra("isSession", isSession);
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }

    /**
     * Unlike launchReport, this omits articleDetailsT34 and executionTime, so only identifiers and
     * flags reach the report screen.
     */
    public static void launchReportDisplay(Context context, String articleId, int courseType, int isSession, boolean isVideo) {
        Intent intent = new Intent(context, CourseReportActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("isSession", isSession);
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }

    public static void launchReportDisplay(Context context, String articleId, int courseType, int isSession) {
        launchReportDisplay(context, articleId, courseType, isSession, false);
    }

    public static void launchReportDisplay(Context context, String articleId, int courseType) {
        launchReportDisplay(context, articleId, courseType, 0, false);
    }

    /**
     * Sets isCourseResult so that onCreate skips article loading and calls loadArticleSuccess
     * directly.
     */
    public static void launchResult(Context context, String articleId, int courseType) {
        Intent intent = new Intent(context, CourseResultActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("isCourseResult", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the stored time, the local query and the sentence filtering all
        // depend on courseType.
        courseType = getCourseType();
        app.player.pause();
        usedTime = System.currentTimeMillis();
        Intent intent = getIntent();
        mArticleDetailsT34 = intent.getParcelableExtra("articleDetailsT34");
        mArticleId = intent.getStringExtra("articleId");
        isCourseResult = intent.getBooleanExtra("isCourseResult", false);
        // Resumes the clock: with 30000 ms stored, usedTime moves 30 seconds earlier, so the time
        // saved next includes the earlier session.
        long time = CourseTimeConfig.getInstance().getTime(mArticleId, courseType);
        if (time > 0) {
            usedTime -= time;
        }
        // Loads only when no article was passed; in result mode loadArticleSuccess runs even if
        // the article is null.
        if (mArticleDetailsT34 == null && !isCourseResult) {
            loadArticleData();
        } else {
            loadArticleSuccess();
        }
    }

    private void loadArticleData() {
        //本地加载
        Observable.create((Subscriber<? super ArticleDetailsT34> subscriber) -> {
            ArticleDetailsT34 data = CourseDaoManager.getInstance().queryArticleResult(mArticleId, courseType);
            if (data != null) {
                filterSentences();
            }
            subscriber.onNext(data);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArticleDetailsT34>() {
                    @Override
                    public void onNext(ArticleDetailsT34 data) {
                        if (data == null) {
                            getArticleDetailsInNet();
                            return;
                        }
                        mArticleDetailsT34 = data;
                        loadArticleSuccess();
                    }
                });
    }

    private void getArticleDetailsInNet() {
        if (isCourseResult) {
            loadArticleSuccess();
            return;
        }
        //网络加载
        ArticleManager.getArticleDetailsT34(mArticleId, new SimpleSubscriber<ArticleDetailsT34>() {
            @Override
            public void onNext(ArticleDetailsT34 data) {
                mArticleDetailsT34 = data;
                calculateMillisecond();
                filterSentences();
                loadArticleSuccess();
            }
        });
    }

    protected abstract void loadArticleSuccess();

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Saves only when a course type is set and an article exists; time is skipped after
            // resetTime. Any exception is logged so that pausing continues.
            if (courseType != 0 && mArticleDetailsT34 != null) {
                if (usedTime > 0)
                    CourseTimeConfig.getInstance().putTime(mArticleId, courseType, System.currentTimeMillis() - usedTime);
                CourseDaoManager.getInstance().insertArticleResult(mArticleId, courseType, mArticleDetailsT34);
            }
            app.player.pause();
        } catch (Exception e) {
            LogUtils.d("----->spoken pass exe:" + e);
        }
    }

    /**
     * Clears both the in-memory start time and the stored time for this article and course type.
     */
    protected void resetTime() {
        usedTime = 0;
        CourseTimeConfig.getInstance().clearTime(mArticleId, courseType);
    }

    private void stopAndRelease() {
        try {
            app.player.stopAndRelease();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes sentences whose word count or length falls outside the limits for the course type.
     * Iterating backwards keeps indices valid while removing, and rownum records each sentence's
     * index before any removal. Words are counted by splitting on single spaces. For course type
     * 3, "Hi there" has 2 words and is kept, while any sentence over 180 characters is dropped.
     * Every type also drops sentences of more than 100 words, and types other than 1, 2, 3 and 5
     * keep the defaults of 3 words and 1000 characters.
     */
    public void filterSentences() {
        if (courseType == 0) return;
        int minimumNumberOfWords = 3;
        int maximumNumberOfWords = 1000;

        switch (courseType) {
            case 1:
            case 2:
                minimumNumberOfWords = 3;
                maximumNumberOfWords = 1000;
                break;
            case 3:
            case 5:
                minimumNumberOfWords = 2;
                maximumNumberOfWords = 180;
                break;
        }

        if (mArticleDetailsT34 != null && mArticleDetailsT34.contents != null && !mArticleDetailsT34.contents.isEmpty()) {
            for (int i = mArticleDetailsT34.contents.size() - 1; i >= 0; i--) {
                Content content = mArticleDetailsT34.contents.get(i);
                if (content == null) continue;
                content.rownum = i;
                int numberOfWords = content.en.split(" ").length;
                int numberOfCharacters = content.en.length();
                if (numberOfWords < minimumNumberOfWords || numberOfWords > 100 || numberOfCharacters > maximumNumberOfWords) {
                    mArticleDetailsT34.contents.remove(i);
                }
            }
        }
    }

    /**
     * Walks backwards so each following sentence's millisecond is already set before it is copied
     * as the current sentence's endMillisecond; the last sentence gets -3.
     */
    protected void calculateMillisecond() {
        if (mArticleDetailsT34 != null && mArticleDetailsT34.contents != null) {
            for (int i = mArticleDetailsT34.contents.size() - 1; i >= 0; i--) {
                Content content = mArticleDetailsT34.contents.get(i);
                if (content != null) {
                    content.millisecond = content.getTimeInMillis();
                    if (i < mArticleDetailsT34.contents.size() - 1) {
                        content.endMillisecond = mArticleDetailsT34.contents.get(i + 1).millisecond;
                    } else {
                        content.endMillisecond = -3;
                    }
                }
            }
        }
    }

    /**
     * The single-channel queue is built once from the article, which must already be loaded on the
     * first call, and is then reused on later calls.
     */
    public void prepareMusic() {
        if (childrenList == null || childrenList.size() <= 0) {
            Channel channel = new Channel();
            channel.news_id = mArticleId;
            channel.download = mArticleDetailsT34.mp3;
            channel.type = mArticleDetailsT34.type;
            channel.title = mArticleDetailsT34.title;
            channel.denyNotification = true;
            childrenList = new ArrayList<>();
            childrenList.add(channel);
        }
        BaseApplication.getInstance().player.getMediaQueue().update(childrenList);
    }

    /**
     * Subclasses may override this; the value is sent as the number parameter of the error report.
     */
    protected int getPagerIndex() {
        return 0;
    }

    //退出练习
    protected void closeExit() {
        // Asks for confirmation before finishing the activity.
        new com.quaviza.dialog.AlertDialog(this).builder()
                .setMsg("确定退出训练？")
                .setNegativeButton("", null)
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    /**
     * Reads the free text (a default string replaces an empty entry) and maps the checked radio
     * button to type 1 to 3, or 0 when none matches. It builds the report request with URL-encoded
     * values, dismisses the dialog, sends the request and shows the success tip without waiting
     * for a response.
     */
    protected void showCheckErrorDialog() {
        ad_content_correct = DialogManager.adContentCorrect(this, ad_content_correct, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = ((EditText) ad_content_correct.findViewById(R.id.et_chose4)).getText().toString();
                if (TextUtils.isEmpty(s)) {
                    s = "用户未填写";
                }
                int i = ((RadioGroup) ad_content_correct.findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
                int type = 0;
                switch (i) {
                    case R.id.rb_chose1:
                        type = 1;
                        break;
                    case R.id.rb_chose2:
                        type = 2;
                        break;
                    case R.id.rb_chose3:
                        type = 3;
                        break;
                }
                String username = SPUtil.get("set_user_name", "可粉");
                String url = String.format(Locale.getDefault(), "http://api.example/comment/correct.php?newsid=%s&url=%s&userid=%s&username=%s&reason=%s&type=%d", mArticleId, Uri.encode(mArticleDetailsT34.shareurl), userId, Uri.encode(username), Uri.encode(s), type);
                url = url + String.format(Locale.getDefault(), "&number=%d&classtype=1", getPagerIndex());
                ad_content_correct.dismiss();
                HttpRequestUtil.goUrl(url);
                showTips(R.drawable.tips_success, "您的纠错提交成功！");
            }
        });
    }

    /**
     * Called at the start of onCreate; a value of 0 disables sentence filtering and the saving in
     * onPause.
     */
    protected abstract int getCourseType();
}
