/*
 * Runs a cloze exercise screen for one topic. The static launchers choose which topic to open and
 * in which mode, and pass it as Intent extras. onCreate reads those extras, builds a two-page
 * ViewPager (the question fragment plus, in exam mode only, an answer-sheet fragment) and fetches
 * the topic's content. When the content arrives, setData fills both fragments. In exam mode a
 * title chronometer runs and can be paused. The title menu offers share, theme, collect and
 * navigation actions, with a different item set for exam and review mode.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dao.exam.ExamTopicId;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.fragment.ClozeAnswerSheetFragment;
import com.quaviza.fragment.ClozeWordFragment;
import com.quaviza.fragment.OptionFragment;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.ui.theme.DarkModeManager;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import java.util.List;
import java.util.Locale;

/**
 * 完型
 */
public class ClozeWordActivity extends ExaminationBaseActivity implements View.OnClickListener, OptionFragment.OptionEvent, AdapterView.OnItemClickListener {
    /**
     * Intent extra keys. The launch methods write them, and onCreate reads them back.
     * KEY_SEARCHTYPE is not kept in a field; it is re-read from the Intent whenever another screen
     * or a relaunch needs it.
     */
    private static final String KEY_COLUMN_ID = "columnId";
    private static final String KEY_MODE = "mode";
    private static final String KEY_POSITION = "position";
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_TOPICID_ID = "topicId";
    ViewPager outerViewPager;
    ImageView mTitleGoback;
    ImageView mTitleOther;
    ImageView title_answer_sheet;
    CheckedTextView title_content;
    /**
     * Created in onCreate only on a fresh start. OutPagerAdapter returns both fragments as its
     * pages, and setData feeds them the loaded topic.
     */
    private ClozeWordFragment mainFragment;
    private ClozeAnswerSheetFragment answerFragment;
    private Chronometer mTitleTimer;

    /**
     * Taken from the Intent extras. position is the question index the main fragment scrolls to
     * after loading, and defaults to 0.
     */
    private int columnId, topicId, position;
    private MODE mode;
    /**
     * Read once in onCreate. It sets the check state and the day/night label of the theme item
     * each time a menu is built.
     */
    private boolean isNight;
    /**
     * Elapsed chronometer milliseconds captured when the timer is tapped. The pause dialog's
     * dismiss listener uses it to rebuild the base.
     */
    private long recordingTime;
    /**
     * Replaced on every tap of the menu button, so each item listener dismisses the window it was
     * built with.
     */
    MenuPopWindow pop;
    /**
     * Null until setData runs. While null, the collect and delete menu items return without
     * sending a request.
     */
    TopicQuestionEntity topicQuestionEntity;

