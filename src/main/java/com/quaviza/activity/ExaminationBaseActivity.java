/*
 * Base activity for the exam screens, mostly static helpers. Most helpers put their arguments into
 * a JsonObject and send it through JVolleyUtils under a named server action: collecting or
 * uncollecting questions, fetching questions by mode, fetching id lists for history, errors and
 * collects, deleting error records, and paging question ids. Other helpers check answers and build
 * coloured feedback text, read chronometer time, and load a topic's content from the local DAO or,
 * failing that, from a blocking network call on an Rx worker thread. MODE decides which parameters
 * getQuestions sends and, through its ordinal, which action name it uses, so the MODE constants
 * and QUESTIONS_MODE_URLS must stay in the same order.
 */
package com.quaviza.activity;

import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Chronometer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.MenuPopWindow.MenuItem;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseEntity;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.JsonFactory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExaminationBaseActivity extends MediaBaseActivity {
    public static final int CLICK_CHECK_THEME = 1;
    public static final int CLICK_SHARE = 2;
    public static final int CLICK_COLLECT = 3;
    public static final int CLICK_CHANGE_ERROR = 4;
    public static final int CLICK_CHANGE_TOPIC = 5;
    /**
     * Titles indexed by question type number, matching the TYPE_ constants below. For example
     * TYPE_PARAGRAPH_MATCHING (7) gives 段落匹配 and TYPE_LISTENING_CONVERSATIONS (12) gives 听力对话.
     * Index 0 and the last index both read 未知.
     */
    public static final String[] EXAMTITLES = {"未知", "词汇练习", "听力", "翻译", "仔细阅读", "完型填空", "写作", "段落匹配", "选词填空", "短文听写", "听力理解", "阅读简答", "听力对话", "对话填空", "挑错", "未知"};
    public static final int TYPE_VOCABULARY_RADIO = 1;//词汇练习（单选）
    public static final int TYPE_LISTENING_COMPREHENSION = 2;
    public static final int TYPE_READ_CAREFULLY = 4;
    public static final int TYPE_PARAGRAPH_MATCHING = 7;
    public static final int TYPE_READ_TEM4 = 11;
    public static final int TYPE_LISTENING_CONVERSATIONS = 12;
    /**
     * ARGB colours with full alpha, used by getAnswerNoticeSentence to paint the correct answer
     * and a wrong choice.
     */
    public static final int COLOR_RIGHT = 0xFF0C720C;
    public static final int COLOR_ERROR = 0xFFFE0000;
    public static final List<MenuItem> MenuTitles = Arrays.asList(new MenuItem(R.drawable.sl_collect_blue, "收藏试题"), new MenuItem(R.mipmap.ic_share_blue, "分享给好友"), new MenuItem(R.drawable.sl_them_icon, "夜间模式"));
    public static final List<MenuItem> MenuTitles2 = Arrays.asList(new MenuItem(R.mipmap.ic_share_blue, "分享给好友"), new MenuItem(R.drawable.sl_them_icon, "夜间模式"), new MenuItem(R.mipmap.ic_change_next_blue, "换一篇"), new MenuItem(R.drawable.sl_collect_blue, "收藏试题"));
    public static final List<MenuItem> MenuTitles3 = Arrays.asList(new MenuItem(R.mipmap.ic_share_blue, "分享给好友"), new MenuItem(R.drawable.sl_them_icon, "夜间模式"));
    public static final List<MenuItem> MenuTitles4 = Arrays.asList(new MenuItem(R.mipmap.ic_questions, "取消错题"), new MenuItem(R.drawable.sl_collect_blue, "收藏试题"), new MenuItem(R.mipmap.ic_share_blue, "分享给好友"), new MenuItem(R.drawable.sl_them_icon, "夜间模式"));
    /**
     * Unlike the lists above, these lists pair each menu entry with one of the CLICK_ codes, so a
     * handler can act on the code instead of the entry's position.
     */
    public static final List<MenuItem> MenuTitlesCommon = Arrays.asList(new MenuItem(R.drawable.sl_collect_blue, "收藏试题", CLICK_COLLECT), new MenuItem(R.mipmap.ic_share_blue, "分享给好友", CLICK_SHARE), new MenuItem(R.drawable.sl_them_icon, "夜间模式", CLICK_CHECK_THEME));
    public static final List<MenuItem> MenuTitlesError = Arrays.asList(new MenuItem(R.mipmap.ic_questions, "取消错题", CLICK_CHANGE_ERROR), new MenuItem(R.drawable.sl_collect_blue, "收藏试题", CLICK_COLLECT), new MenuItem(R.mipmap.ic_share_blue, "分享给好友", CLICK_SHARE), new MenuItem(R.drawable.sl_them_icon, "夜间模式", CLICK_CHECK_THEME));
    public static final List<MenuItem> MenuTitlesExam = Arrays.asList(new MenuItem(R.mipmap.ic_share_blue, "分享给好友", CLICK_SHARE), new MenuItem(R.drawable.sl_them_icon, "夜间模式", CLICK_CHECK_THEME), new MenuItem(R.mipmap.ic_change_next_blue, "换一篇", CLICK_CHANGE_TOPIC), new MenuItem(R.drawable.sl_collect_blue, "收藏试题", CLICK_COLLECT));
    /**
     * Looked up by MODE.ordinal() in getQuestions, one entry per MODE constant. MODE_ERRROR
     * (ordinal 2) maps to exam_getquestionerrors, MODE_COLLECT (3) maps to
     * exam_getquestioncollects, and every other mode maps to exam_getquestions. Adding a MODE
     * constant without a matching entry here makes the lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] QUESTIONS_MODE_URLS = new String[]{"exam_getquestions", "exam_getquestions", "exam_getquestionerrors", "exam_getquestioncollects", "exam_getquestions", "exam_getquestions", "exam_getquestions"};

    //---------------static get-------------
    public static <T> void collectQuestions(RequestCallBack<T> rrequestCallBack, boolean cancel, int... questions) {
        JsonObject params = new JsonObject();
        JsonArray array = new JsonArray();
        for (int question : questions) {
            array.add(question);
        }
        params.add("questions", array);
        JVolleyUtils.getInstance().send(cancel ? "exam_deletequestioncollects" : "exam_addquestioncollects", params, rrequestCallBack);
    }

    @Deprecated
    public static <T> void getQuestions(int columnid, int topicid, RequestCallBack<T> rrequestCallBack) {
        JsonObject params = new JsonObject();
        params.addProperty("columnid", columnid);
        params.addProperty("topicid", topicid);
        int pack = JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET;
        JVolleyUtils.getInstance().send("exam_getquestions", params, rrequestCallBack, pack);
    }

    /**
     * Builds the parameters for the chosen mode and always sends with CACHE_ON_LOAD_LOCAL_NET.
     */
    public static <T> void getQuestions(MODE mode, int type, int columnid, int topicid, RequestCallBack<T> rrequestCallBack) {
        JsonObject params = new JsonObject();
        // Exam, review and view-all modes send topicid as a string, and send columnid only when
        // topicid is 0. For example, topicid 0 with columnid 5 gives {"columnid":5,"topicid":"0"},
        // while topicid 9 gives {"topicid":"9"}. The trailing MODE constant "mode" matches no
        // branch and sends empty parameters.
        if (mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW || mode == MODE.MODE_VIEW_ALL) {
            if (topicid == 0)
                params.addProperty("columnid", columnid);
            params.addProperty("topicid", topicid + "");
        } else if (mode == MODE.MODE_COLLECT || mode == MODE.MODE_ERRROR) {
            params.addProperty("topicid", topicid);
            params.addProperty("type", type);
        } else if (mode == MODE.MODE_HISTORY) {
            params.addProperty("topicid", topicid);
            params.addProperty("columnid", columnid);
        }
        LogUtils.d("------->params:" + params);
        int pack = JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET;
        JVolleyUtils.getInstance().send(QUESTIONS_MODE_URLS[mode.ordinal()], params, rrequestCallBack, pack);
    }

    public static <T> void getHistoryQuesionsIds(int columnid, RequestCallBack<T> rrequestCallBack) {
        JsonObject params = new JsonObject();
        params.addProperty("columnid", columnid);
        JVolleyUtils.getInstance().send("exam_getuserquestionrecordid", params, rrequestCallBack);
    }

    /**
     * Uses the same three parameters as getCollectQuesionsIds; only the action name differs.
     */
    public static <T> void getErrorQuesionsIds(int type, int searchtype, int columnid, RequestCallBack<T> rrequestCallBack) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("searchtype", searchtype);
        params.addProperty("columnid", columnid);
        JVolleyUtils.getInstance().send("exam_getquestionerrorids", params, rrequestCallBack);
    }

    public static <T> void getCollectQuesionsIds(int type, int searchtype, int columnid, RequestCallBack<T> rrequestCallBack) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("searchtype", searchtype);
        params.addProperty("columnid", columnid);
        JVolleyUtils.getInstance().send("exam_getquestioncollectids", params, rrequestCallBack);
    }

    public static <T> void deleteErrorQuestions(RequestCallBack<T> rrequestCallBack, int... questions) {
        JsonObject params = new JsonObject();
        JsonArray array = new JsonArray();
        for (int question : questions) {
            array.add(question);
        }
        params.add("questions", array);
        JVolleyUtils.getInstance().send("exam_deletequestionerrors", params, rrequestCallBack);
    }

    /**
     * PageInSize goes out under the key "PageSize". This request uses CACHE_ON_LOAD_LOCAL, not the
     * LOCAL_NET flag used by getQuestions.
     */
    public static <T> void getQuesionsPageId(int columnid, int PageIndex, int PageInSize, RequestCallBack<T> rrequestCallBack) {
        JsonObject params = new JsonObject();
        params.addProperty("columnid", columnid);
        params.addProperty("PageIndex", PageIndex);
        params.addProperty("PageSize", PageInSize);
        int pack = JVolleyUtils.CACHE_ON_LOAD_LOCAL;
        JVolleyUtils.getInstance().send("exam_getquestionidpagelist", params, rrequestCallBack, pack);
    }

    /**
     * Picks one of three messages: correct, unanswered (empty choice), or wrong with both values
     * shown. Each colour span covers the first place its text occurs in the built string. Example:
     * answer "B" and choice "C" give "正确答案:B,你的答案:C,回答错误." with B in COLOR_RIGHT and C in
     * COLOR_ERROR.
     */
    public static SpannableStringBuilder getAnswerNoticeSentence(String chioce, String answer) {
        if (questionIsRight(answer, chioce)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("正确答案:%s,回答正确.", answer));
            if (!TextUtils.isEmpty(answer)) {
                builder.setSpan(new ForegroundColorSpan(COLOR_RIGHT), builder.toString().indexOf(answer),
                        builder.toString().indexOf(answer) + answer.length(), 0);
            }
            return builder;
        } else {
            if (TextUtils.isEmpty(chioce)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(String.format("正确答案:%s,本题您尚未作答.", answer));
                if (!TextUtils.isEmpty(answer)) {
                    builder.setSpan(new ForegroundColorSpan(COLOR_RIGHT), builder.toString().indexOf(answer),
                            builder.toString().indexOf(answer) + answer.length(), 0);
                }
                return builder;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("正确答案:%s,你的答案:%s,回答错误.", answer, chioce));
            if (!TextUtils.isEmpty(answer)) {
                builder.setSpan(new ForegroundColorSpan(COLOR_RIGHT), builder.toString().indexOf(answer),
                        builder.toString().indexOf(answer) + answer.length(), 0);
            }
            if (!TextUtils.isEmpty(chioce)) {
                builder.setSpan(new ForegroundColorSpan(COLOR_ERROR), builder.toString().indexOf(chioce),
                        builder.toString().indexOf(chioce) + chioce.length(), 0);
            }
            return builder;
        }
    }

    /**
     * A null or empty value on either side is never right. Otherwise the code tries an exact
     * match, then removes every period from both values.
     */
    public static boolean questionIsRight(String answer, String chioce) {
        if (TextUtils.isEmpty(chioce)) return false;
        if (TextUtils.isEmpty(answer)) return false;
        if (answer.equals(chioce)) {
            return true;
        }
        answer = answer.replaceAll("\\.", "");
        chioce = chioce.replaceAll("\\.", "");
        // the answer may list several accepted alternatives separated by "/"
        if (answer.contains("/")) {
            String[] answers = answer.split("/");
            for (String a : answers) {
                if (chioce.equalsIgnoreCase(a)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Time since the chronometer's base, which uses the elapsedRealtime timebase, truncated to
     * whole minutes. For example, 125000 ms gives 2. A null chronometer gives 0.
     */
    public static long getChronometerMinute(Chronometer chronometer) {
        if (chronometer != null) {
            return TimeUnit.MILLISECONDS.toMinutes(SystemClock.elapsedRealtime() - chronometer.getBase());
        } else {
            return 0;
        }
    }

    /**
     * Same measure as getChronometerMinute but in whole seconds, so 125000 ms gives 125.
     */
    public static long getChronometerSeconds(Chronometer chronometer) {
        if (chronometer != null) {
            return TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - chronometer.getBase());
        } else {
            return 0;
        }
    }

    /**
     * The map step runs on the computation scheduler, which keeps the DAO query and the blocking
     * sendSync off the main thread. The result arrives on the main thread. Under RxJava 1 the map
     * may emit null, so subscribers must accept a null entity when content is missing or fails to
     * parse.
     */
    public static Observable<TopicQuestionEntity> getContentByTopicId(int topicId) {
        return Observable.just(topicId)
                .map(integer -> {
                    String content = ExamDaoManager.getInstance().queryContent(integer);
                    // On a cache miss, the code asks the server for this one topic id and uses
                    // only the first element of the returned array.
                    if (TextUtils.isEmpty(content)) {
                        JsonObject params = new JsonObject();
                        JsonArray array = new JsonArray();
                        array.add(integer);
                        params.add("topic_ids", array);

                        ResponseEntity entity = JVolleyUtils.getInstance().sendSync("exam_getquestionmsg", params);
                        // Nothing is cached on these early returns, so the next call for the same
                        // topic tries the network again.
                        if (entity == null || entity.data == null || !entity.data.isJsonArray()) {
                            return null;
                        }
                        JsonArray jsonArray = entity.data.getAsJsonArray();
                        if (jsonArray.size() == 0) {
                            return null;
                        }

                        // The raw JSON is stored before it is parsed, so later calls read it from
                        // the DAO even if this parse returns null.
                        ExamDaoManager.getInstance().insertContent(integer, jsonArray.get(0).toString());
                        return parseData(jsonArray.get(0));
                    } else {
                        return parseData(content);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Accepts the cached String form or a freshly received JsonElement. Any other type, or an
     * exception while parsing, returns null.
     */
    private static TopicQuestionEntity parseData(Object o) {
        try {
            if (o instanceof String)
                return JsonFactory.fromJson((String) o, TopicQuestionEntity.class);
            if (o instanceof JsonElement)
                return JsonFactory.fromJson((JsonElement) o, TopicQuestionEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls app.player.stopAndReleaseSync on a new thread and delivers completion to the given
     * subscriber on the main thread. The finally block calls onCompleted even when the release
     * throws. If the subscriber has already unsubscribed, neither the release nor onCompleted
     * runs.
     */
    public void resetAndRelease(Subscriber<Object> subscriber) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                try {
                    app.player.stopAndReleaseSync();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Only the positive button finishes the activity; the negative button has no listener.
     */
    protected void exitWithDialog() {
        new AlertDialog(this).builder()
                .setMsg("确定退出训练")
                .setNegativeButton("", null)
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The order of these constants is the index into QUESTIONS_MODE_URLS, so reordering them
     * changes which server action getQuestions calls.
     */
    public enum MODE {
        MODE_EXAM, MODE_REVIEW, MODE_ERRROR, MODE_COLLECT, MODE_HISTORY, MODE_VIEW_ALL, mode
    }
}
