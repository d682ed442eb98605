/*
 * Shows the summary screen after a dictation pass, with two entry modes told apart by the intent
 * action. When opened through launchDisp, onCreate fetches an existing report using the ids in the
 * extras. Otherwise it reads the p_ fields inherited from ListenPassToolActivity, which the
 * practice flow has filled: syncData builds an upload from the sentences marked as joined, saves a
 * local log row and sends the upload, and its finish callback then fetches the report.
 * dispListenWriteReport fills the stat views and keeps the report for the next button, and onClick
 * checks the same action to choose between extras and inherited fields.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dao.listenwritelog.ListenWritedLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.ListenWriteReport;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.StatisticalType;
import com.quaviza.fragment.CourseCkDownFrag;
import com.quaviza.fragment.SchoolProjectFinishRankingFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.presenter.ListenWriteLogPresenter;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StringUtils;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 通关听写总结页
 */
public class SchoolCoursePassSummary extends ListenPassToolActivity implements View.OnClickListener {

    TextView tvnext;
    ImageView titlegoback;
    TextView titlecontent;
    TextView tv_desc;
    TextView tv_result;
    TextView tv_percent;
    TextView passtime;
    TextView total_count;
    TextView kekebeans;
    TextView keke_ranking;
    RelativeLayout title;
    TextView tvsummary;
    TextView tvranking;
    /**
     * Stays null until a report arrives through dispListenWriteReport; the tv_next click checks it
     * before reading nextcontent.
     */
    ListenWriteReport listenWriteReport;
    private ListenWriteLogPresenter listenWriteLogPresenter;

    /**
     * Milliseconds from SchoolCoursePracticePassActivity.timeStart to the moment initView ran.
     * Only syncData reads it, so in launchDisp mode it is computed but unused.
     */
    long takeTime;

    /**
     * Only launchDisp sets this action, so its presence on the intent is the single test that
     * onCreate and onClick use to pick report-viewing mode over just-finished mode.
     */
    private static final String DISP_ACTION = "launchDisp";
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_CATID = "catid";
    private static final String KEY_ID = "id";
    private static final String KEY_ITEM = "item";

    /**
     * Passes the ids and the item through extras. The item must be Parcelable for putExtra, and
     * reDictation reads it back with getParcelableExtra.
     */
    public static void launchDisp(Context context, int searchtype,
                                  int catid, int id, ProgramDetailItem item) {
        Intent intent = new Intent(context, SchoolCoursePassSummary.class);
        intent.putExtra(KEY_SEARCHTYPE, searchtype);
        intent.putExtra(KEY_CATID, catid);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_ITEM, item);
        intent.setAction(DISP_ACTION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_course_pass_summary);
        initView();


