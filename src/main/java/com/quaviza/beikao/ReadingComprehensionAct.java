/*
 * Shows a reading-comprehension passage as a list of paragraphs inside a sliding panel, with one
 * option-fragment page per question in a ViewPager, in either exam or review mode. onCreate reads
 * the chapter, start index and mode from the launching intent. In exam mode it first looks for a
 * stored exam result and shows that instead; otherwise getData loads a saved archive or requests
 * the questions, and parseData fills the passage list, the pager and the indicator. The loaded
 * questionInfo is state shared by the page listener, the answer callbacks, the answer sheet, the
 * star toggle and saveProgress, and several of these return early while it is still null. When a
 * fragment reports an answer, the time spent on that question is stored and the pager moves on
 * after a short delay, or the answer sheet opens after the last page.
 */
package com.quaviza.beikao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.quaviza.beikao.entity.QuestionInfo;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.beikao.entity.TestResult;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.OnExpandPageListener;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.velviria.databinding.ActReadingComprehensionBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReadingComprehensionAct extends BeikaoBaseActivity implements AbRefreshFragment.OnFragmentViewInflateListener,AbRefreshFragment.OnRequestNextPageListener , AdapterView.OnItemClickListener {

    /**
     * Delay in milliseconds before moving on after an answer; onNextPage removes the pending
     * runnable before posting it again, so quick repeated answers lead to a single move.
     */
    private static final int TIME_GONEXT_DELAY = 500;
    /**
     * The mode travels as its enum ordinal and is turned back into a value with MODE.values() in
     * onCreate.
     */
    private static final String KEY_MODE = "mode";
    private ActReadingComprehensionBinding binding;
    private BeikaoChapter chapter;
    /**
     * Stays null until an archive or a network result is loaded.
     */
    QuestionInfo questionInfo;
    private BaseArrayRecyclerAdapter<String> adapter;
    LoadingDialog loadingDialog;
    /**
     * Question to open first; only review mode uses it to select a page.
     */
    private int index;
    private SimpleBaseFragmentAdapter pageAdapter;
    private final Handler handler = new Handler();
    private MODE mode;
    /**
     * Maps a page position to the RecyclerView its fragment inflated, so the sliding panel can
     * hand scroll gestures to the list on the current page.
     */
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();
    /**
     * Advances one page with animation, or opens the answer sheet from the last page; with 5
     * pages, item 4 is the last one, so it calls answerSheet.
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
     * The chapter is passed as a Parcelable and read back with getParcelableExtra.
     */
    public static void launch(Context context, BeikaoChapter chapter, MODE mode, int index) {
        Intent intent = new Intent(context, ReadingComprehensionAct.class);
        intent.putExtra("chapter", chapter);
        intent.putExtra("index", index);
        intent.putExtra(KEY_MODE, mode.ordinal());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActReadingComprehensionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chapter = getIntent().getParcelableExtra("chapter");
        index = getIntent().getIntExtra("index", 0);
        // A missing extra falls back to ordinal 0, which is the first declared MODE constant.
        mode = MODE.values()[getIntent().getIntExtra(KEY_MODE, 0)];
        binding.titleGoback.setOnClickListener(this::onClick);
        binding.titleAnswerSheet.setOnClickListener(this::onClick);
        binding.ctvSwitch.setOnClickListener(this::onClick);
        binding.ivStar.setOnClickListener(this::onClick);
        loadingDialog = new LoadingDialog(this);
        // The adapters must exist before any load callback reaches parseData and binds data to
        // them.
        initView();
        if (mode == MODE.MODE_EXAM) {
            // A stored result means this exam was already submitted, so the result screen opens
            // and this activity closes instead of loading the questions again.
            BeikaoArchiveManager.Instance.INSTANCE.loadExamResultArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), examLogBeikaoExamLog -> {
                if (examLogBeikaoExamLog == null) {
                    getData();
                } else {
                    BeikaoExamResultAct.Companion.launch(getThis(), chapter, examLogBeikaoExamLog);
                    finish();
                }
                return null;
            });
        } else {
            getData();
        }
    }

    private void initView() {
        // Setting the base to the current elapsed time starts the timer at zero; the timer is
        // shown and running only in exam mode.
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
        // The answer-sheet button appears in both exam and review mode and is hidden for any other
        // mode.
        binding.titleAnswerSheet.setVisibility(mode == MODE.MODE_EXAM ? View.VISIBLE : mode == MODE.MODE_REVIEW ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter = new ExamContentAdapter());
        binding.slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        binding.slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The switch mirrors whether the panel is open at all, and the anchor follows the
                // offset so the panel stays where it is released. The bottom padding keeps the
                // last paragraphs above the panel: with a 1000 px panel at offset 0.7 and 50 dp
                // equal to 100 px, the padding is 800 px.
                binding.ctvSwitch.setChecked(slideOffset != 0);
                binding.slidingLayout.setAnchorPoint(slideOffset);
                float paddingBottom = panel.getMeasuredHeight() * slideOffset + DensityUtil.dip2px(context, 50);
                binding.recyclerView.setPadding(0, 0, 0, (int) paddingBottom);
            }

        });
        binding.pager.addOnPageChangeListener(new OnExpandPageListener(binding.pager) {
            @Override
            public void onPageSelected(int position) {
                // Pages exist only after parseData, so questionInfo is loaded here; startTime is
                // reset to the current timer reading, so onNextPage measures only the time spent
                // on this question.
                binding.ctvTitle.setText(questionInfo.getQuestion_msg().get(position).getQuestion());
                binding.ctvIndicator.setText(getIndicator(String.valueOf(position + 1), String.valueOf(pageAdapter.getCount())));
                binding.slidingLayout.setScrollableView(childRecyclerArray.get(position));
                binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(position).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
                startTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
            }

            @Override
            public void onNextField() {
                // Exam mode shows the answer sheet without revealing correctness, while review
                // mode scores every question right away and opens the result screen.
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
                        int trueCount = 0;
                        for (QuestionMsg item : questionInfo.getQuestion_msg()) {
                            // A question scores 100 only when its first reply equals the answer;
                            // an empty reply list scores 0.
                            totalPoint += !item.getReply().isEmpty() && item.getReply().get(0).equals(item.getAnswer()) ? 100 : 0;
                            int usedTime = item.getUsedTime();
                            if (!item.getReply().isEmpty() && item.getReply().get(0).equals(item.getAnswer())) {
                                trueCount++;
                            }
                            TestResult result = new TestResult();
                            result.setId(item.getId());
                            result.setPoint(!item.getReply().isEmpty() && item.getReply().get(0).equals(item.getAnswer()) ? 100 : 0);
                            // Status 2 marks a correct question and 3 an incorrect one, the same
                            // codes that answerSheet uses in review mode.
                            result.setStatus(result.getPoint() == 100 ? 2 : 3);
                            result.setReply(item.getReply());
                            result.setType(item.getType());
                            result.setUsed_time(item.getUsedTime());
                            test_result.add(result);
                        }
                        BeikaoExamLog log = new BeikaoExamLog();
                        log.setUnitid(chapter.getUnitid());
                        log.setTime(System.currentTimeMillis());
                        // The score is the average over all questions: 3 correct out of 4 gives
                        // 300 / 4 = 75. With no questions, 0 / 0f is NaN, which casts to 0.
                        log.setPoint((int) (totalPoint * 1f / questionInfo.getQuestion_msg().size()));
                        log.setLessonid(chapter.getLessonid());
                        // Uses the total time stored on questionInfo, which saveProgress sets to
                        // the archived time plus this session's time.
                        log.setUsed_time(questionInfo.getUsedTime());
                        log.setTerm(chapter.getTerm());
                        log.setSearchtype(chapter.getSearchtype());
                        log.setEid(chapter.getEid());
                        log.setExam_true(trueCount);
                        log.setExam_total(questionInfo.getQuestion_msg().size());
                        // Unanswered questions count as false here.
                        log.setExam_false(questionInfo.getQuestion_msg().size() - trueCount);
                        log.setTest_result(test_result);
                        BeikaoExamResultAct.Companion.launch(ReadingComprehensionAct.this, chapter, log);
                        break;
                }
            }
        });
        pageAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pageAdapter);
    }

    /**
     * Builds one TestResult per question. Exam mode marks only answered (1) or unanswered (0), so
     * no correctness is shown, while other modes mark correct (2) or wrong and unanswered (3).
     * Exam mode opens the answer-sheet screen; otherwise a dialog is shown.
     */
    private void answerSheet() {
        if (questionInfo == null) return;
        ArrayList<TestResult> test_result = new ArrayList<>();
        for (int i = 0; i < questionInfo.getQuestion_msg().size(); i++) {
            QuestionMsg item = questionInfo.getQuestion_msg().get(i);
            TestResult result = new TestResult();
            if (mode == MODE.MODE_EXAM) {
                result.setStatus(item.getReply().isEmpty() ? 0 : 1);
            } else {
                // Objects.equals allows a null answer without throwing.
                result.setStatus(item.getReply().isEmpty() ? 3 : (Objects.equals(item.getAnswer(), item.getReply().get(0)) ? 2 : 3));
            }
            result.setId(item.getId());
            result.setUsed_time(item.getUsedTime());
            result.setReply(item.getReply());
            result.setType(item.getType());
            result.setPoint(!item.getReply().isEmpty() && item.getReply().get(0).equals(item.getAnswer()) ? 100 : 0);
            // The chapter gets the whole session's timer reading, the same value on every pass of
            // the loop.
            int usedTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
            chapter.setUsedTime(usedTime);
            test_result.add(result);
        }
        if (mode == MODE.MODE_EXAM) {
            AnswerSheetAct.Companion.launch(this, chapter, test_result);
        } else {
            BeikaoAnswerDialog dialog = new BeikaoAnswerDialog(this, chapter, test_result);
            dialog.show();
        }
    }

    /**
     * The key is the fragment's position in the page adapter's list; a fragment not found there
     * would be stored under -1.
     */
    @Override
    public void onFragmentViewInflate(Fragment fragment, View view) {
        if (view instanceof RecyclerView) {
            childRecyclerArray.put(pageAdapter.getFragmentsList().indexOf(fragment), (RecyclerView) view);
            // A page's view may be inflated after it was selected, so the panel is pointed again
            // at the list of the current page.
            binding.slidingLayout.setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
        }
    }

    /**
     * Called by a question fragment once it is answered.
     */
    @Override
    public void onNextPage(Fragment fragment, Object obj) {
        try {
            // time spent on the current question since its page was selected
            int usedTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
            // With the timer reading 95 and startTime 80, the question records 15; a null
            // questionInfo or a bad index is caught below, so no time is stored and the page does
            // not advance.
            this.questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem()).setUsedTime(usedTime - startTime);
            handler.removeCallbacks(delayRunnable);
            handler.postDelayed(delayRunnable, TIME_GONEXT_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timer reading, converted by dateStr2timeStamp, taken when the current page was last
     * selected.
     */
    private int startTime = 0;
    /**
     * Time saved in a loaded archive; the timer restarts at zero each session, so saveProgress
     * adds this value to the new reading.
     */
    private int archivedUsedTime = 0;

    /**
     * Only the current number gets the theme color; for "3" and "10" the result is a colored "3"
     * followed by a plain "/10".
     */
    private SpannableStringBuilder getIndicator(String current, String total) {
        SpannableStringBuilder builder = new SpannableStringBuilder(current);
        builder.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, builder.length(), 0);
        builder.append("/").append(total);
        return builder;
    }

    private void getData() {
        // A saved archive takes priority, and the network is asked only when there is none.
        BeikaoArchiveManager.Instance.INSTANCE.loadArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), questionInfo -> {
            if (questionInfo != null) {
                this.questionInfo = questionInfo;
                archivedUsedTime = questionInfo.getUsedTime();
                parseData();
            } else {
                getQuestion(mode, chapter, new RequestCallBack<QuestionInfo>() {
                    @Override
                    public void onSuccess(ResponseInfo<QuestionInfo> responseInfo) {
                        if (responseInfo.result == null) {
                            // A response without a result leaves the screen empty and only shows a
                            // message.
                            showToast("本篇考题获取失败，换一篇试试吧");
                        } else {
                            ReadingComprehensionAct.this.questionInfo = responseInfo.result;
                            parseData();
                            // Clearing the check before the simulated click sets the state that
                            // onClick reads to choose between collapsing and anchoring the panel.
                            binding.ctvSwitch.setChecked(false);
                            binding.ctvSwitch.performClick();
                        }
                    }
                });
            }
            return null;
        });
    }

    private void parseData() {
        try {
            // Each non-empty line becomes one paragraph row, so "A\n\nB" gives the rows "A" and
            // "B".
            String[] split = questionInfo.getArticle_en().split("\n");
            ArrayList<String> list = new ArrayList<>();
            for (String item : split) {
                if (!TextUtils.isEmpty(item))
                    list.add(item);
            }
            adapter.bindData(true, list);
            binding.tvSubtitle.setText(chapter.getTitle());
            List<QuestionMsg> questionMsg = questionInfo.getQuestion_msg();
            List<Fragment> list1 = new ArrayList<>();
            List<String> list2 = new ArrayList<>();
            for (int i = 0; i < questionMsg.size(); i++) {
                QuestionMsg item = questionMsg.get(i);
                // Tab labels number the questions from 1.
                list2.add("第" + (i + 1) + "题");
                list1.add(BeikaoOptionFragment.newInstance(item, mode));
            }
            this.pageAdapter.bindData(true, list1);
            binding.indicator.setViewPager(binding.pager, list2);
            // Keeping every page alive keeps each fragment's RecyclerView in childRecyclerArray
            // and its chosen options in memory.
            binding.pager.setOffscreenPageLimit(pageAdapter.getCount());
            // An index past the last page shows "1/1" instead of a number out of range.
            if (index >= pageAdapter.getCount()) {
                binding.ctvIndicator.setText("1/1");
            } else {
                binding.ctvIndicator.setText(getIndicator(String.valueOf(index + 1), String.valueOf(pageAdapter.getCount())));
            }
            // The title and star always start from question 0, and onPageSelected replaces them if
            // the pager then moves to another page.
            binding.ctvTitle.setText(questionMsg.get(0).getQuestion());
            binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(0).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
            if (mode == MODE.MODE_REVIEW && index < pageAdapter.getCount()) {
                // Review opens the requested question, and exam resumes the page stored in the
                // archive; position 0 needs no move.
                binding.pager.setCurrentItem(index, false);
            } else if (mode == MODE.MODE_EXAM && questionInfo.getProgressPosition() > 0) {
                binding.pager.setCurrentItem(questionInfo.getProgressPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // The dialog is closed before the activity finishes so its window is not left attached.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Jumps straight to the chosen question without animation.
        binding.pager.setCurrentItem(i, false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                binding.titleTimer.stop();
                break;
            case R.id.title_goback:
                // Leaving an exam goes through exitWithDialog, while other modes just close.
                if (mode == MODE.MODE_EXAM) {
                    exitWithDialog();
                } else {
                    finish();
                }
                break;
            case R.id.title_answer_sheet:
                answerSheet();
                break;
            case R.id.ctv_switch:
                // A checked switch means the panel is open, so a click collapses it; otherwise the
                // panel opens to the 0.7 anchor.
                if (binding.ctvSwitch.isChecked()) {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    binding.slidingLayout.setAnchorPoint(0.7f);
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
            case R.id.ivStar:
                if (questionInfo == null) break;
                // The question is taken when the star is clicked, so the reply updates that
                // question even if the page changes before it arrives.
                QuestionMsg questionMsg = questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem());
                collectQuestion(new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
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
                }, questionMsg.getCollect_type() == 1, chapter, questionMsg.getId());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in exam mode so that leaving goes through the same dialog as
        // the title back button.
        if (mode == MODE.MODE_EXAM && keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending page move so it cannot touch the pager after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Saves the total time and the current page so a later exam session resumes there in
     * parseData; questionInfo must already be loaded.
     */
    public void saveProgress() {
        int usedTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
        questionInfo.setUsedTime(archivedUsedTime + usedTime);
        questionInfo.setProgressPosition(binding.pager.getCurrentItem());
        BeikaoArchiveManager.Instance.INSTANCE.saveArchive(chapter, questionInfo);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Shows each passage paragraph as one row of item_exam_content.
     */
    public static class ExamContentAdapter extends BaseArrayRecyclerAdapter<String> {
        ExamContentAdapter() {
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_exam_content;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {
            TextView tvTitle = holder.obtainView(R.id.article_content);
            tvTitle.setText(s);
        }

    }
}