    /**
     * Looks up the column's last stored topic; a lookup exception is printed and treated as no
     * last topic. With no last topic, the given topic_id opens in exam mode. A finished last topic
     * opens its result screen instead. An unfinished one resumes that topic's id, ignoring
     * topic_id.
     */
    public static void launchCheck(Context context, int column_id, int topic_id, int serachType) {
        TopicQuestionEntity lastTopic = null;
        try {
            lastTopic = TopicQuestionPresenter.getLastTopic(column_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lastTopic == null) {
            launch(context, MODE.MODE_EXAM, column_id, topic_id, serachType);
        } else {
            if (lastTopic.finish) {
                ReadingComprehResult.launch(context, lastTopic.type, column_id, lastTopic.topicid, serachType);
            } else {
                launch(context, MODE.MODE_EXAM, column_id, lastTopic.topicid, serachType);
            }
        }
    }

    /**
     * Same lookup as launchCheck. With no last topic, it opens topic id 0. A finished topic with
     * nexttopicid > 0 opens that next topic, while nexttopicid <= 0 launches nothing. An
     * unfinished topic is resumed.
     */
    public static void launchContinueExam(Context context, int column_id, int serachType) {
        TopicQuestionEntity lastTopic = null;
        try {
            lastTopic = TopicQuestionPresenter.getLastTopic(column_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lastTopic == null) {
            launch(context, MODE.MODE_EXAM, column_id, 0, serachType);
        } else {
            if (lastTopic.finish) {
                if (lastTopic.nexttopicid > 0) {
                    launch(context, MODE.MODE_EXAM, column_id, lastTopic.nexttopicid, serachType);
                }
            } else {
                launch(context, MODE.MODE_EXAM, column_id, lastTopic.topicid, serachType);
            }
        }
    }


    /**
     * The mode travels as its ordinal and is decoded with MODE.values() in onCreate, so the order
     * of MODE constants must not change between writing and reading an Intent.
     */
    public static void launch(Context context, MODE mode, int column_id, int topic_id, int serachType, int position) {
        Intent intent = new Intent(context, ClozeWordActivity.class);
        intent.putExtra(KEY_COLUMN_ID, column_id);
        intent.putExtra(KEY_MODE, mode.ordinal());
        intent.putExtra(KEY_TOPICID_ID, topic_id);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_SEARCHTYPE, serachType);
        context.startActivity(intent);
    }

    /**
     * Starts with position 0, the first question.
     */
    public static void launch(Context context, MODE mode, int column_id, int topic_id, int serachType) {
        launch(context, mode, column_id, topic_id, serachType, 0);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloze_pager);
        columnId = getIntent().getIntExtra(KEY_COLUMN_ID, 0);
        topicId = getIntent().getIntExtra(KEY_TOPICID_ID, 0);
        // A missing mode extra decodes to MODE.values()[0].
        mode = MODE.values()[getIntent().getIntExtra(KEY_MODE, 0)];
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        isNight = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        initView();
        // A fresh start creates both fragments. On recreation from saved state, the screen starts
        // a new instance with the same column, topic, mode and search type, then finishes this
        // one. position is not forwarded, so the new instance starts at 0. getData below runs in
        // both branches.
        if (savedInstanceState == null) {
            mainFragment = ClozeWordFragment.newInstance(columnId, mode);
            answerFragment = ClozeAnswerSheetFragment.newInstance(columnId, topicId);
        } else {
            launch(this, mode, columnId, topicId, getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
            finish(false);
        }
        getData(topicId);
    }


    /**
     * Stores the chronometer base under "base" whenever the timer view has been found.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTitleTimer != null)
            outState.putLong("base", mTitleTimer.getBase());
    }

    private void initView() {
        outerViewPager = findViewById(R.id.viewPager);
        mTitleGoback = findViewById(R.id.title_goback);
        mTitleOther = findViewById(R.id.title_other);
        title_answer_sheet = findViewById(R.id.title_answer_sheet);
        mTitleTimer = findViewById(R.id.title_timer);
        title_content = findViewById(R.id.title_content);
        // "%s" shows the chronometer's elapsed text with no surrounding words.
        mTitleTimer.setFormat("%s");
        // Exam mode starts the clock from now and shows a clickable answer-sheet button. Review
        // mode hides and stops the clock and removes the button.
        switch (mode) {
            case MODE_EXAM:
                mTitleTimer.setVisibility(View.VISIBLE);
                mTitleTimer.setBase(SystemClock.elapsedRealtime());
                mTitleTimer.start();
                title_answer_sheet.setVisibility(View.VISIBLE);
                title_answer_sheet.setOnClickListener(this);
                break;
            case MODE_REVIEW:
                mTitleTimer.setVisibility(View.GONE);
                mTitleTimer.stop();
                title_answer_sheet.setVisibility(View.GONE);
                break;
        }
        // Tapping the clock pauses it (see onClick).
        mTitleTimer.setOnClickListener(this);
        mTitleGoback.setOnClickListener(this);
        mTitleOther.setOnClickListener(this);

        // The adapter is set after mode is known, because getCount depends on mode.
        OutPagerAdapter adapter = new OutPagerAdapter(getSupportFragmentManager());
        outerViewPager.setAdapter(adapter);
    }

    @Override public void onClick(View v) {
        if (v == mTitleGoback) {
            finish();
        } else if (v == mTitleOther) {
            // The switch positions must match the order of the titles bound from MenuTitles2. Exam
            // items are 0 share, 1 theme, 2 next topic, 3 collect, 4 wrong questions and 5
            // history.
            if (mode == MODE.MODE_EXAM) {
                pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                //分享
                                new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                                break;
                            case 1:
                                changeTheme();
                                break;
                            // Drops the column's first queued topic id, then asks for the next
                            // one. If none remains, it shows a toast and closes. Otherwise it
                            // relaunches this screen in the same mode with the new topic and
                            // finishes this instance.
                            case 2:
                                //跳到下一篇
                                ExamTopicIdManager instance = ExamTopicIdManager.getInstance();
                                instance.removeFirstByColumnId(columnId);
                                ExamTopicId nextTopicIdByColumnId = instance.getNextTopicIdByColumnId(columnId);
                                if (nextTopicIdByColumnId == null) {
                                    showToast("所有试题已经做完");
                                    finish();
                                    return;
                                }
                                launch(ClozeWordActivity.this, mode, columnId, nextTopicIdByColumnId.getTopicId(), getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                                finish(false);
                                break;
                            case 3:
                                //收藏
                                if (topicQuestionEntity == null) {
                                    return;
                                }
                                // The current state goes into the request (true when iscollected
                                // is 1). On a first status of 1, the toast text is chosen from the
                                // old value. Then (x + 1) % 2 flips it, so 1 becomes 0 and 0
                                // becomes 1. This branch sends the topicId field.
                                boolean isCollect = topicQuestionEntity.iscollected == 1;
                                collectQuestions(new RequestCallBack<List<ResStatus>>() {
                                    @Override public void onSuccess(ResponseInfo<List<ResStatus>> response) {
                                        if (response != null && response.result != null && !response.result.isEmpty()) {
                                            if (response.result.get(0).getStatus() == 1) {
                                                showToast(topicQuestionEntity.iscollected == 1 ? "试题取消收藏" : "试题收藏成功");
                                                topicQuestionEntity.iscollected = (topicQuestionEntity.iscollected + 1) % 2;
                                            }
                                        }
                                    }
                                }, isCollect, topicId);
                                break;
                            case 4:
                                //错题
                                WrongTopicActivity.launch(context, getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                                finish();
                                break;
                            case 5:
                                //练习历史
                                PracticeHistoryActivity.launch(context, getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                                finish();
                                break;
                        }
                        pop.dismiss();
                    }
                });
                // Check states are applied after binding the titles. Index 3 is collect and index
                // 1 is theme.
                pop.bindMenuData(true, MenuTitles2);
                if (topicQuestionEntity != null) {
                    pop.setItemChecked(3, topicQuestionEntity.iscollected == 1);
                }
                pop.setItemChecked(1, isNight);
                pop.setItemText(1, isNight ? "日间模式" : "夜间模式");
                // The drop-down is shifted up by 7 dp, converted to pixels for this screen's
                // density.
                pop.showAsDropDown(v, 0, DensityUtil.dip2px(this, -7));
            } else {
                // Review menu positions follow MenuTitles4: 0 delete wrong question, 1 collect, 2
                // share and 3 theme.
                pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                //删除错题
                                if (topicQuestionEntity == null) {
                                    return;
                                }
                                // Only a first status that is non-null and equal to 1 counts as
                                // success. An empty result, a null result or any other status
                                // shows the failure snackbar.
                                deleteErrorQuestions(new RequestCallBack<List<ResStatus>>() {
                                    @Override public void onSuccess(ResponseInfo<List<ResStatus>> response) {
                                        if (response != null && response.result != null && !response.result.isEmpty()) {
                                            ResStatus resStatus = response.result.get(0);
                                            if (resStatus != null && resStatus.getStatus() == 1) {
                                                showSnackbar("取消成功");
                                            } else {
                                                showSnackbar("取消失败");
                                            }
                                        } else {
                                            showSnackbar("取消失败");
                                        }
                                    }
                                }, topicQuestionEntity.topicid);
                                break;
                            case 1:
                                //收藏
                                if (topicQuestionEntity == null) {
                                    return;
                                }
                                boolean isCollect = topicQuestionEntity.iscollected == 1;
                                // Same toggle as the exam menu, but with no message. It sends the
                                // loaded entity's topicid.
                                collectQuestions(new RequestCallBack<List<ResStatus>>() {
                                    @Override public void onSuccess(ResponseInfo<List<ResStatus>> response) {
                                        if (response != null && response.result != null && !response.result.isEmpty()) {
                                            ResStatus resStatus = response.result.get(0);
                                            if (resStatus != null && resStatus.getStatus() == 1) {
                                                topicQuestionEntity.iscollected = (topicQuestionEntity.iscollected + 1) % 2;
                                            }
                                        }
                                    }
                                }, isCollect,topicQuestionEntity.topicid);
                                break;
                            case 2:
                                //分享
                                new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                                break;
                            case 3:
                                changeTheme();
                                break;
                        }
                        pop.dismiss();
                    }
                });
                pop.bindMenuData(true, MenuTitles4);
                if (topicQuestionEntity != null) {
                    pop.setItemChecked(1, topicQuestionEntity.iscollected == 1);
                }
                // In review mode the theme item sits at index 3, unlike the exam menu.
                pop.setItemChecked(3, isNight);
                pop.setItemText(3, isNight ? "日间模式" : "夜间模式");
                pop.showAsDropDown(v);
            }
        } else if (v == mTitleTimer) {
            // Worked example: base 1000 and now 61000 gives recordingTime 60000. On dismiss, the
            // base becomes the new now minus 60000, so the clock resumes at 1:00 however long the
            // pause lasted.
            mTitleTimer.stop();
            recordingTime = SystemClock.elapsedRealtime() - mTitleTimer.getBase();
            showPauseDialog();
        } else if (v == title_answer_sheet) {
            showAnswerPager();
        }

    }

    /**
     * The dismiss listener restarts the clock however the dialog is closed, not only from the
     * positive button.
     */
    private void showPauseDialog() {
        new AlertDialog(this).builder().setMsg("休息一下").setPositiveButton("继续做题", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override public void onDismiss(DialogInterface dialog) {
                        mTitleTimer.setBase(SystemClock.elapsedRealtime() - recordingTime);
                        mTitleTimer.start();
                    }
                }).show();
    }