        // Missing extras fall back to 0, so an intent that has the action but no ids asks for the
        // report of id 0.
        if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
            clearLastSentenceRecord(getIntent().getIntExtra(KEY_ID, 0));
            getData(getIntent().getIntExtra(KEY_SEARCHTYPE, 0),
                    getIntent().getIntExtra(KEY_CATID, 0),
                    getIntent().getIntExtra(KEY_ID, 0));
        } else {
            clearLastSentenceRecord(p_chapter_Id);
            syncData();
        }
    }

    private void initView() {
        // Measured here, at creation, so the time the user spends on the summary screen is not
        // counted. For example, a timeStart 95,400 ms earlier gives 95,400, which syncData sends
        // as 95 seconds.
        takeTime = System.currentTimeMillis() - SchoolCoursePracticePassActivity.timeStart;
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);
        title = (RelativeLayout) findViewById(cn.smssdk.R.id.title);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_percent = (TextView) findViewById(R.id.tv_percent);
        passtime = (TextView) findViewById(R.id.pass_time);
        total_count = (TextView) findViewById(R.id.total_count);
        kekebeans = (TextView) findViewById(R.id.keke_beans);

        keke_ranking = (TextView) findViewById(R.id.keke_ranking);

        tvsummary = (TextView) findViewById(R.id.tv_summary);
        tvsummary.setOnClickListener(this);
        tvranking = (TextView) findViewById(R.id.tv_ranking);
        tvranking.setOnClickListener(this);
        tvnext = (TextView) findViewById(R.id.tv_next);
        // Stays hidden until dispListenWriteReport finds a report with nextcontent, so the next
        // button cannot be tapped before a report exists.
        tvnext.setVisibility(View.INVISIBLE);
        tvnext.setOnClickListener(this);

        findViewById(R.id.ic_share).setOnClickListener(this);
        View sign = findViewById(R.id.sign);
        View reDictation = findViewById(R.id.reDictation);

        sign.setOnClickListener(this);
        reDictation.setOnClickListener(this);

        listenWriteLogPresenter = new ListenWriteLogPresenter(this);

    }

    /**
     * Returns the text after the last colon. For example, "Unit 1:Lesson 2" gives "Lesson 2", a
     * title with no colon comes back whole, and "A:" gives "A" because split drops trailing empty
     * parts.
     */
    private String getSubTitle(String title) {
        if (!TextUtils.isEmpty(title)) {

            String[] str = title.split(":");
            // A title made only of colons, such as "::", splits into an empty array, so this
            // branch returns the title unchanged. split never returns null.
            if (str != null && str.length != 0) {
                return str[str.length - 1];
            } else {
                return title;
            }
        } else {
            // A null here reaches String.format in dispListenWriteReport, which prints it as
            // "null".
            return null;
        }
    }


    /**
     * Sends the three ids to v9_news_getstudyreport. The progress dialog opens in onStart and
     * closes in onFinish whether the request succeeds or not.
     */
    private void getData(int searchtype, int catid, int id) {
        JsonObject params = new JsonObject();
        params.addProperty(KEY_SEARCHTYPE, searchtype);
        params.addProperty(KEY_CATID, catid);
        params.addProperty(KEY_ID, id);

        JVolleyUtils.getInstance().send("v9_news_getstudyreport", params, new RequestCallBack<ListenWriteReport>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<ListenWriteReport> responseInfo) {
                // A null response is skipped here, and a null result is skipped by
                // dispListenWriteReport, so on failure the views keep their layout defaults.
                if (responseInfo != null) {
                    dispListenWriteReport(responseInfo.result);
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private void dispListenWriteReport(ListenWriteReport result) {
        if (result == null) return;

        this.listenWriteReport = result;
        // The server time is in seconds, so it is multiplied by 1000 as a long. It is always
        // formatted in GMT+08:00, whatever the device time zone is.
        SimpleDateFormat simple = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        TimeZone timeZone = TimeZone.getTimeZone("GMT+08:00");
        simple.setTimeZone(timeZone);
        Calendar calendar = Calendar.getInstance();
        long times = result.getTime();
        calendar.setTime(new Date(times * 1000));
        String date = simple.format(calendar.getTimeInMillis());

        tv_desc.setText(String.format("听写标题:%s\n听写时间:%s", getSubTitle(result.getTitle()), date));
        tv_result.setText(StringUtils.setNumColor(0xffffd819,
                String.format("%s个\n听对", result.getRight_count())));

        // The size and bold spans cover only the cpl text, because both are set before the "正确率"
        // label is appended.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(result.getCpl());
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.page_large_title)),
                0, builder.length(), 0);
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                0, builder.length(), 0);
        builder.append("\n正确率");

        tv_percent.setText(builder);

        passtime.setText(StringUtils.setNumColor(0xffffd819,
                String.format("%s分钟\n用时", result.getMinutes())));

        total_count.setText(StringUtils.setNumColor(0xff124b92,
                String.format("共听写\n%s个", result.getWord_count())));

        kekebeans.setText(StringUtils.setNumColor(0xff124b92,
                String.format("得分\n%s分", result.getCredit())));

        keke_ranking.setText(StringUtils.setNumColor(0xff124b92,
                String.format("排名\n%s", result.getRanking())));

        // Uses the stored report so that the visibility matches what the tv_next click will later
        // find.
        tvnext.setVisibility(listenWriteReport.nextcontent == null ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * 同步数据
     */
    private void syncData() {
        // Called only in non-launchDisp mode, and it relies on p_article_Entity and its content
        // list being non-null.
        JsonObject params = new JsonObject();
        params.addProperty(KEY_SEARCHTYPE, p_search_type);
        // Integer division truncates the seconds, and unlike the log's takeTime this value is not
        // clamped at zero.
        params.addProperty("seconds", takeTime / 1000);
        params.addProperty("id", p_chapter_Id);
        params.addProperty(KEY_CATID, p_article_Entity.getCatid());
        JsonArray sentences = new JsonArray();
        int word_count = 0;
        int right_count = 0;
        // Only sentences with is_join set are uploaded. rownum is the 1-based position in the full
        // content list, so skipped sentences leave gaps; for example, joining only the 1st and 3rd
        // sentences sends rownum 1 and 3.
        for (int i = 0; i < p_article_Entity.getContent().size(); i++) {
            ArticleSentenceEntity sentence = (ArticleSentenceEntity) p_article_Entity.getContent().get(i);
            /*当前句参加了听写*/
            if (sentence != null && sentence.is_join) {
                JsonObject obj = new JsonObject();
                obj.addProperty("id", p_chapter_Id);
                obj.addProperty("start_time", sentence.getMillisecond());
                obj.addProperty("end_time", sentence.getEnd());
                obj.addProperty("en", sentence.getEn());
                obj.addProperty("cn", sentence.getCn());
                obj.addProperty(KEY_CATID, p_article_Entity.getCatid());
                obj.addProperty("rownum", i + 1);
                obj.addProperty("wordnum", sentence.getCorrect());
                if (sentence.getResult() != null) {
                    // The totals add up across joined sentences. For example, results of 5 and 3
                    // words with 4 and 3 correct give word_count 8 and right_count 7, while each
                    // sentence's own correct count goes out as wordnum.
                    word_count += sentence.getResult().size();//获取此句单词总数
                }
                right_count += sentence.getCorrect();//获取此句正确单词数目
                // If the conversion throws, the sentence is still uploaded but without a "result"
                // key. A JSON null result becomes an empty array instead.
                try {
                    JsonElement jsonElement = JsonUtils.List2JsonArray(sentence.getResult());
                    if (jsonElement.isJsonNull()) {
                        obj.add("result", new JsonArray());
                    } else {
                        obj.add("result", jsonElement);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sentences.add(obj);
            }
        }
        params.addProperty("word_count", word_count);
        params.addProperty("right_count", right_count);
        params.add("sentenceinfoes", sentences);

        // The local log row is written with sync_state 0 before the upload is sent, so it exists
        // even if the request fails. A failed insert is only printed and does not stop the upload.
        ListenWritedLog listenWritedLog = new ListenWritedLog();
        //章节id
        listenWritedLog.setId(p_chapter_Id);
        /*完成时间deadline*/
        listenWritedLog.setCompleteDeadline(System.currentTimeMillis());
        listenWritedLog.setTakeTime(takeTime <= 0 ? 0 : takeTime);
        listenWritedLog.setWord_count(word_count);
        listenWritedLog.setRight_count(right_count);
        listenWritedLog.setSync_state(0);
        try {
            listenWriteLogPresenter.inertOrReplace(listenWritedLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onSuccess ignores the response. onFinish fetches the report whatever the outcome, so the
        // summary still loads after a failed upload.
        JVolleyUtils.getInstance().send("v9_news_addstudysentence", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
                LogUtils.d("------>params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                getData(p_search_type, (int) p_article_Entity.getCatid(), (int) p_chapter_Id);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                // Back from the title bar calls clearAllPass and does not call finish here.
                clearAllPass();
                break;
            case R.id.sign:
                // If the presenter query throws, right_count stays 0, so the user gets the toast.
                int right_count = 0;
                try {
                    right_count = listenWriteLogPresenter.queryTodayYesterdayRightWords();
                } catch (Exception ignored) {
                }
                // The threshold comes from preferences and defaults to 90. For example, 85 right
                // words against 90 shows "请听对90个单词进行打卡" and does not open the sign-in screen.
                int num = SPUtil.get("study_task_dictation", 90);
                if (right_count < num) {
                    showToast("请听对" + num + "个单词进行打卡");
                } else {
                    SignStatisticalActivity.launch(context, StatisticalType.Listener);
                }
                break;
            case R.id.reDictation:
                // The pass data is removed before relaunching. The activity finishes in both
                // modes, even when the item extra is not a ProgramDetailItem and nothing is
                // relaunched.
                removePassData(this, getIntent().getIntExtra(KEY_ID, 0));
                if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
                    if (getIntent().getParcelableExtra(KEY_ITEM) instanceof ProgramDetailItem) {
                        ProgramDetailItem item = getIntent().getParcelableExtra(KEY_ITEM);
                        CourseCkDownFrag.launch(context,
                                getIntent().getIntExtra(KEY_SEARCHTYPE, 0), item);
                    }
                } else {
                    // launch_pass gets 1 here and 6 for the summary button below.
                    launch_pass(context, 1);
                }
                finish();
                break;
            case R.id.tv_summary:
                // In launchDisp mode the detail view is opened with the extra ids; otherwise
                // launch_pass(context, 6) is used.
                if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
                    SchoolCoursePassResultActivity.launchView(this,
                            getIntent().getIntExtra(KEY_SEARCHTYPE, 0),
                            getIntent().getIntExtra(KEY_CATID, 0),
                            getIntent().getIntExtra(KEY_ID, 0));
                } else {
                    launch_pass(context, 6);
                }
                break;
            case R.id.tv_ranking:
                // In both modes the ranking fragment gets a search type and a chapter id; only
                // their source changes, extras or inherited fields.
                if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
                    FragmentContainerActivity.launch(context,
                            SchoolProjectFinishRankingFragment.class,
                            SchoolProjectFinishRankingFragment.generateBundle(
                                    getIntent().getIntExtra(KEY_SEARCHTYPE, 0),
                                    getIntent().getIntExtra(KEY_ID, 0)));
                } else {
                    FragmentContainerActivity.launch(context,
                            SchoolProjectFinishRankingFragment.class,
                            SchoolProjectFinishRankingFragment.generateBundle(
                                    p_search_type, p_chapter_Id));
                }
                break;
            case R.id.tv_next:
                // A tap before the report loads, or on a report without nextcontent, does nothing
                // and does not finish the activity.
                if (listenWriteReport != null) {
                    if (listenWriteReport.nextcontent != null) {
                        if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
                            CourseCkDownFrag.launch(context,
                                    getIntent().getIntExtra(KEY_SEARCHTYPE, 0),
                                    listenWriteReport.nextcontent);
                        } else {
                            CourseCkDownFrag.launch(context, p_search_type,
                                    listenWriteReport.nextcontent);
                        }
                        // The summary closes only after the next course has been launched.
                        finish();
                    }
                }
                break;
            case R.id.ic_share:
                share();
                break;
        }
    }

    /**
     * Share type -1 is passed with the entity from AppShareEntity.getTingShare.
     */
    protected void share() {
        new ShareDialog(context).setShareType(-1)
                .setAppShareEntity(AppShareEntity.getTingShare()).show();
    }
}
