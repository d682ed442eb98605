/*
 * Holds the shared pieces for the exam-question screens: fixed menu item lists, question type
 * titles, static helpers that send collect, fetch and score requests through JVolleyUtils, and
 * answer-checking helpers. questionIsRight decides correctness, and getAnswerNoticeSentence uses
 * it to build a coloured feedback sentence. The instance methods release the media player off the
 * main thread, confirm leaving a session, and turn "h:m:s" or "m:s" strings into seconds. MODE
 * names the ways a question set can be opened, and getQuestion uses its ordinal to pick an
 * endpoint.
 */
package com.quaviza.beikao;

import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Chronometer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.MediaBaseActivity;
import com.quaviza.beikao.entity.BeikaoChapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.velviria.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 作用：试题类基类
 * */
public class BeikaoBaseActivity extends MediaBaseActivity {

    // ===========================================================================
    // Constants
    // ===========================================================================
    public static final int COLOR_RIGHT = 0xFF00CC66;           //正确答案
    /**
     * ARGB colours used as span colours: COLOR_RIGHT marks the correct answer and COLOR_ERROR
     * marks the user's wrong reply in getAnswerNoticeSentence.
     */
    public static final int COLOR_ERROR = 0xFFFE0000;           //错误答案

    /**
     * Click ids carried by the MenuTitlesCommon, MenuTitlesError and MenuTitlesExam items, so a
     * handler can act on the id rather than on the item's position.
     */
    public static final int CLICK_CHECK_THEME = 1;
    public static final int CLICK_SHARE = 2;
    public static final int CLICK_COLLECT = 3;
    public static final int CLICK_CHANGE_ERROR = 4;
    public static final int CLICK_CHANGE_TOPIC = 5;