    /**
     * Review mode has a single page, so the switch happens only in exam mode.
     */
    public void showAnswerPager() {
        if (mode == MODE.MODE_EXAM)
            outerViewPager.setCurrentItem(1, true);
    }

    /**
     * Called by the option fragment. The choice is recorded in the main fragment first, then the
     * answer sheet is refreshed so it shows the new mark.
     */
    @Override public void onSelectAnswer(int mainPosition, int position) {
        mainFragment.optionItemClick(mainPosition, position);
        answerFragment.notifyAdapter();
    }

    private class OutPagerAdapter extends FragmentPagerAdapter {

        OutPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Any position other than 1 returns the main fragment.
         */
        @Override public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mainFragment;
                case 1:
                    return answerFragment;
                default:
                    return mainFragment;
            }
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Review mode shows only the question page; exam mode adds the answer sheet.
         */
        @Override public int getCount() {
            return mode == MODE.MODE_REVIEW ? 1 : 2;
        }

        /**
         * Without a call to super, FragmentPagerAdapter does not detach a page scrolled out of
         * range, so both fragments stay attached.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * A null result shows a toast and leaves the screen unfilled; anything else goes to setData.
     */
    private void getData(int topicId) {
        getContentByTopicId(topicId).subscribe(new AutoShowDialogSub<TopicQuestionEntity>() {
            @Override public void onNext(TopicQuestionEntity questionEntity) {
                if (questionEntity == null) {
                    showToast("本篇考题获取失败，换一篇试试吧");
                } else {
                    setData(questionEntity);
                }
            }
        });
    }

