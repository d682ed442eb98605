/*
 * Shows the answer report after a practice session: count of correct answers, accuracy percentage,
 * practice name and time, minutes spent, and a grid of numbered answer circles. The static
 * launchers encode the session in Intent extras, and processData picks one of two paths.
 * Vocabulary sessions (action set, topic-id list) are tallied from each topic's first question.
 * Other sessions load one topic record and tally all its question choices. If that record is
 * missing or unfinished, the screen redirects to the exam instead. Review, repeat, next and
 * grid-cell taps all reread the same extras and dispatch to the matching practice screen by type.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dao.exam.ExamTopicId;
import com.quaviza.adapter.CircleNumAdapter;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.TintedBitmapDrawable;
import com.velviria.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 训练完成报告页
 */
public class ReadingComprehResult extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Grid adapter in review mode; each results path fills it through bindData(true, list), so the
     * circles follow the same order as the tallied questions.
     */
    CircleNumAdapter adapter;
    private TextView tvresult;
    private TextView tv_percent;
    private TextView tv_take_time;
    private TextView tv_desc;

    /**
     * Intent extra keys; every handler rereads them from getIntent() rather than caching them, and
     * a missing int extra reads back as 0.
     */
    private static final String KEY_SERACHTYPE = "serachtype";
    private static final String KEY_COLUMN_ID  = "columnid";
    private static final String KEY_TOPIC_IDS = "key_topic_ids";

    private static final String KEY_TOPICID_ID  = "topicid";

    private static final String KEY_TYPE       = "type";

    /**
     * Older launcher without a search type, so KEY_SERACHTYPE later reads as its default 0 when
     * the next screen is launched.
     */
    @Deprecated
    public static void launch(Context context, int type, int columnid, int topicid) {
        Intent intent = new Intent(context, ReadingComprehResult.class);
        intent.putExtra(KEY_COLUMN_ID, columnid);
        intent.putExtra(KEY_TOPICID_ID, topicid);
        intent.putExtra(KEY_TYPE, type);

        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // cleared instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Topic-based launcher; with no action set, processData takes the single-topic path keyed by
     * topicid.
     */
    public static void launch(Context context, int type, int columnid, int topicid, int serachtype) {
        Intent intent = new Intent(context, ReadingComprehResult.class);
        intent.putExtra(KEY_COLUMN_ID, columnid);
        intent.putExtra(KEY_TOPICID_ID, topicid);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_SERACHTYPE, serachtype);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 启动
     * @param context
     * @param type   当前类型
     * @param columnid 专栏id
     */
    public static void launchVocubularyResult(Context context, int type, int columnid, int serachtype, ArrayList<Integer> topicids) {
        //1/14是词汇训练才能用 别的训练走另外的界面
        if (type != 1 && type != 14) return;

        // No topicid extra is stored here; handlers that read KEY_TOPICID_ID therefore get 0 on
        // this path.
        Intent intent = new Intent(context, ReadingComprehResult.class);
        intent.putExtra(KEY_COLUMN_ID, columnid);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_SERACHTYPE, serachtype);
        intent.putExtra(KEY_TOPIC_IDS, topicids);

        // The action is what processData and the next button test to choose the vocabulary path,
        // so it must stay equal to ACTION_VOCUBULARY.
        intent.setAction(ACTION_VOCUBULARY);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Marker action that distinguishes vocabulary results from topic-based results.
     */
    private static final String ACTION_VOCUBULARY = "action_vocubulary";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readingcompre_result);
        // The views and adapter must exist before processData, because its synchronous vocabulary
        // path writes to them immediately.
        initView();
        processData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_review)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_repeat)).setOnClickListener(this);
        ((Button) findViewById(cn.smssdk.gui.R.id.btn_next)).setOnClickListener(this);

        GridView gv_finish = (GridView) findViewById(R.id.gv_finish);
        gv_finish.setOnItemClickListener(this);

        tvresult = (TextView) findViewById(R.id.tv_result);
        tv_percent = (TextView) findViewById(R.id.tv_percent);
        tv_take_time = (TextView) findViewById(R.id.tv_take_time);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        ImageView title_other = (ImageView) findViewById(R.id.title_other);
        title_other.setImageDrawable(new TintedBitmapDrawable(getResources(), R.mipmap.ic_share_tint, Color.WHITE));
        title_other.setOnClickListener(this);
        ((CheckedTextView) findViewById(R.id.title_content)).setText("答题报告");
        ((ImageView) findViewById(R.id.title_goback)).setOnClickListener(this);
        // Review mode is passed in so the circles show answered state rather than an empty exam
        // sheet.
        adapter = new CircleNumAdapter(ExaminationBaseActivity.MODE.MODE_REVIEW);
        gv_finish.setAdapter(adapter);
    }

    /**
     * Picks the data path by action. With the vocabulary action, results are computed from the
     * topic-id list. Otherwise a single topic is loaded by topicid, which defaults to 0 when
     * absent.
     */
    private void processData() {
        if (TextUtils.equals(getIntent().getAction(), ACTION_VOCUBULARY)) {
            getLastPageInfo();
        } else {
            getLastQuestionTopic(getIntent().getIntExtra(KEY_TOPICID_ID, 0));
        }
    }

    /**
     * Page record stored by getLastPage's callback; it stays null if loading failed.
     */
    TopicQuestionPresenter.QuesionPage quesionPage;

    /**
     * 获取上一页训练的信息
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void getLastPage(final int columnid) {
        // The dialog opened here is closed either below on a null page or later by
        // getFinishedPageIds, so the two calls form one sequence.
        showProgressDialog();
        Observable.just(columnid).map(new Func1<Integer, TopicQuestionPresenter.QuesionPage>() {
            @Override
            public TopicQuestionPresenter.QuesionPage call(Integer o) {
                try {
                    // The query uses the column id from the Intent, not the mapped value o. Any
                    // exception is logged and turns into a null page.
                    return TopicQuestionPresenter.getQuesionPage(getIntent().getIntExtra(KEY_COLUMN_ID, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TopicQuestionPresenter.QuesionPage>() {
                    @Override
                    public void call(TopicQuestionPresenter.QuesionPage quesionPage) {
                        ReadingComprehResult.this.quesionPage = quesionPage;
                        if (quesionPage == null) {
                            closeProgressDialog();
                            return;
                        }
                        // Chains to the column's page-id lookup using the page index just loaded.
                        getFinishedPageIds(columnid, quesionPage.finishPageIndex);
                    }
                });
    }

    /**
     * Runs synchronously from onCreate, so each getQuestionChoice call happens on the main thread.
     * Only the description lookup at the end is asynchronous.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void getLastPageInfo() {
        List<Integer> topicids = getIntent().getIntegerArrayListExtra(KEY_TOPIC_IDS);
        // Without ids, nothing is shown and the labels keep their layout defaults.
        if (topicids == null || topicids.isEmpty()) return;

        List<QuestionEntity> entitys = new ArrayList<>();
        int right = 0;
        // Each topic contributes at most one entry, its first question. Topics whose lookup throws
        // or returns an empty list are skipped and do not count toward the total.
        for (int i = 0; i < topicids.size(); i++) {

            List<QuestionEntity> questionS = null;
            try {
                questionS = TopicQuestionPresenter.getQuestionChoice(topicids.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (questionS == null || questionS.isEmpty()) continue;

            QuestionEntity questionEntity = questionS.get(0);
            //最后一页的所有 答案 存起来
            if (questionEntity != null) {
                entitys.add(questionEntity);
                // Correctness is decided by ExaminationBaseActivity.questionIsRight on the stored
                // answer and the user's choice.
                if (ExaminationBaseActivity.questionIsRight(questionEntity.getAnswer(), questionEntity.getChoice())) {
                    right++;
                }
            }
        }

        // Number highlighted with the shared colour constant, followed by the correct-answers
        // caption.
        tvresult.setText(StringUtils.setNumColor(0xffffd819, String.format("%s道\n答对", right)));

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Accuracy is the rounded percentage over questions actually collected, not over ids
        // requested. For example, 2 right out of 3 gives 2/3*100 = 66.67, shown as 67%. An empty
        // list divides by 1, giving 0%.
        stringBuilder.append(Math.round(((float) right) / (entitys.size() == 0 ? 1 : entitys.size()) * 100) + "%");
        // Size and bold spans cover only the percentage text, because they are applied before the
        // caption is appended.
        stringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.page_large_title)), 0, stringBuilder.length(), 0);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuilder.length(), 0);
        stringBuilder.append("\n正确率");
        tv_percent.setText(stringBuilder);
        // The grid gets the same list the tally used, so circle positions match list positions for
        // onItemClick.
        adapter.bindData(true, entitys);

        //描述 和 用时
        getPageFirstTopic(topicids.get(0));
    }

    /**
     * 获取当前专栏最后一个完成页的ID 并且拿到所有的一级正确答案 和 正确率 还有该着顺利的所有选项
     */
    private void getFinishedPageIds(final int columnid, final int finishPageIndex) {
        // A custom emitter fetches the page's topic ids on the io scheduler. A failure emits null
        // instead of an error, so the subscriber's null check handles it.
        Observable.create(new Observable.OnSubscribe<List<TopicQuestionPresenter.QuesionsIds>>() {
            @Override
            public void call(Subscriber<? super List<TopicQuestionPresenter.QuesionsIds>> subscriber) {
                //所有的topic
                List<TopicQuestionPresenter.QuesionsIds> finishedColumIds;
                try {
                    finishedColumIds = TopicQuestionPresenter.getColumPageIds(columnid, finishPageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onNext(null);
                    return;
                }
                subscriber.onNext(finishedColumIds);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<TopicQuestionPresenter.QuesionsIds>>() {
                    @Override
                    public void call(List<TopicQuestionPresenter.QuesionsIds> quesionsIdses) {
                        // Closes the dialog opened by getLastPage before any early return, so it
                        // never stays up on empty results.
                        closeProgressDialog();
                        // Null (failed lookup) or empty lists leave the report unfilled.
                        if (quesionsIdses == null || quesionsIdses.isEmpty()) return;

                        List<QuestionEntity> entitys = new ArrayList<>();
                        int right = 0;
                        for (int i = 0; i < quesionsIdses.size(); i++) {

                            List<QuestionEntity> questionS = null;
                            try {
                                // These per-topic choice lookups run inside the main-thread
                                // subscriber. Only the id fetch above runs on io.
                                questionS = TopicQuestionPresenter.getQuestionChoice(quesionsIdses.get(i).topicid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (questionS == null || questionS.isEmpty()) continue;

                            QuestionEntity questionEntity = questionS.get(0);
                            //最后一页的所有 答案 存起来
                            if (questionEntity != null) {
                                entitys.add(questionEntity);
                                if (ExaminationBaseActivity.questionIsRight(questionEntity.getAnswer(), questionEntity.getChoice())) {
                                    right++;
                                }
                            }
                        }

                        // Same one-question-per-topic tally as getLastPageInfo; accuracy uses the
                        // same rounding and zero guard.
                        tvresult.setText(StringUtils.setNumColor(0xffffd819, String.format("%s道\n答对", right)));

                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        // 1 right of 4 collected gives 25%; no collected questions gives 0%.
                        stringBuilder.append(Math.round(((float) right) / (entitys.size() == 0 ? 1 : entitys.size()) * 100) + "%");
                        stringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.page_large_title)), 0, stringBuilder.length(), 0);
                        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuilder.length(), 0);
                        stringBuilder.append("\n正确率");
                        tv_percent.setText(stringBuilder);
                        adapter.bindData(true, entitys);

                        //这里拿到 第一个id 查询一级题目获取 时间 用时
                        TopicQuestionPresenter.QuesionsIds data = quesionsIdses.get(0);
                        // Name, time and minutes come from the first topic of the page only.
                        if (data != null) {
                            getPageFirstTopic(data.topicid);
                        }
                    }
                });
    }

    /**
     * 获取第一页的信息 描述 和 用时
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void getPageFirstTopic(int topicid) {
        //这里拿到 第一个id 查询一级题目获取 时间 用时
        Observable.just(topicid).map(new Func1<Integer, TopicQuestionEntity>() {
            @Override
            public TopicQuestionEntity call(Integer topicid) {
                try {
                    // Exceptions map to null, which the subscriber treats as "leave the
                    // description and time labels unchanged".
                    return TopicQuestionPresenter.getQuestionTopic(topicid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TopicQuestionEntity>() {
                    @Override
                    public void call(TopicQuestionEntity firstTopicQuesion) {
                        if (firstTopicQuesion != null) {
                            // The finish time is formatted as year.month.day hour:minute, using
                            // the device's default locale.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                            // The practice name comes from getDescTitle on the stored type, not
                            // from the Intent type.
                            tv_desc.setText(String.format("练习名称:%s" + "\n" + "练习时间:%s", getDescTitle(firstTopicQuesion.type), simpleDateFormat.format(firstTopicQuesion.finishTime)));
                            // The minutes value is highlighted with the same colour constant used
                            // for the correct-count label.
                            tv_take_time.setText(StringUtils.setNumColor(0xffffd819, String.format("%s分钟" +
                                    "\n用时", firstTopicQuesion.take_minute)));
                        }
                    }
                });
    }

    /**
     * 最后阅读的题目包含的信息
     */
    TopicQuestionEntity questionTopic;

    /**
     * Loads the topic record off the main thread. The progress dialog shown here is closed either
     * in the redirect branch or at the end of getChoiceSituation.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void getLastQuestionTopic(int topicId) {
        showProgressDialog();
        Observable.just(topicId).map(new Func1<Integer, TopicQuestionEntity>() {
            @Override
            public TopicQuestionEntity call(Integer integer) {
                try {
                    return TopicQuestionPresenter.getQuestionTopic(integer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TopicQuestionEntity>() {
                    @Override
                    public void call(TopicQuestionEntity topicQuestionEntity) {
                        ReadingComprehResult.this.questionTopic = topicQuestionEntity;
                        // An unreadable or unfinished topic has no report. The user is sent to
                        // exam mode for the same type, column and topic, and this screen finishes.
                        if (questionTopic == null || !questionTopic.finish) {
                            closeProgressDialog();
                            actionLaunch(ExaminationBaseActivity.MODE.MODE_EXAM, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0));
                            finish();
                        } else {
                            // Finished topic: fills name, time and minutes, then loads its choices
                            // to complete the counts and grid.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                            tv_desc.setText(String.format("练习名称:%s" + "\n" + "练习时间:%s", getDescTitle(questionTopic.type), simpleDateFormat.format(questionTopic.finishTime)));
                            tv_take_time.setText(StringUtils.setNumColor(0xffffd819, String.format("%s分钟" +
                                    "\n用时", questionTopic.take_minute)));
                            // questionTopic is assigned above before this call, and
                            // getChoiceSituation reads that field rather than its parameter.
                            getChoiceSituation(questionTopic.topicid);
                        }
                    }
                });
    }

    /**
     * 获取选择的情况
     */
    private void getChoiceSituation(int topicid) {
        // Tallies every question of the single topic, unlike the vocabulary paths, which take one
        // question per topic.
        Observable.just(topicid).map(new Func1<Integer, List<QuestionEntity>>() {
            @Override
            public List<QuestionEntity> call(Integer s) {
                List<QuestionEntity> questionEntitys = new ArrayList<>();
                try {
                    List<QuestionEntity> questionS = TopicQuestionPresenter.getQuestionChoice(questionTopic.topicid);
                    // A null list makes addAll throw NullPointerException, which is caught here,
                    // so failures always yield an empty list rather than null.
                    questionEntitys.addAll(questionS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return questionEntitys;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<QuestionEntity>>() {
                    @Override
                    public void call(List<QuestionEntity> questionEntitys) {
                        // Closes the dialog opened in getLastQuestionTopic.
                        closeProgressDialog();

                        if (questionEntitys == null) return;

                        int result = 0;
                        //计算结果 和 正确率
                        for (int i = 0; i < questionEntitys.size(); i++) {
                            // The stored answer may hold several accepted answers separated by
                            // "/". A choice counts if it equals any one of them: answer "A/C" with
                            // choice "C" is correct, and choice "AC" is not.
                            if (Arrays.asList(questionEntitys.get(i).getAnswer().split("/")).contains(questionEntitys.get(i).getChoice()))
                                result++;
                        }
                        tvresult.setText(StringUtils.setNumColor(0xffffd819, String.format("%s道\n答对", result)));
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        // 3 right of 4 gives 75%; an empty list gives 0% through the divide-by-1
                        // guard.
                        stringBuilder.append(Math.round(((float) result) / (questionEntitys.size() == 0 ? 1 : questionEntitys.size()) * 100) + "%");
                        stringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.page_large_title)), 0, stringBuilder.length(), 0);
                        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuilder.length(), 0);
                        stringBuilder.append("\n正确率");
                        tv_percent.setText(stringBuilder);
                        // Binding this list keeps grid positions aligned with the topic's question
                        // order used by onItemClick.
                        adapter.bindData(true, questionEntitys);
                    }
                });
    }

    /**
     * Looks up the title by type index and appends the real-exam-practice suffix.
     */
    private String getDescTitle(int type) {
        String content = "";
        try {
            // Any lookup failure, such as an index outside the array, is swallowed and leaves the
            // title part empty, so only the suffix is shown.
            content = ExaminationBaseActivity.EXAMTITLES[type];
        } catch (Exception e) {
        }
        return String.format("%s" + "真题练习", content);
    }

    @Override
    public void onClick(View v) {
        // Dispatches header and bottom-bar clicks; each branch rereads the launch extras.
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.title_other:
                // Shares through a dialog built from the exam share entity, with share type -1.
                new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                break;
            case R.id.tv_review:
                // Review reopens the same session in review mode through actionLaunch's type
                // dispatch.
                actionLaunch(ExaminationBaseActivity.MODE.MODE_REVIEW, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0));
                break;
            case R.id.tv_repeat:
                // Repeat restarts the same column and topic in exam mode.
                actionLaunch(ExaminationBaseActivity.MODE.MODE_EXAM, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0));
                break;
            case cn.smssdk.gui.R.id.btn_next:
                // Next follows the same vocabulary-versus-topic split as processData.
                if (TextUtils.equals(getIntent().getAction(), ACTION_VOCUBULARY)) {

                    // The vocabulary path needs a non-empty list of next ids for the column. It
                    // only checks for existence and does not pass the list on.
                    List<ExamTopicId> examTopicIds = ExamTopicIdManager.getInstance().getNextIdList(getIntent().getIntExtra(KEY_COLUMN_ID, 0));

                    if (examTopicIds == null || examTopicIds.size() == 0) {
                        showSnackbar("没有下一篇了");
                        return;
                    }

                    // Starts the next vocabulary exam by column, search type and type. The ids are
                    // resolved by the launched screen.
                    VocabularyRadioActivity.launchExam(context, getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_SERACHTYPE, 0), getIntent().getIntExtra(KEY_TYPE, 0), 1);

                } else {
                    // The topic path asks the manager for the column's next topic. A null result
                    // ends the series with a snackbar.
                    ExamTopicId examTopicId = ExamTopicIdManager.getInstance().getNextTopicIdByColumnId(getIntent().getIntExtra(KEY_COLUMN_ID, 0));
                    if (examTopicId == null) {
                        showSnackbar("没有下一篇了");
                        return;
                    }
                    // Starts the next topic in exam mode with the same type and column.
                    actionLaunch(ExaminationBaseActivity.MODE.MODE_EXAM, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), examTopicId.getTopicId());
                }
                break;
        }
    }

    /**
     * Maps a practice type to its screen. Types not listed here do nothing, so a new type needs a
     * case here and in onItemClick.
     */
    private void actionLaunch(ExaminationBaseActivity.MODE mode, int type, int columnId, int topicId) {
        switch (type) {
            case 4:
            case 7:
            case 11:
                // Types 4, 7 and 11 use the class in the examination package. The 2 and 12 case
                // below uses the class referenced by its simple name.
                com.quaviza.activity.examination.ReadingComprehensionActivity.launch(context, type, getIntent().getIntExtra(KEY_SERACHTYPE, 0), columnId, topicId, mode);
                return;
            case 1:
            case 14:
                // Vocabulary types use column, search type and topic-id list from the Intent
                // instead of the columnId and topicId arguments. Review opens at position 0, and
                // only review and exam modes launch.
                if (mode == ExaminationBaseActivity.MODE.MODE_REVIEW) {
                    VocabularyRadioActivity.launchReview(context,getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_SERACHTYPE, 0), getIntent().getIntExtra(KEY_TYPE, 0),1, 0, getIntent().getIntegerArrayListExtra(KEY_TOPIC_IDS));
                } else if (mode == ExaminationBaseActivity.MODE.MODE_EXAM) {
                    VocabularyRadioActivity.launchRepeat(context, getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_SERACHTYPE, 0),getIntent().getIntExtra(KEY_TYPE, 0),1,getIntent().getIntegerArrayListExtra(KEY_TOPIC_IDS));
                }
                return;
            //完形填空
            case 5:
            case 8:
            case 13:
                // Cloze types 5, 8 and 13 take mode, column, topic and search type.
                ClozeWordActivity.launch(context, mode, columnId, topicId, getIntent().getIntExtra(KEY_SERACHTYPE, 0));
                break;
            // Type 10 is passage fill-in-the-blanks.
            case 10:
                PassageFillblanksActivity.launch(context, mode, type, columnId, getIntent().getIntExtra(KEY_SERACHTYPE, 0), topicId);
                break;
            // Types 2 and 12 pass type and search type before the topic id.
            case 2:
            case 12:
                ReadingComprehensionActivity.launch(context, mode, type, columnId, getIntent().getIntExtra(KEY_SERACHTYPE, 0), topicId);
                break;
        }
    }

    /**
     * A tapped circle opens review at that question index; position matches the order of the bound
     * list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 13 has no case here, so taps for it, and for any other unlisted type, do nothing.
        switch (getIntent().getIntExtra(KEY_TYPE, 0)) {
            //完形填空
            case 5:
            case 8:
                // Cloze review opens at the tapped position.
                ClozeWordActivity.launch(context, ExaminationBaseActivity.MODE.MODE_REVIEW, getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0), getIntent().getIntExtra(KEY_SERACHTYPE, 0), position);
                break;
            case 10:
                // Passage fill-in-the-blanks jumps to the tapped point.
                PassageFillblanksActivity.launchViewPoint(context, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_SERACHTYPE, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0), position);
                break;
            case 2:
            case 12:
                ReadingComprehensionActivity.launchPointer(context, position, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0));
                break;
            case 4:
            case 7:
            case 11:
                // Types 4, 7 and 11 reopen in review mode at the tapped index.
                com.quaviza.activity.examination.ReadingComprehensionActivity.launchByIndex(context, getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getIntExtra(KEY_SERACHTYPE, 0), getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_TOPICID_ID, 0), ExaminationBaseActivity.MODE.MODE_REVIEW, position);
                break;
            //词汇训练
            case 14:
            case 1:
                // Vocabulary review passes the stored topic-id list and opens at the tapped
                // position.
                VocabularyRadioActivity.launchReview(context, getIntent().getIntExtra(KEY_COLUMN_ID, 0), getIntent().getIntExtra(KEY_SERACHTYPE, 0),getIntent().getIntExtra(KEY_TYPE, 0) , 1, position, getIntent().getIntegerArrayListExtra(KEY_TOPIC_IDS));
                break;
        }
    }
}
