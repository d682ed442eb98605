/*
 * Runs a paragraph-ordering exercise. It loads the question set either from a saved archive or
 * through getQuestion, shows the article's lines in a RecyclerView, and puts the questions in a
 * ViewPager inside a sliding panel. In exam mode a stored exam result is checked first, and if one
 * exists the result screen opens instead. Page fragments call back through onFragmentViewInflate,
 * which registers each page's scrollable list for the panel, and through onNextPage, which records
 * per-question time and schedules the advance to the next page or the answer sheet. The
 * chronometer's text, converted by dateStr2timeStamp, drives the per-question timing, the used
 * time on the answer sheet and the progress saved by saveProgress.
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

public class BeikaoParagraphSortAct extends BeikaoBaseActivity implements AbRefreshFragment.OnFragmentViewInflateListener, AbRefreshFragment.OnRequestNextPageListener, AdapterView.OnItemClickListener {
    
    /**
     * Mode travels as its ordinal and is read back by indexing MODE.values(), so launch and
     * onCreate must agree on the order of the MODE constants.
     */
    private static final String KEY_MODE = "mode";
    /**
     * Milliseconds between a page reporting it is done and delayRunnable moving on.
     */
    private static final int TIME_GONEXT_DELAY = 500;
    private BeikaoChapter chapter;

    private int index;//答题卡点击Item位置
    private MODE mode;
    private SimpleBaseFragmentAdapter pageAdapter;
    private ExamContentAdapter adapter;
    /**
     * Stays null until parseData runs, which is why the answer sheet, the star click and
     * onNextField check it before use.
     */
    public QuestionInfo questionInfo;
    private BeikaoParagraphSortFragment paragraphSortFragment;
    LoadingDialog loadingDialog;
    private ActReadingComprehensionBinding binding;


    /**
     * Sets the extras that onCreate reads back: the parcelable chapter, the starting page index
     * and the mode ordinal.
     */
    public static void launch(Context context, BeikaoChapter chapter, MODE mode, int position) {
        Intent intent = new Intent(context, BeikaoParagraphSortAct.class);
        intent.putExtra("chapter", chapter);
        intent.putExtra("index", position);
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
        // A missing mode extra gives ordinal 0, so the first MODE constant is used.
        mode = MODE.values()[(getIntent().getIntExtra(KEY_MODE, 0))];
        binding.titleGoback.setOnClickListener(this::onClick);
        binding.titleAnswerSheet.setOnClickListener(this::onClick);
        binding.ctvSwitch.setOnClickListener(this::onClick);
        binding.ivStar.setOnClickListener(this::onClick);
        loadingDialog = new LoadingDialog(this);
        initView();
        // In exam mode a saved exam result sends the user straight to the result screen and closes
        // this one; questions are only loaded when no result is stored.
        if (mode == MODE.MODE_EXAM) {
            BeikaoArchiveManager.Instance.INSTANCE.loadExamResultArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), log -> {
                if (log == null) {
                    getData();
                } else {
                    BeikaoExamResultAct.Companion.launch(getThis(), chapter, log);
                    finish();
                    return null;
                }
                return null;
            });
        } else getData();
    }
   
   
    private void initView() {
        // Setting the base to the current elapsed time makes the chronometer count from zero, and
        // its displayed text is what later gets parsed into time values.
        binding.titleTimer.setBase(SystemClock.elapsedRealtime());
        binding.titleTimer.setFormat("%s");
        // Only exam and review modes change the timer; any other mode leaves it as the layout
        // defines it.
        switch (mode){
            case MODE_EXAM:
                binding.titleTimer.setVisibility(View.VISIBLE);
                binding.titleTimer.start();
                break;
            case MODE_REVIEW:
                binding.titleTimer.setVisibility(View.GONE);
                binding.titleTimer.stop();
                break;
        }
        binding. titleAnswerSheet.setVisibility((mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW) ? View.VISIBLE : View.GONE);
        binding. recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExamContentAdapter();
        binding. recyclerView.setAdapter(adapter);

        // A colour value of 0 is fully transparent, so the content under the panel is not dimmed
        // as the panel slides.
        binding. slidingLayout.setCoveredFadeColor(0);
        binding.  slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The switch shows as checked whenever the panel is open at all. The anchor
                // follows the drag so the panel stays where it was left. The article gets bottom
                // padding of panel height × offset plus 50dp so its last lines can scroll above
                // the panel, e.g. 800px × 0.5 = 400px plus 50dp.
                binding.  ctvSwitch.setChecked(slideOffset != 0);
                binding. slidingLayout.setAnchorPoint(slideOffset);
                float max_height = (panel.getMeasuredHeight() * slideOffset) + DensityUtil.dip2px(context, 50);
                binding. recyclerView.setPadding(0, 0, 0, (int) max_height);
            }
        });
        binding.  pager.addOnPageChangeListener(new OnExpandPageListener(binding. pager) {
            @Override
            public void onPageSelected(int position) {
                // The page position is used directly as an index into the question list for the
                // title and the star icon.
                binding. ctvTitle.setText(questionInfo.getQuestion_msg().get(position).getQuestion_desc());
                binding.  ctvIndicator.setText(getIndicator(String.valueOf(position + 1), String.valueOf(pageAdapter.getCount())));
                // Hands the sliding panel the RecyclerView of the newly shown page, as registered
                // in onFragmentViewInflate, so the panel's drag and the list's scroll work
                // together.
                binding. slidingLayout.setScrollableView(childRecyclerArray.get(position));
                binding.  ivStar.setImageResource((questionInfo.getQuestion_msg().get(position).getCollect_type()==1) ? R.drawable.svg_ic_heart_sel:R.drawable.svg_heart_gray);
                ((BeikaoParagraphSortFragment) fragments.get(position)).refresh();
                // Resets the page start mark to the current timer reading, and onNextPage
                // subtracts it to get the time spent on this page.
                startTime = dateStr2timeStamp(binding. titleTimer.getText().toString());
            }

            @Override
            public void onNextField() {
                super.onNextField();
                // In exam mode this opens the answer sheet. In review mode it builds a full exam
                // log from the replies and opens the result screen.
                switch (mode) {
                    case MODE_EXAM:
                        if (null == questionInfo) {
                            break;
                        }
                        answerSheet();
                        break;
                    case MODE_REVIEW:
                        if (null == questionInfo) {
                            break;
                        }
                        ArrayList<TestResult> test_result = new ArrayList<>();
                        int total_all = 0;
                        int true_num = 0;
                        for (QuestionMsg questionMsg : questionInfo.getQuestion_msg()) {
                            TestResult result = new TestResult();
                            // A question counts as correct only when its first reply equals the
                            // answer. It then scores 100 and gets status 2; otherwise it scores 0
                            // and gets status 3.
                            total_all += (!questionMsg.getReply().isEmpty() && questionMsg.getReply().get(0).equals(questionMsg.getAnswer())) ? 100 : 0;
                            if (!questionMsg.getReply().isEmpty() && questionMsg.getReply().get(0).equals(questionMsg.getAnswer())) {
                                true_num++;
                            }
                            result.setId(questionMsg.getId());
                            result.setPoint(!questionMsg.getReply().isEmpty() && questionMsg.getReply().get(0).equals(questionMsg.getAnswer()) ? 100 : 0);
                            result.setStatus(result.getPoint() == 100 ? 2 : 3);
                            result.setReply(questionMsg.getReply());
                            result.setType(questionMsg.getType());
                            result.setUsed_time(questionMsg.getUsedTime());
                            test_result.add(result);
                        }
                        final BeikaoExamLog examLog = new BeikaoExamLog();
                        examLog.setUnitid(chapter.getUnitid());
                        examLog.setTime(System.currentTimeMillis());
                        // Two questions' worth is taken off the score, the correct count and the
                        // total. With 5 questions and 4 correct: 400 − 200 = 200, and 200 / 5
                        // gives point 40, exam_true 2, exam_total 3 and exam_false 1.
                        total_all = total_all - 200;
                        examLog.setPoint((int) (total_all * 1f / questionInfo.getQuestion_msg().size()));
                        examLog.setLessonid(chapter.getLessonid());
                        examLog.setUsed_time(questionInfo.getUsedTime());
                        examLog.setTerm(chapter.getTerm());
                        examLog.setSearchtype(chapter.getSearchtype());
                        examLog.setEid(chapter.getEid());
                        examLog.setExam_true(true_num - 2);
                        examLog.setExam_total(questionInfo.getQuestion_msg().size() - 2);
                        examLog.setExam_false(questionInfo.getQuestion_msg().size() - true_num);
                        examLog.setTest_result(test_result);
                        BeikaoExamResultAct.Companion.launch(BeikaoParagraphSortAct.this, chapter, examLog);
                        break;
                }
            }

        });
        pageAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        binding.  pager.setAdapter(pageAdapter);

        binding. indicator.setVisibility(View.GONE);

    }
    /**
     * Returns every ASCII letter of the input as a one-character string, in order, so "C then a"
     * gives [C, t, h, e, n, a]. Both callers use it to test whether the answer letter already
     * appears in the question text.
     */
    private List<String> extractLettersByRegex(String input) {
        Pattern pattern = Pattern.compile("[A-Za-z]");
        Matcher matcher = pattern.matcher(input);
        List<String> letters = new ArrayList<>();
        while (matcher.find()) {
            letters.add(String.valueOf(matcher.group().charAt(0)));
        }
        return letters;
    }

    /**
     * Builds one TestResult per question. In exam mode the status only tells unanswered (0) from
     * answered (1); otherwise it is 2 for correct and 3 for wrong or blank, matching the review
     * scoring in onNextField.
     */
    private void answerSheet() {
        if (questionInfo == null) return;
        ArrayList<TestResult> test_result = new ArrayList<>();
        for (QuestionMsg msg : questionInfo.getQuestion_msg()) {
            List<String> questions = extractLettersByRegex(msg.getQuestion_desc());
            TestResult result = new TestResult();
            if (mode == MODE.MODE_EXAM) {
                result.setStatus(msg.getReply().isEmpty() ? 0 : 1);
            } else {
                result.setStatus(msg.getReply().isEmpty() ? 3 : (Objects.equals(msg.getAnswer(), msg.getReply().get(0)) ? 2 : 3));
            }
            if (questions.contains(msg.getAnswer())) {
                result.setValid(0);  //题干中已给出答案，标记为无效题
            }
            result.setId(msg.getId());
            result.setUsed_time(msg.getUsedTime());
            result.setReply(msg.getReply());
            result.setType(msg.getType());
            result.setPoint(!msg.getReply().isEmpty() && msg.getReply().get(0).equals(msg.getAnswer()) ? 100 : 0);
            // Stores the same timer reading on the chapter on every pass, so the result matches
            // setting it once.
            chapter.setUsedTime(dateStr2timeStamp(binding.titleTimer.getText().toString()));
            test_result.add(result);
        }

        // An exam opens the separate answer-sheet screen with the results; other modes show them
        // in a dialog over this screen.
        if (mode == MODE.MODE_EXAM) {
            AnswerSheetAct.Companion.launch(this, chapter, test_result);
        } else {
            new BeikaoAnswerDialog(this, chapter, test_result).show();
        }
    }

    /**
     * Maps a page index to that page's RecyclerView. It is filled as fragment views inflate and
     * read whenever the sliding panel needs the current page's scrollable view.
     */
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();

    @Override
    public void onFragmentViewInflate(Fragment fragment, View fragmentView) {
        // The key is the fragment's position in the adapter's list. The current page is set right
        // away because ViewPager does not report the first page through onPageSelected.
        if (!(fragmentView instanceof RecyclerView)) return;
        childRecyclerArray.put(pageAdapter.getFragmentsList().indexOf(fragment), (RecyclerView) fragmentView);
        binding. slidingLayout.setScrollableView(childRecyclerArray.get(binding. pager.getCurrentItem()));
    }

    private final Handler handler = new Handler();
    private int startTime = 0;
    /**
     * Used time carried over from a loaded archive, 0 for freshly fetched questions. saveProgress
     * adds it to the timer so a resumed session keeps counting from its earlier total.
     */
    private int archivedUsedTime = 0;

    @Override
    public void onNextPage(Fragment fragment, Object result) {
        try {
            // Time on the current question is the timer reading minus the page start mark. For
            // example, with startTime 60 and a reading of 95, the question stores 35 in
            // dateStr2timeStamp's units.
            int usedTime = dateStr2timeStamp(binding.titleTimer.getText().toString()) - startTime;
            questionInfo.getQuestion_msg().get(binding. pager.getCurrentItem()).setUsedTime(usedTime);
            // The advance runs 500 ms later through the handler. If any step throws, for example
            // on a null questionInfo, the error is only printed and no advance is scheduled.
            handler.postDelayed(delayRunnable, TIME_GONEXT_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the next page with animation, or on the last page opens the answer sheet. With 3
     * pages, pages 0 and 1 advance and page 2 leads to the answer sheet.
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.  pager.getCurrentItem() < binding.  pager.getAdapter().getCount() - 1) {
                binding.  pager.setCurrentItem(binding. pager.getCurrentItem() + 1, true);
            } else {
                answerSheet();
            }
        }
    };

    private SpannableStringBuilder getIndicator(String current, String count) {
        // Only the current number gets the theme colour; "/" and the count are appended after the
        // span, so "2" and "5" show as a coloured "2" followed by "/5".
        final SpannableStringBuilder source = new SpannableStringBuilder(current + "");
        ForegroundColorSpan main_color = new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1));
        source.setSpan(main_color, 0, source.length(), 0);
        source.append("/").append(count);
        return source;
    }

    /**
     * Fragment list handed to the page adapter; each parseData call appends one sort fragment
     * holding the whole question list.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void getData() {
        // A saved archive wins and also supplies the earlier used time. Only when none exists are
        // questions requested, and only that path touches the panel switch afterwards.
        BeikaoArchiveManager.Instance.INSTANCE.loadArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), result -> {
            if (result != null) {
                archivedUsedTime = result.getUsedTime();
                parseData(result);
            } else {
                getQuestion(mode, chapter, new RequestCallBack<QuestionInfo>() {

                    @Override
                    public void onSuccess(ResponseInfo<QuestionInfo> responseInfo) {
                        // With no result, a toast is shown and nothing is bound, so the screen
                        // stays empty and questionInfo stays null.
                        if (responseInfo.result == null) {
                            showToast("本篇考题获取失败，换一篇试试吧");
                            return;
                        }
                        parseData(responseInfo.result);
                        // Clearing the checked state first means the simulated click always starts
                        // from the same switch state, so the panel branch in onClick behaves the
                        // same on every fresh load.
                        binding. ctvSwitch.setChecked(false);
                        binding.  ctvSwitch.performClick();
                    }
                });
            }

            return null;
        });
    }

    private void parseData(QuestionInfo info) {
        // When the answer letter already appears in the question text, the reply is filled with
        // the answer, so such a question counts as correct. answerSheet also marks it invalid.
        for (QuestionMsg msg : info.getQuestion_msg()) {
            List<String> questions=extractLettersByRegex(msg.getQuestion_desc());
            if (questions.contains(msg.getAnswer())) {
                ArrayList<String > reply=new ArrayList<>();
                reply.add(msg.getAnswer());
                msg.setReply(reply);
            }
        }
        questionInfo = info;
        // Each newline-separated line of the English article becomes one row in the article list.
        final String[] split = info.getArticle_en().split("\n");
        adapter.bindData(true, Arrays.asList(split));
        binding.  tvSubtitle.setText(chapter.getTitle());
        paragraphSortFragment = BeikaoParagraphSortFragment.newInstance(info.getQuestion_msg(),mode);
        fragments.add(paragraphSortFragment);
        pageAdapter.bindData(true,fragments);
        // Keeping every page offscreen stops fragment views from being destroyed, so the
        // RecyclerViews registered in childRecyclerArray stay in use.
        binding.   pager.setOffscreenPageLimit(pageAdapter.getCount());
        // An index past the page count falls back to a plain uncoloured "1/1"; for example, with
        // one page and index 2 the indicator reads 1/1.
        if (index >= pageAdapter.getCount()) {
            binding.  ctvIndicator.setText("1" + "/" + 1);
        } else {
            binding.   ctvIndicator.setText(getIndicator(String.valueOf(index + 1), String.valueOf(pageAdapter.getCount())));
        }
        // Title and star are always taken from the first question here, even when the pager is
        // then moved to another page.
        binding. ctvTitle.setText(info.getQuestion_msg().get(0).getQuestion_desc());
        binding. ivStar.setImageResource((info.getQuestion_msg().get(0).getCollect_type()==1)?R.drawable.svg_ic_heart_sel:R.drawable.svg_heart_gray);
        // Review opens at the page chosen on the answer sheet, without animation. An exam resumes
        // at its saved progress page, with animation, when that page is above 0.
        if (mode == MODE.MODE_REVIEW && index < pageAdapter.getCount()) {
            binding. pager.setCurrentItem(index, false);
        } else if (mode == MODE.MODE_EXAM && info.getProgressPosition() > 0) {
            binding. pager.setCurrentItem(info.getProgressPosition());
        }
    }


    @Override
    public void finish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        binding. pager.setCurrentItem(i, false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                binding.titleTimer.stop();
                break;
            case R.id.ctv_switch:
                // A checked switch means the panel is open, so a click collapses it. Otherwise the
                // panel is anchored at 70% of its travel.
                if (binding. ctvSwitch.isChecked()) {
                    binding.  slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    binding. slidingLayout.setAnchorPoint(0.7f);
                    binding.  slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
            case R.id.title_goback:
                if (mode == MODE.MODE_EXAM) {
                    exitWithDialog();
                } else finish();
                break;
            case R.id.title_answer_sheet:
                answerSheet();
                break;
            case R.id.ivStar:
                if (questionInfo == null) break;
                // The current page decides which question is starred. The request is told whether
                // the question is already collected, and only on success are the local flag and
                // icon flipped between 1 and 0.
                final QuestionMsg questionMsg = questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem());
                collectQuestion(new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> result) {

                        if (questionMsg.getCollect_type()==1) {
                            showToast("取消收藏成功");
                            binding.ivStar.setImageResource(R.drawable.svg_heart_gray);
                            questionMsg.setCollect_type(0);
                        } else {
                            showToast("收藏成功");
                            binding.ivStar.setImageResource(R.drawable.svg_ic_heart_sel);
                            questionMsg.setCollect_type(1);
                        }
                    }
                }, questionMsg.getCollect_type()==1, chapter, questionMsg.getId());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In exam mode the back key goes through the same exit dialog as the title back button
        // instead of closing directly.
        if (mode == MODE.MODE_EXAM) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitWithDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayRunnable so it cannot move the pager or open the answer sheet
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stores the time used (a resumed archive's time plus the timer reading) and the current page
     * in the archive. getData() reloads this archive, and parseData() then resumes at that page.
     */
    public void saveProgress(int currentItem) {
        questionInfo.setUsedTime(archivedUsedTime + dateStr2timeStamp(binding.titleTimer.getText().toString()));
        questionInfo.setProgressPosition(currentItem);
        BeikaoArchiveManager.Instance.INSTANCE.saveArchive(chapter, questionInfo);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Shows one article line per row and colours each bracketed option marker through
     * SpannableUtils with the matcher built for that line.
     */
    public static class ExamContentAdapter extends BaseArrayRecyclerAdapter<String> {

        ExamContentAdapter() {
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int index) {
            TextView content = (TextView) holder.obtainView(R.id.article_content);
            // Matches exactly one capital letter in square brackets, such as "[B]"; "[b]" and
            // "[AB]" are not matched.
            Pattern pattern = Pattern.compile("\\[([A-Z])]");
            Matcher matcher = pattern.matcher(item);
            content.setText(SpannableUtils.setTextForeground(BaseApplication.getThemeColor(R.color.blue_light), item, matcher));
        }


        @Override
        public int bindView(int viewtype) {
            // Every row uses the same layout, which must contain the article_content TextView that
            // onBindHolder looks up.
            return R.layout.item_exam_content;
        }
    }
}