    /**
     * Review mode first restores the saved choices. Exam mode blanks every choice, so the attempt
     * starts empty. Each question is tagged with the topic id. The title and fragments update only
     * when questions is non-null. For example, index 3 of 10 reads "3/10题".
     */
    private void setData(TopicQuestionEntity result) {
        if (result != null) {
            topicQuestionEntity = result;
            if (mode == MODE.MODE_REVIEW) {
                setQuestion(result);
            }
            if (result.questions != null) {
                for (QuestionEntity question : result.questions) {
                    question.setTopicid(result.topicid);
                    if (mode == MODE.MODE_EXAM) {
                        question.choice = "";
                    }
                }
                if (mode == MODE.MODE_REVIEW)
                    title_content.setText(String.format(Locale.getDefault(), "%d/%d题(试题解析)", result.topic_index, result.topic_count));
                else
                    title_content.setText(String.format(Locale.getDefault(), "%d/%d题", result.topic_index, result.topic_count));
                mainFragment.setReadContent(result);
                answerFragment.setReadContent(result);
                // The scroll is posted 300 ms later rather than called directly, after both
                // fragments have received the content. With Intent extras, position is never below
                // 0.
                if (position >= 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            mainFragment.scrollCurrentRadio(position);
                        }
                    }, 300);
                }
            }
        }
    }

    /**
     * Copies stored choices onto the questions by index, using the topicId field. An exception for
     * one entry blanks that question's choice. An exception escaping that, or from the lookup
     * itself, is printed and stops the copying.
     */
    private void setQuestion(TopicQuestionEntity result) {
        try {
            List<QuestionEntity> questionChoice = TopicQuestionPresenter.getQuestionChoice(topicId);
            for (int i = 0; i < questionChoice.size(); i++) {
                try {
                    result.questions.get(i).choice = questionChoice.get(i).choice;
                } catch (Exception e) {
                    result.questions.get(i).choice = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answer-sheet item clicks return to the question page and scroll to the tapped question.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outerViewPager.setCurrentItem(0, true);
        mainFragment.scrollCurrentRadio(position);
    }

    /**
     * In exam mode the screen closes only after the user confirms; cancel keeps it open. Review
     * mode closes at once.
     */
    @Override public void onBackPressed() {
        if (mode == MODE.MODE_EXAM) {
            new AlertDialog(this).builder()
                    .setMsg("确定退出训练？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClozeWordActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            super.onBackPressed();
        }


    }

    public void timerStop() {
        mTitleTimer.stop();
    }

    /**
     * Whole minutes by integer division from the base and the current clock. For example, 150000
     * ms gives 150 / 60 = 2, so it returns "2". Because of the pause adjustment, paused time is
     * excluded.
     */
    public String getTimerM() {
        return String.valueOf((SystemClock.elapsedRealtime() - mTitleTimer.getBase()) / 1000 / 60);
    }

    /**
     * Delegates to the base class's chronometer conversion.
     */
    public long getTimerSeconds() {
        return getChronometerSeconds(mTitleTimer);
    }


    /**
     * Defers to the main fragment, which holds the selections.
     */
    public boolean isSelectPosition(int position) {
        return mainFragment.isSelectPosition(position);
    }


}