    /**
     * MenuTitles to MenuTitles4 are built without a click id, so their items can only be told
     * apart by position; their order differs from list to list.
     */
    public static final List<MenuPopWindow.MenuItem> MenuTitles = Arrays.asList(
            new MenuPopWindow.MenuItem(R.drawable.sl_collect_blue, "收藏试题"),
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友"),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式"));
    public static final List<MenuPopWindow.MenuItem> MenuTitles2 = Arrays.asList(
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友"),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式"),
            new MenuPopWindow.MenuItem(R.mipmap.ic_change_next_blue, "换一篇"),
            new MenuPopWindow.MenuItem(R.drawable.sl_collect_blue, "收藏试题"));
    public static final List<MenuPopWindow.MenuItem> MenuTitles3 = Arrays.asList(
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友"),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式"));
    public static final List<MenuPopWindow.MenuItem> MenuTitles4 = Arrays.asList(
            new MenuPopWindow.MenuItem(R.mipmap.ic_questions, "取消错题"),
            new MenuPopWindow.MenuItem(R.drawable.sl_collect_blue, "收藏试题"),
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友"),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式"));

    public static final List<MenuPopWindow.MenuItem> MenuTitlesCommon = Arrays.asList(
            new MenuPopWindow.MenuItem(R.drawable.sl_collect_blue, "收藏试题", CLICK_COLLECT),
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友", CLICK_SHARE),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式", CLICK_CHECK_THEME));


    public static final List<MenuPopWindow.MenuItem> MenuTitlesError = Arrays.asList(
            new MenuPopWindow.MenuItem(R.mipmap.ic_questions, "取消错题", CLICK_CHANGE_ERROR),
            new MenuPopWindow.MenuItem(R.drawable.sl_collect_blue, "收藏试题", CLICK_COLLECT),
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友", CLICK_SHARE),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式", CLICK_CHECK_THEME));
    public static final List<MenuPopWindow.MenuItem> MenuTitlesExam = Arrays.asList(
            new MenuPopWindow.MenuItem(R.mipmap.ic_share_blue, "分享给好友", CLICK_SHARE),
            new MenuPopWindow.MenuItem(R.drawable.sl_them_icon, "夜间模式", CLICK_CHECK_THEME),
            new MenuPopWindow.MenuItem(R.mipmap.ic_change_next_blue, "换一篇", CLICK_CHANGE_TOPIC),
            new MenuPopWindow.MenuItem(R.drawable.sl_collect_blue, "收藏试题", CLICK_COLLECT)
    );
    /**
     * Question type titles, looked up by index; entries 0 and 15 both read 未知.
     */
    public static final String[] EXAMTITLES = new String[]{
            "未知",
            "词汇练习",
            "听力",
            "翻译",
            "仔细阅读",
            "完型填空",
            "写作",
            "段落匹配",
            "选词填空",
            "短文听写",
            "听力理解",
            "阅读简答",
            "听力对话",
            "对话填空",
            "挑错",
            "未知",
    };
    /**
     * Endpoint names looked up by MODE ordinal in getQuestion: MODE_EXAM (ordinal 0) gets the
     * first entry, and ordinals 1 to 5 all get the collect-list endpoint.
     */
    public static final String[] QUESTIONS_MODE_URLS = {
            "xueba_getoutsidereadexaminfo",
            "xueba_getpreparecollectexamlist",
            "xueba_getpreparecollectexamlist",
            "xueba_getpreparecollectexamlist",
            "xueba_getpreparecollectexamlist",
            "xueba_getpreparecollectexamlist",
    };

    public BeikaoBaseActivity() {

    }

    // 收藏试题

    /**
     * @param isSelected 是否已经收藏
     * @param itemId     试题选项的id
     */
    public static <T> void collectQuestion(RequestCallBack<T> listener, boolean isSelected, final BeikaoChapter chapter, final int itemId) {
        // Sends the chapter's searchtype, eid and lessonid plus the option id; isSelected picks
        // between the cancel endpoint and the add endpoint, so passing the current collected state
        // toggles it.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("searchtype", chapter.getSearchtype());
        jsonObject.addProperty("eid", chapter.getEid());
        jsonObject.addProperty("lessonid", chapter.getLessonid());
        jsonObject.addProperty("id", itemId);
        JVolleyUtils.getInstance().send(
                isSelected ? "xueba_cancelprepaercollectexam" : "xueba_addprepaercollectexam",
                jsonObject,
                listener);
    }

    /**
     * Posts the same three chapter fields as collectQuestion, but without an item id, to the
     * endpoint chosen by the mode's ordinal.
     */
    public static <T> void getQuestion(MODE mode, BeikaoChapter chapter, RequestCallBack<T> listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("searchtype", chapter.getSearchtype());
        jsonObject.addProperty("eid", chapter.getEid());
        jsonObject.addProperty("lessonid", chapter.getLessonid());
        JVolleyUtils.getInstance().send(
                QUESTIONS_MODE_URLS[mode.ordinal()],
                jsonObject,
                listener);
    }

    /**
     * The caller's log_list element is sent as is under a single "log_list" key, with no other
     * fields.
     */
    public static <T> void submitScore(JsonElement log_list, RequestCallBack<T> listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("log_list", log_list);
        JVolleyUtils.getInstance().send("xueba_setexampreparetestlog", jsonObject, listener);
    }

    /*
     * 已知标准答案，判断用户答案，生成正确答案提示信息
     * 提示用户回答正确或错误
     * */
    public static SpannableStringBuilder getAnswerNoticeSentence(String mReply, String mAnswer) {
        // Each branch colours only the first occurrence of the answer or reply text in the whole
        // sentence. For example, answer "B" and reply "C" give "正确答案:B,你的答案:C,回答错误.", with B green
        // and C red; an empty answer skips its span.
        SpannableStringBuilder builder;
        if (questionIsRight(mAnswer, mReply)) {//正确
            builder = new SpannableStringBuilder(String.format("正确答案:%s,回答正确.", mAnswer));
            if (!TextUtils.isEmpty(mAnswer)) {
                builder.setSpan(new ForegroundColorSpan(COLOR_RIGHT), builder.toString().indexOf(mAnswer), builder.toString().indexOf(mAnswer) + mAnswer.length(), 0);
            }
        } else {
            // Only reached when questionIsRight is false, so an empty reply lands here and gets
            // the not-answered wording instead of a wrong-answer one.
            if (TextUtils.isEmpty(mReply)) {//未做答
                builder = new SpannableStringBuilder(String.format("正确答案:%s,本题您尚未作答.", mAnswer));
                if (!TextUtils.isEmpty(mAnswer)) {
                    builder.setSpan(new ForegroundColorSpan(COLOR_RIGHT), builder.toString().indexOf(mAnswer), builder.toString().indexOf(mAnswer) + mAnswer.length(), 0);
                }
            } else {//已作答 回答 错误
                builder = new SpannableStringBuilder(String.format("正确答案:%s,你的答案:%s,回答错误.", mAnswer, mReply));
                if (!TextUtils.isEmpty(mAnswer)) {
                    builder.setSpan(new ForegroundColorSpan(COLOR_RIGHT), builder.toString().indexOf(mAnswer), builder.toString().indexOf(mAnswer) + mAnswer.length(), 0);
                }
                if (!TextUtils.isEmpty(mReply)) {
                    builder.setSpan(new ForegroundColorSpan(COLOR_ERROR), builder.toString().indexOf(mReply), builder.toString().indexOf(mReply) + mReply.length(), 0);
                }
            }
        }
        return builder;
    }

    /**
     * 检查答案是否正确
     */
    public static boolean questionIsRight(String mAnswer, String mReply) {
        // Empty reply or empty answer is never right. An exact match is right. Otherwise both
        // sides lose their dots, and the reply is compared case-insensitively only against
        // "/"-separated alternatives. For example, answer "a./b" and reply "B" become "a/b" and
        // "B", which matches "b". Without a "/", any non-identical pair is wrong.
        if (TextUtils.isEmpty(mReply)) {
            return false;
        } else {
            if (TextUtils.isEmpty(mAnswer)) {
                return false;
            } else {
                if (mAnswer.equals(mReply)) {
                    return true;
                } else {
                    //如果有小数点 先去除
                    String reply = mReply.replaceAll("\\.", "");
                    String answer = mAnswer.replaceAll("\\.", "");
                    //多个可选答案以 / 分隔
                    if (answer.contains("/")) {
                        String[] split = answer.split("/");
                        for (String s : split) {
                            if (reply.equalsIgnoreCase(s)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            }
        }
    }

    /*
     * 返回一段时间 分钟
     * */
    public static long getChronometerMinute(Chronometer chronometer) {
        // Elapsed time is measured from the chronometer base with elapsedRealtime and truncated;
        // 150000 ms gives 2 minutes here and 150 seconds below. A null chronometer gives 0.
        return chronometer != null ? TimeUnit.MILLISECONDS.toMinutes(SystemClock.elapsedRealtime() -
                chronometer.getBase()) : 0;
    }

    /*
     * 返回一段时间 秒
     * */
    public static long getChronometerSeconds(Chronometer chronometer) {
        return chronometer != null ? TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() -
                chronometer.getBase()) : 0;
    }


    public void resetAndRelease(Subscriber<Object> subscriber) {
        // Stops and releases app.player synchronously on a fresh thread, so the main thread is not
        // blocked. Any exception is printed and swallowed, and the finally block still calls
        // onCompleted, which is delivered to the caller's subscriber on the main thread. A
        // subscriber already unsubscribed at call time gets nothing.
        rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    app.player.stopAndReleaseSync();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected void exitWithDialog() {
        // Both buttons get empty text; the positive button finishes this activity.
        new AlertDialog(this).builder()
                .setMsg("确定退出训练")
                .setNegativeButton("", null)
                .setPositiveButton("", view -> finish()).show();
    }

    /**
     * Converts a colon-separated duration to seconds. With three or more parts it reads hours,
     * minutes and seconds, so "00:05:25" gives 0*3600 + 5*60 + 25 = 325. Otherwise it reads
     * minutes and seconds, so "05:25" also gives 325. Non-numeric parts throw
     * NumberFormatException.
     */
    public int dateStr2timeStamp(String time) {
        //00:05:25
        String[] split = time.split(":");
        int total = 0;
        if (split.length > 2) {
            //带时的情况
            total = Integer.parseInt(split[0]) * 60 * 60 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2]);
        } else {
            //不足一小时的情况
            total = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
        }
        return total;
    }


    /**
     * @explain 试题模式
     */
    public enum MODE {
        /**
         * getQuestion indexes QUESTIONS_MODE_URLS by these ordinals, so their order matters for
         * which endpoint is called.
         */
        MODE_EXAM, MODE_REVIEW, MODE_ERRROR, MODE_COLLECT, MODE_HISTORY, MODE_VIEW_ALL, mode
    }

}
