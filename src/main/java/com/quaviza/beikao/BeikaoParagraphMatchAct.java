/*
 * Shows an English article, split into lines, in a list behind a sliding panel whose pager holds
 * one question fragment per item; in exam mode a timer runs in the title. Questions come from a
 * local archive first, and from a network request if none is stored; parseData then builds the
 * article rows, the fragments, the indicator and the shared option list. Fragments report each
 * pick through addOptionClickRecord, which records per option the 1-based question numbers that
 * chose it, and through onNextPage, which moves to the next page after a short delay or opens the
 * answer sheet on the last page. saveProgress writes the current page, the elapsed time and the
 * option picks back to the archive. The answer sheet and the review result both build TestResult
 * lists from each question's first reply.
 */
package com.quaviza.beikao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quaviza.BaseApplication;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.beikao.dialog.BeikaoAnswerDialog;
import com.quaviza.beikao.entity.BeikaoChapter;
import com.quaviza.beikao.entity.BeikaoExamLog;
import com.quaviza.beikao.entity.BeikaoOption;
import com.quaviza.beikao.entity.QuestionInfo;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.beikao.entity.TestResult;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.OnExpandPageListener;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.velviria.databinding.ActReadingComprehensionBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BeikaoParagraphMatchAct extends BeikaoBaseActivity implements AbRefreshFragment.OnFragmentViewInflateListener,
        AbRefreshFragment.OnRequestNextPageListener,AdapterView.OnItemClickListener{
    /**
     * Delay in milliseconds before delayRunnable moves on; onNextPage restarts it on every call,
     * so quick repeated picks cause only one page move.
     */
    private static final int TIME_GONEXT_DELAY = 500;
    private static final String KEY_MODE = "mode";

    /**
     * The mode travels as its ordinal and onCreate rebuilds it with MODE.values(), so the int must
     * stay a valid index into that enum.
     */
    public static void launch(final Context context, final BeikaoChapter item, final MODE mode, final int index) {
        final Intent intent = new Intent(context, BeikaoParagraphMatchAct.class);
        intent.putExtra("chapter", item);
        intent.putExtra("index", index);
        intent.putExtra(KEY_MODE, mode.ordinal());
        context.startActivity(intent);
    }

    /**
     * Stays null until the archive or network callback in getData fills it, which is why the
     * click, answer-sheet and next-field handlers check for null first.
     */
    QuestionInfo questionInfo;// {QuestionMsg}

    /**
     * Runs delayRunnable; onDestroy removes everything still pending on it.
     */
    private final Handler handler = new Handler();
    private BeikaoChapter chapter;
    private SimpleBaseFragmentAdapter pageAdapter;
    private ExamContentAdapter adapter;

    private ActReadingComprehensionBinding binding;
    /**
     * Maps page position to that page's RecyclerView as reported by onFragmentViewInflate; the
     * entry for the current page becomes the sliding panel's scrollable view.
     */
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();
    private int index;

    LoadingDialog loadingDialog;
    private MODE mode;
    /**
     * On any page but the last it scrolls smoothly to the next one; on the last it opens the
     * answer sheet. With 5 pages and current item 4, 4 < 4 fails, so answerSheet runs.
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.pager.getCurrentItem() < binding.pager.getAdapter().getCount() - 1) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
            } else {
                answerSheet();
            }
        }
    };
    /**
     * Filled in parseData in question order, so page position i is question_msg index i and each
     * entry is a BeikaoParagraphMatchFragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * One entry per option text of the first question; each keeps the question numbers whose
     * answer picked that option.
     */
    public final List<BeikaoOption> beikaoOptionList= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActReadingComprehensionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chapter = getIntent().getParcelableExtra("chapter");
        index = getIntent().getIntExtra("index", 0);
        // A missing mode extra reads as 0 and maps to the first MODE constant.
        mode = MODE.values()[getIntent().getIntExtra(KEY_MODE, 0)];
        binding.titleGoback.setOnClickListener(this::onClick);
        binding.titleAnswerSheet.setOnClickListener(this::onClick);
        binding.ctvSwitch.setOnClickListener(this::onClick);
        binding.ivStar.setOnClickListener(this::onClick);
        loadingDialog = new LoadingDialog(this);
        // initView must run after mode is read, since it switches on mode, and before any data
        // arrives, since parseData uses the adapters it creates.
        initView();
        // Exam mode first checks for a stored result; if one exists, it opens the result screen
        // and finishes instead of loading questions.
        if (mode == MODE.MODE_EXAM) {
            BeikaoArchiveManager.Instance.INSTANCE.loadExamResultArchive(chapter.getSearchtype(),chapter.getEid(),chapter.getLessonid(),(result)->{
                if (result == null){
                    getData();
                }else {
                    BeikaoExamResultAct.Companion.launch(getThis(), chapter, result);
                    finish();
                }
                return null;
            });
        }else {
            getData();
        }
    }

    private void initView() {
        // Setting the base to now makes the timer text start at zero; dateStr2timeStamp reads that
        // text as the elapsed time in several places below.
        binding.titleTimer.setBase(SystemClock.elapsedRealtime());
        binding.titleTimer.setFormat("%s");
        switch (mode) {
            case MODE_EXAM:
                binding.titleTimer.setVisibility(View.VISIBLE);
                binding.titleTimer.start();
                break;
            case MODE_REVIEW:
                binding.titleTimer.setVisibility(View.GONE);
                binding.titleTimer.stop();
                break;
        }
        binding.titleAnswerSheet.setVisibility(mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExamContentAdapter();
        binding.recyclerView.setAdapter(adapter);
        // A fully transparent fade color keeps the article from being dimmed while the panel
        // covers it.
        binding.slidingLayout.setCoveredFadeColor(0x00000000);
        binding.slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
                // The switch reads checked whenever the panel is open at all. The article's bottom
                // padding equals panel height times offset plus 50dp, so the last lines stay above
                // the panel: at height 1000px, offset 0.3 and 50dp = 150px, the padding is 450px.
                binding.ctvSwitch.setChecked(v!=0);
                binding.slidingLayout.setAnchorPoint(v);
                float bottomPadding = view.getMeasuredHeight() * v + DensityUtil.dip2px(context, 50f);
                binding.recyclerView.setPadding(0, 0, 0, (int) bottomPadding);
            }
        });
        binding.pager.addOnPageChangeListener(new OnExpandPageListener(binding.pager) {
            @Override
            public void onPageSelected(int position) {
                // Every page change updates the title, indicator, star and scrollable view for
                // that question, refreshes its fragment, and resets startTime so
                // addOptionClickRecord measures time spent on this page only.
                binding.ctvTitle.setText(questionInfo.getQuestion_msg().get(position).getQuestion());
                binding.ctvIndicator.setText(getIndicator(String.valueOf(position + 1), String.valueOf(pageAdapter.getCount())));
                binding.slidingLayout.setScrollableView(childRecyclerArray.get(position));
                binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(position).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
                 ((BeikaoParagraphMatchFragment)fragments.get(position)).refresh();
                 startTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
            }

            @Override
            public void onNextField() {
                // In exam mode this opens the answer sheet; in review mode it scores every
                // question and opens the result screen with a built log.
                super.onNextField();
                switch (mode) {
                    case MODE_EXAM:
                        if (questionInfo == null) return;
                        answerSheet();
                        break;
                    case MODE_REVIEW:
                        if (questionInfo == null) return;

                        ArrayList<TestResult> test_result = new ArrayList<>();
                        int totalPoint = 0;
                        int exam_true = 0, exam_false = 0;
                        for (QuestionMsg msg : questionInfo.getQuestion_msg()) {
                            // A question earns 100 only when its first reply equals the answer; an
                            // empty reply list or a different first reply gives 0.
                            int point = msg.getReply().isEmpty() || !msg.getReply().get(0).equals(msg.getAnswer()) ? 0 : 100;
                            totalPoint += point;
                            long usedTime = msg.getUsedTime();
                            if(!msg.getReply().isEmpty() && msg.getReply().get(0).equals(msg.getAnswer())) {
                                exam_true += 1;
                            }

                            TestResult testResult = new TestResult();
                            testResult.setId(msg.getId());
                            testResult.setPoint(msg.getReply().isEmpty() || !msg.getReply().get(0).equals(msg.getAnswer()) ? 0 : 100);
                            // Status 2 marks correct and 3 wrong, the same codes answerSheet uses
                            // outside exam mode.
                            testResult.setStatus(testResult.getPoint() == 100 ? 2 : 3);
                            testResult.setReply(msg.getReply());
                            testResult.setType(msg.getType());
                            testResult.setUsed_time(msg.getUsedTime());
                            test_result.add(testResult);
                        }
                        // Unanswered questions count as false here, since everything that is not
                        // correct is subtracted.
                        exam_false = questionInfo.getQuestion_msg().size() - exam_true;


                        BeikaoExamLog log = new BeikaoExamLog();
                        log.setUnitid(chapter.getUnitid());
                        log.setTime(System.currentTimeMillis());
                        // Average score over all questions: 3 correct of 4 gives 300 / 4 = 75.
                        // With no questions, 0f / 0 is NaN and the int cast yields 0.
                        log.setPoint((int) (totalPoint * 1f / questionInfo.getQuestion_msg().size()));
                        log.setLessonid(chapter.getLessonid());
                        // Taken from questionInfo, which saveProgress sets, not from the running
                        // timer.
                        log.setUsed_time(questionInfo.getUsedTime());
                        log.setTerm(chapter.getTerm());
                        log.setSearchtype(chapter.getSearchtype());
                        log.setEid(chapter.getEid());
                        log.setExam_true(exam_true);
                        log.setExam_total(questionInfo.getQuestion_msg().size());
                        log.setExam_false(exam_false);
                        log.setTest_result(test_result);
                        BeikaoExamResultAct.Companion.launch(BeikaoParagraphMatchAct.this, chapter, log);
                        break;

                }
            }
        });

        pageAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pageAdapter);
    }

    /**
     * Exam mode marks each question 0 when unanswered and 1 when answered, hiding correctness;
     * other modes mark 2 for correct and 3 for wrong. The list then goes to AnswerSheetAct in exam
     * mode and to BeikaoAnswerDialog otherwise.
     */
    private void answerSheet() {
        if (questionInfo == null) return;
        ArrayList<TestResult> testResults = new ArrayList<>();
        for (QuestionMsg msg : questionInfo.getQuestion_msg()) {
            TestResult testResult = new TestResult();
            if(mode==MODE.MODE_EXAM) {
                testResult.setStatus(msg.getReply().isEmpty() ? 0 : 1);
            }else {
                testResult.setStatus(msg.getReply().isEmpty() || !Objects.equals(msg.getAnswer(), msg.getReply().get(0)) ? 3 : 2);
            }
            testResult.setId(msg.getId());
            testResult.setUsed_time(msg.getUsedTime());
            testResult.setReply(msg.getReply());
            testResult.setType(msg.getType());
            testResult.setPoint(msg.getReply().isEmpty() || !msg.getReply().get(0).equals(msg.getAnswer()) ? 0 : 100);
            chapter.setUsedTime(dateStr2timeStamp(binding.titleTimer.getText().toString()));
            testResults.add(testResult);
        }
        if (mode == BeikaoBaseActivity.MODE.MODE_EXAM) {
            AnswerSheetAct.Companion.launch(this, chapter, testResults);
        } else {
            new BeikaoAnswerDialog(this, chapter, testResults).show();
        }
    }

    @Override
    public void onFragmentViewInflate(Fragment fragment, View view) {
        if (view instanceof RecyclerView) {
            // The page position is the fragment's index in the adapter list. The scrollable view
            // is reset for the current page, which stays null until that page's view has inflated.
            childRecyclerArray.put(pageAdapter.getFragmentsList().indexOf(fragment), (RecyclerView) view);
            binding.slidingLayout.setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
        }
    }

    @Override
    public void onNextPage(Fragment fragment, Object adapterItemData) {
        try {
            // Removing before posting keeps only the latest request, so the page moves once, 500ms
            // after the last pick.
            handler.removeCallbacks(delayRunnable);
            handler.postDelayed(delayRunnable, TIME_GONEXT_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds text such as "3/10" where only the "3" gets the theme text color.
     */
    private SpannableStringBuilder getIndicator(String index, String count) {
        SpannableStringBuilder builder = new SpannableStringBuilder("" + index);
        builder.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, builder.length(), 0);
        builder.append("/").append(count);
        return builder;
    }

    private void getData() {
        // A stored archive wins: it restores the questions and keeps their used time so
        // saveProgress can add the current timer reading to it.
        BeikaoArchiveManager.Instance.INSTANCE.loadArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), info -> {
            if (info != null) {
                this.questionInfo = info;
                archivedUsedTime = info.getUsedTime();
                parseData();
            } else {
                getQuestion(mode, chapter, new RequestCallBack<QuestionInfo>() {
                    @Override
                    public void onSuccess(ResponseInfo<QuestionInfo> responseInfo) {
                        // A null result shows a toast and stops, leaving questionInfo null and the
                        // pager empty.
                        if (responseInfo.result == null) {
                            showToast("本篇考题获取失败，换一篇试试吧");
                            return;
                        }
                        questionInfo = responseInfo.result;
                        parseData();
                        // Unchecking first makes performClick take the else branch in onClick,
                        // which opens the panel at anchor 0.7.
                        binding.ctvSwitch.setChecked(false);
                        binding.ctvSwitch.performClick();
                    }
                });
            }
            return null;
        });
    }

    private void parseData() {
        List<QuestionMsg> msgList = questionInfo.getQuestion_msg();
        List<String> titles = new ArrayList<>();
        // Each newline-separated line of the article becomes one row of the list.
        String[] content = questionInfo.getArticle_en().split("\n");
        adapter.bindData(true, Arrays.asList(content));
        binding.tvSubtitle.setText(chapter.getTitle());

        for (int i = 0; i < msgList.size(); i++) {
            // Indicator titles are numbered from 1 to match the question numbers used in
            // addOptionClickRecord.
            titles.add("第" + (i + 1) + "题");
            fragments.add(BeikaoParagraphMatchFragment.newInstance(msgList.get(i), mode));
        }
        pageAdapter.bindData(true, fragments);
        binding.indicator.setViewPager(binding.pager, titles);
        // With the limit equal to the page count, every fragment stays attached as the user pages,
        // so childRecyclerArray entries remain usable.
        binding.pager.setOffscreenPageLimit(pageAdapter.getCount());
        // An index at or above the page count shows "1/1". Otherwise the indicator is built from
        // index + 1.
        if (index >= pageAdapter.getCount()) {
            binding.ctvIndicator.setText("1/1");
        } else {
            binding.ctvIndicator.setText(getIndicator(String.valueOf(index + 1), String.valueOf(pageAdapter.getCount())));
        }
        // Title and star start from question 0, because setCurrentItem below fires onPageSelected
        // only when the page actually changes.
        binding.ctvTitle.setText(msgList.get(0).getQuestion());
        binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(0).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
        // Review jumps to the requested index only when it is in range; exam resumes a saved
        // position above 0 with a smooth scroll.
        if (mode==MODE.MODE_REVIEW&&index < pageAdapter.getCount()) {
            binding.pager.setCurrentItem(index, false);
        }else if(mode==MODE.MODE_EXAM&&questionInfo.getProgressPosition()>0){
            binding.pager.setCurrentItem(questionInfo.getProgressPosition());
        }
        // Stored option picks are restored when present; otherwise one empty BeikaoOption is made
        // per option text of question 0, so all questions share the first question's option set.
        BeikaoArchiveManager.Instance.INSTANCE.loadOptionCheckedIndexArchive(chapter.getSearchtype(),chapter.getEid(),chapter.getLessonid(),(result)->{
            if(result!=null&&!result.isEmpty()){
                beikaoOptionList.addAll(result);
            }else {
                for (String str : msgList.get(0).getOption()) {
                    BeikaoOption beikaoOption =new BeikaoOption();
                    beikaoOption.setOption(str);
                    beikaoOptionList.add(beikaoOption);
                }
            }
            return null;
        });
    }

    @Override
    public void finish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Jumps without animation, which still fires onPageSelected for a different page.
        binding.pager.setCurrentItem(position, false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                binding.titleTimer.stop();
                break;
            case R.id.ctv_switch:
                // Checked means the panel is open, since onPanelSlide checks it for any nonzero
                // offset, so a click collapses it; otherwise the click anchors it at 0.7.
                if (binding.ctvSwitch.isChecked()) {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    binding.slidingLayout.setAnchorPoint(0.7f);
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
            case R.id.ivStar:
                if (questionInfo == null) break;
                // The question is captured at click time, so the reply toggles collect_type on
                // that question even if the page changes meanwhile.
                final QuestionMsg questionMsg =  questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem());
                collectQuestion(new RequestCallBack<JsonElement>(){
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        // The request carries the collected state as it was before the click, and
                        // on success the local flag and icon flip to the other state.
                        if (questionMsg.getCollect_type() == 1) {
                            showToast("取消收藏成功");
                            binding.ivStar.setImageResource(R.drawable.svg_heart_gray);
                            questionMsg.setCollect_type(0);
                        } else {
                            showToast("收藏成功");
                            binding.ivStar.setImageResource(R.drawable.svg_ic_heart_sel);
                            questionMsg.setCollect_type(1);
                        }
                    }
                },questionMsg.getCollect_type()==1,chapter,questionMsg.getId());
                break;
            case R.id.title_answer_sheet:
                answerSheet();
                break;
            case R.id.title_goback:
                // In exam mode leaving goes through exitWithDialog; other modes finish at once.
                if (mode == BeikaoBaseActivity.MODE.MODE_EXAM) {
                    exitWithDialog();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed in exam mode and routed to the same exit dialog as the
        // title button.
        if (mode == MODE.MODE_EXAM) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitWithDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * startTime is the timer reading when the current page was selected; archivedUsedTime is the
     * used time restored from the archive and added in saveProgress.
     */
    private int startTime;
    private int archivedUsedTime;
    /**
     * Requires questionInfo to be loaded. The current question's used time is the current timer
     * reading minus startTime.
     */
    public void addOptionClickRecord(String optionText){
        int endTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
        int useSecond = endTime-startTime;
        questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem()).setUsedTime(useSecond);
        // Boxed as Integer so remove below deletes this value rather than an element at that
        // position.
        Integer targetQuizzIndex = binding.pager.getCurrentItem() + 1;
        // Clearing this question number from every option first means a question is linked to at
        // most one option after each pick.
        for (BeikaoOption beikaoOption : beikaoOptionList) {
            beikaoOption.getQuizzIndexList().remove(targetQuizzIndex);
        }
        for (BeikaoOption beikaoOption : beikaoOptionList) {
            if (beikaoOption.getOption().equals(optionText)) {
                List<Integer> quizzIndexList = beikaoOption.getQuizzIndexList();
                // 检查是否需要更新
                if (!quizzIndexList.contains(targetQuizzIndex) && quizzIndexList.size() < 2) {
                    quizzIndexList.add(targetQuizzIndex);
                }
                break; // 找到目标选项后跳出循环
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayRunnable so it cannot touch the pager after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Requires questionInfo to be loaded. The stored used time is the archived time plus the
     * current timer reading, so time carries across sessions.
     */
    public void saveProgress() {
        questionInfo.setProgressPosition(binding.pager.getCurrentItem());
        questionInfo.setUsedTime(archivedUsedTime + dateStr2timeStamp(binding.titleTimer.getText().toString()));
        BeikaoArchiveManager.Instance.INSTANCE.saveArchive(chapter, questionInfo);
        BeikaoArchiveManager.Instance.INSTANCE.saveOptionCheckedIndexArchive(chapter,beikaoOptionList);

    }

    /**
     * Article rows: in each line, matches of an uppercase letter followed by ")", such as "C)",
     * are passed to SpannableUtils.setTextForeground with the blue_light theme color.
     */
    public static class ExamContentAdapter extends BaseArrayRecyclerAdapter<String> {

        ExamContentAdapter() {
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_exam_content;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
            TextView articleContent = holder.obtainView(R.id.article_content);
            // The pattern is compiled again on every bind, once per row shown.
            String pattern = "[A-Z]\\)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(item);
            articleContent.setText(SpannableUtils.setTextForeground(BaseApplication.getThemeColor(R.color.blue_light), item, m));
        }
    }

}
