/*
 * Runs a cloze-style paragraph exercise: the article's underscore markers become numbered blank
 * views over the text, and a pager below holds one question fragment per blank. onCreate reads the
 * chapter, start index and mode, then initView wires the timer, sliding panel and pager. In exam
 * mode an archived exam result sends the user straight to the result screen; otherwise getData
 * loads an archived question set or requests one, and parseData builds the fragments before
 * parseContent lays out the blanks. The blank views in blankTextViews, the pager pages and the
 * question list are all addressed by the same position, so page changes, blank clicks and
 * setBlankText stay in step. saveProgress writes the used time, current page and option records
 * back to the archive.
 */
package com.quaviza.beikao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quaviza.BaseApplication;
import com.quaviza.activity.LoadingDialog;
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
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.velviria.databinding.ActBeikaoCloseWordBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BeikaoParagraphWordAct
        extends BeikaoBaseActivity
        implements
        AbRefreshFragment.OnFragmentViewInflateListener,
        AbRefreshFragment.OnRequestNextPageListener,
        AdapterView.OnItemClickListener,
        View.OnClickListener
{
    /**
     * Intent extra key for the mode ordinal; launch writes it and onCreate reads it back.
     */
    private static final String KEY_MODE = "mode";
    private ActBeikaoCloseWordBinding binding;
    /**
     * Milliseconds to wait before auto-advancing after an answer, and before focusing the first
     * blank once the text is laid out.
     */
    private static final int TIME_GONEXT_DELAY = 500;


    /**
     * The mode travels as its ordinal and onCreate indexes MODE.values() with it, so both sides
     * depend on the enum's constant order. index is the page to open on in review mode.
     */
    public static void launch(Context context, BeikaoChapter chapter, MODE mode, int index) {
        Intent starter = new Intent(context, BeikaoParagraphWordAct.class).putExtra("chapter", chapter).putExtra("index", index).putExtra(KEY_MODE, mode.ordinal());
        context.startActivity(starter);
    }

    private BeikaoChapter chapter;
    private int index;
    private MODE mode;
    private SimpleBaseFragmentAdapter pageAdapter;
    /**
     * Carries only the delayRunnable posts, which onDestroy clears.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBeikaoCloseWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chapter = getIntent().getParcelableExtra("chapter");
        index = getIntent().getIntExtra("index", 0);
        // A missing extra falls back to ordinal 0, the first MODE constant.
        mode = MODE.values()[getIntent().getIntExtra(KEY_MODE, 0)];
        binding.titleGoback.setOnClickListener(this);
        binding.titleAnswerSheet.setOnClickListener(this);
        binding.ctvSwitch.setOnClickListener(this);
        binding.ivStar.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        initView();
        // An archived exam result opens the result screen and finishes this activity; questions
        // are loaded only when no result is found.
        if (mode == MODE.MODE_EXAM) {
            BeikaoArchiveManager.Instance.INSTANCE.loadExamResultArchive(
                    chapter.getSearchtype(),
                    chapter.getEid(),
                    chapter.getLessonid(),
                    result -> {
                        if (result == null) {
                            getData();
                        } else {
                            BeikaoExamResultAct.Companion.launch(getThis(), chapter, result);
                            finish();
                        }
                        // The archive callback has to return a value, so null is returned.
                        return null;
                    });
        } else {
            getData();
        }
    }

    private void initView() {
        // Basing the chronometer on the current time makes it count from zero; its text is later
        // parsed by dateStr2timeStamp for per-question and total used time.
        binding.titleTimer.setBase(SystemClock.elapsedRealtime());
        binding.titleTimer.setFormat("%s");
        // Only exam and review set the timer here; any other mode keeps the layout's default
        // visibility and the timer is not started.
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
        binding.articleContent.setOnClickListener(this);
        // Words in the article are clickable in every mode except exam.
        binding.articleContent.setEnableClickWord(mode != MODE.MODE_EXAM);
        binding.slidingLayout.setCoveredFadeColor(0);
        binding.slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The switch shows checked whenever the panel is off its collapsed position, and
                // the anchor follows the drag so the panel stays where it was left. Bottom padding
                // is the visible panel height plus 50dp, e.g. an 800px panel at offset 0.5 gives
                // 400px plus 50dp, so the article can scroll clear of the panel.
                binding.ctvSwitch.setChecked(slideOffset != 0);
                binding.slidingLayout.setAnchorPoint(slideOffset);
                float viewHeight = panel.getMeasuredHeight() * slideOffset;
                viewHeight += DensityUtil.dip2px(context, 50);
                binding.articleContent.setPadding(0, 0, 0, (int) viewHeight);
            }
        });
        binding.pager.addOnPageChangeListener(new OnExpandPageListener(binding.pager) {
            @Override
            public void onPageSelected(int position) {
                // Title, indicator, scrollable view, star and blank focus are all looked up by the
                // page position, which assumes one blank view per question in the same order.
                binding.ctvTitle.setText(questionInfo.getQuestion_msg().get(position).getQuestion());
                binding.ctvIndicator.setText(getIndicator(String.valueOf(position + 1), String.valueOf(pageAdapter.getCount())));
                binding.slidingLayout.setScrollableView(childRecyclerArray.get(position));
                binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(position).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
                fragments.get(position).refresh();
                // The blank list is empty until the article's spans are first drawn, so early page
                // changes skip the scroll and focus.
                if (!blankTextViews.isEmpty()) {
                    binding.scrollview.scrollTo(0, blankTextViews.get(position).getTop());
                    blankTextViews.get(position).performClick();
                }

            }

            @Override
            public void onNextField() {
                super.onNextField();
                // Exam mode opens the answer sheet; review mode scores the whole set and opens the
                // result screen directly.
                switch (mode) {
                    case MODE_EXAM:
                        if (questionInfo == null) return;
                        answerSheet();
                        break;
                    case MODE_REVIEW:
                        if (questionInfo == null) return;
                        // A question scores 100 only when its first reply equals the answer. The
                        // average is the sum over the question count, e.g. 3 right out of 5 gives
                        // 300 / 5 = 60 with 2 wrong. With no questions 0f / 0 is NaN, which casts
                        // to 0.
                        int point = 0, test_true = 0;
                        List<TestResult> test_result = new ArrayList<>();
                        for (QuestionMsg question_msg : questionInfo.getQuestion_msg()) {
                            point += (!question_msg.getReply().isEmpty() && question_msg.getReply().get(0).equals(question_msg.getAnswer())) ? 100 : 0;
                            test_true += (!question_msg.getReply().isEmpty() && question_msg.getReply().get(0).equals(question_msg.getAnswer())) ? 1 : 0;
                            TestResult result = new TestResult();
                            result.setId(question_msg.getId());
                            result.setPoint((!question_msg.getReply().isEmpty() && question_msg.getReply().get(0).equals(question_msg.getAnswer())) ? 100 : 0);
                            // Status 2 marks a correct answer and 3 anything else, the same codes
                            // answerSheet uses outside exam mode.
                            result.setStatus(result.getPoint() == 100 ? 2 : 3);
                            result.setReply(question_msg.getReply());
                            result.setType(question_msg.getType());
                            result.setUsed_time(question_msg.getUsedTime());
                            test_result.add(result);
                        }
                        BeikaoExamLog result = new BeikaoExamLog();
                        result.setUnitid(chapter.getUnitid());
                        result.setTime(System.currentTimeMillis());
                        result.setPoint((int) (point * 1f / questionInfo.getQuestion_msg().size()));
                        result.setLessonid(chapter.getLessonid());
                        result.setUsed_time(questionInfo.getUsedTime());
                        result.setTerm(chapter.getTerm());
                        result.setSearchtype(chapter.getSearchtype());
                        result.setEid(chapter.getEid());
                        result.setExam_true(test_true);
                        result.setExam_total(questionInfo.getQuestion_msg().size());
                        result.setExam_false(questionInfo.getQuestion_msg().size() - test_true);
                        result.setTest_result(test_result);
                        BeikaoExamResultAct.Companion.launch(BeikaoParagraphWordAct.this, chapter, result);
                        break;
                }
            }
        });
        // The adapter starts empty; parseData binds the fragments once the questions are
        // available.
        pageAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pageAdapter);
    }


    /**
     * Filled by DrawBackGroundSpan.draw as the blanks are first drawn; a view's list position is
     * taken as its question and page index everywhere else.
     */
    private final List<TextView> blankTextViews = new ArrayList<>();

    /**
     * Keyed by page position, so the sliding panel can be given the current page's list as its
     * scrollable view.
     */
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();

    /**
     * Each match of underscores, digits, underscores, such as "__3__", becomes one blank, numbered
     * by the order of matches rather than by the digits inside. A marker beyond the question count
     * makes the list lookup throw, which parseData's catch reports with the failure toast.
     */
    private void parseContent() {
        int start = 0;
        int end = 0;
        Pattern pattern = Pattern.compile("_+\\d+_+");
        Matcher matcher = pattern.matcher(questionInfo.getArticle_en());
        SpannableString spannableString = new SpannableString(questionInfo.getArticle_en());
        int index1 = 0, index2;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            index2 = index1;
            if (start >= 0 && end >= start) {
                QuestionMsg question_msg = questionInfo.getQuestion_msg().get(index2);
                boolean check;
                String filedText = "";
                if (question_msg != null) {
                    // check is true only when the answer equals the first reply.
                    check = question_msg.getAnswer() != null && !question_msg.getReply().isEmpty() && question_msg.getAnswer().equals(question_msg.getReply().get(0));
                    List<String> options = question_msg.getOption();
                    if (!question_msg.getReply().isEmpty() && !TextUtils.isEmpty(question_msg.getReply().get(0))) {
                        // The reply letter maps to an option position, e.g. "C" - 'A' = 2 selects
                        // options.get(2); a letter before 'A' or past the option list leaves the
                        // fill text empty.
                        int selectOption = question_msg.getReply().get(0).charAt(0) - 'A';
                        if (selectOption >= 0 && options.size() > selectOption)
                            filedText = options.get(selectOption);
                    }
                } else {
                    check = false;
                }
                // The span replaces the marker's drawing and reserves room for an overlay view,
                // and its index ties that overlay to question index1.
                spannableString.setSpan(
                        new DrawBackGroundSpan(context,
                                binding.flContent,
                                index1,
                                filedText,
                                check,
                                mode,
                                question_msg.getType()),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index1++;
            }
        }
        binding.articleContent.setText(spannableString);
    }


    /**
     * Builds one result row per question for the answer sheet. Exam status is only 1 answered or 0
     * unanswered; other modes get 2 correct or 3 otherwise, with points 100 or 0. The chapter's
     * used time is taken from the current timer text. Exam mode opens AnswerSheetAct; other modes
     * show the dialog in place.
     */
    private void answerSheet() {
        if (questionInfo == null) return;
        ArrayList<TestResult> result = new ArrayList<>();
        for (QuestionMsg question_msg : questionInfo.getQuestion_msg()) {
            TestResult test = new TestResult();
            if (mode == MODE.MODE_EXAM)
                test.setStatus(!question_msg.getReply().isEmpty() ? 1 : 0);
            else
                test.setStatus(!question_msg.getReply().isEmpty() && Objects.equals(question_msg.getAnswer(), question_msg.getReply().get(0)) ? 2 : 3);
            test.setId(question_msg.getId());
            test.setUsed_time(question_msg.getUsedTime());
            test.setReply(question_msg.getReply());
            test.setType(question_msg.getType());
            test.setPoint(!question_msg.getReply().isEmpty() && question_msg.getReply().get(0).equals(question_msg.getAnswer()) ? 100 : 0);
            chapter.setUsedTime(dateStr2timeStamp(binding.titleTimer.getText().toString()));
            result.add(test);
        }
        if (this.mode == MODE.MODE_EXAM) {
            AnswerSheetAct.Companion.launch(this, chapter, result);
        } else new BeikaoAnswerDialog(this, chapter, result).show();
    }

    /**
     * Records each fragment's list by its adapter position, then re-points the panel, since the
     * current page's list may only just have been inflated.
     */
    @Override
    public void onFragmentViewInflate(Fragment fragment, View view) {
        if (view instanceof RecyclerView) {
            childRecyclerArray.put(pageAdapter.getFragmentsList().indexOf(fragment), (RecyclerView) view);
            binding.slidingLayout.setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
        }
    }

    /**
     * Both arguments are ignored; each call schedules one delayRunnable run after
     * TIME_GONEXT_DELAY.
     */
    @Override
    public void onNextPage(Fragment fragment, Object result) {
        try {
            handler.postDelayed(delayRunnable, TIME_GONEXT_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the current number gets the theme color, e.g. "3/10" with "3" colored and "/10" left as
     * it is.
     */
    private SpannableStringBuilder getIndicator(String index, String size) {
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(index + "");
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(
                        BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, spannableStringBuilder.length(),
                0);
        spannableStringBuilder.append("/").append(size);
        return spannableStringBuilder;
    }

    QuestionInfo questionInfo;
    List<BeikaoParagraphWordFragment> fragments = new ArrayList<>();
    LoadingDialog loadingDialog;

    /**
     * The archived copy is used first, and its used time is kept so saveProgress can add the new
     * session to it. Only when nothing is archived are the questions requested; a null result
     * shows the failure toast and leaves the screen empty.
     */
    private void getData() {
        BeikaoArchiveManager.Instance.INSTANCE.loadArchive(chapter.getSearchtype(), chapter.getEid(),
                chapter.getLessonid(), questionInfo -> {
                    if (questionInfo != null) {
                        this.questionInfo = questionInfo;
                        archivedUsedTime = questionInfo.getUsedTime();
                        parseData();
                    } else {
                        getQuestion(mode, chapter, new RequestCallBack<QuestionInfo>() {
                            @Override
                            public void onSuccess(ResponseInfo<QuestionInfo> responseInfo) {
                                if (responseInfo.result == null) showToast("本篇考题获取失败，换一篇试试吧");
                                else {
                                    BeikaoParagraphWordAct.this.questionInfo = responseInfo.result;
                                    parseData();
                                }
                            }
                        });
                    }
                    return null;
                });
    }

    /**
     * Builds one tab title and one fragment per question. The offscreen limit equals the page
     * count, so every fragment stays alive and each list reports through onFragmentViewInflate.
     * Title and star start from question 0; a later setCurrentItem to another page updates them
     * through onPageSelected. Review mode opens on the launch index, exam mode on the saved
     * progress position.
     */
    private void parseData() {
        try {
            binding.tvSubtitle.setText(chapter.getTitle());
            List<QuestionMsg> question_msg = questionInfo.getQuestion_msg();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < question_msg.size(); i++) {
                QuestionMsg msg = question_msg.get(i);
                titles.add("第" + (i + 1) + "题");
                fragments.add(BeikaoParagraphWordFragment.newInstance(msg, mode));
            }
            pageAdapter.bindData(true, fragments);
            binding.indicator.setViewPager(binding.pager, titles);
            binding.pager.setOffscreenPageLimit(pageAdapter.getCount());
            // An out-of-range start index shows "1/1" instead of the real page count.
            if (index >= pageAdapter.getCount()) binding.ctvIndicator.setText("1/1");
            else
                binding.ctvIndicator.setText(getIndicator(String.valueOf(index + 1), String.valueOf(pageAdapter.getCount())));
            binding.ctvTitle.setText(question_msg.get(0).getQuestion());
            binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(0).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
            if (mode == MODE.MODE_REVIEW && index < pageAdapter.getCount())
                binding.pager.setCurrentItem(index, false);
            else if (mode == MODE.MODE_EXAM && questionInfo.getProgressPosition() > 0)
                binding.pager.setCurrentItem(questionInfo.getProgressPosition());
            // Archived option records are used when present. Otherwise the records are seeded from
            // the first question's options only, so every blank is tracked against that one list.
            BeikaoArchiveManager.Instance.INSTANCE.loadOptionCheckedIndexArchive(chapter.getSearchtype(), chapter.getEid(),
                    chapter.getLessonid(), options -> {
                        if (options != null && !options.isEmpty()) {
                            beikaoOptionList.addAll(options);
                        } else {
                            for (String opt : question_msg.get(0).getOption()) {
                                BeikaoOption beikaoOption = new BeikaoOption();
                                beikaoOption.setOption(opt);
                                beikaoOptionList.add(beikaoOption);
                            }
                        }
                        return null;
                    });

            parseContent();
            // Unchecking and then clicking the switch runs the unchecked branch of onClick, which
            // opens the panel anchored at 0.7.
            binding.ctvSwitch.setChecked(false);
            binding.ctvSwitch.performClick();
            // The blank views only exist after the article is drawn, so focusing the first one is
            // delayed.
            new Handler(getMainLooper()).postDelayed(() -> {
                        if (!blankTextViews.isEmpty()) {
                            binding.scrollview.scrollTo(0, blankTextViews.get(0).getTop());
                            blankTextViews.get(0).performClick();
                        }
                    }, TIME_GONEXT_DELAY
            );
        } catch (Exception e) {
            e.printStackTrace();
            // An archived question set is parsed on the archive's thread, so the toast is posted.
            runOnUiThread(() -> showToast("本篇考题获取失败，换一篇试试吧"));
        }
    }

    @Override
    public void finish() {
        // The loading dialog is dismissed before the activity's window goes away.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Jumps to the chosen page without animation.
        binding.pager.setCurrentItem(position, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            // In exam mode leaving goes through exitWithDialog; the back key does the same in
            // onKeyDown.
            if (mode == MODE.MODE_EXAM) exitWithDialog();
            else
                finish();
        } else if (id == R.id.title_answer_sheet) {
            answerSheet();
        } else if (id == R.id.btn_ok) {
            binding.titleTimer.stop();
        } else if (id == R.id.ctv_switch) {
            // isChecked reflects the panel's last slide position, so a checked switch collapses
            // the panel and an unchecked one anchors it at 0.7.
            if (binding.ctvSwitch.isChecked()) {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                binding.slidingLayout.setAnchorPoint(0.7f);
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        } else if (id == R.id.ivStar) {
            // The star acts on the question of the current page; the boolean passed to
            // collectQuestion says whether it is already collected.
            if (questionInfo == null) return;
            final QuestionMsg questionMsg = questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem());
            collectQuestion(new RequestCallBack<JsonElement>() {
                @Override
                public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                    // The icon and collect_type flip only after the request succeeds, so a failed
                    // request leaves both unchanged.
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
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In exam mode the back key is consumed and routed to exitWithDialog.
        if (mode == MODE.MODE_EXAM && keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Reserves horizontal space for a marker without drawing onto the canvas; on first draw it
     * places a TextView over the same spot in the FrameLayout. It is an inner class so it can add
     * to the activity's blankTextViews and share the blank click listener.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {
        private int mWidth;
        private Context context;
        private FrameLayout frameLayout;
        private int index;
        private String fillText;
        private boolean isRight;
        private MODE mode;
        private final int type;
        private final int lineSpacingExtra, dp3;

        public DrawBackGroundSpan(Context context, FrameLayout frameLayout, int index, String fillText, boolean isRight, MODE mode, int type) {
            this.context = context;
            this.frameLayout = frameLayout;
            this.index = index;
            this.fillText = fillText;
            this.isRight = isRight;
            this.mode = mode;
            this.type = type;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is the marker text plus 80dp, e.g. a 60px marker at density 2 gives 60 + 160 =
            // 220px. draw reuses this value as the overlay width, and the font metrics are
            // untouched, so line height stays unchanged.
            mWidth = (int) paint.measureText(text, start, end);
            mWidth += DensityUtil.dip2px(context, 80);
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The overlay is created only while the list has no view at this span's index; later
            // redraws skip creation, so each blank gets one view.
            if (blankTextViews.isEmpty() || index >= blankTextViews.size() || blankTextViews.get(index) == null) {
                TextView tempView = new TextView(context);
                tempView.setBackgroundResource(R.drawable.sel_blue_light_blue_r8);
                tempView.setGravity(Gravity.CENTER);
                tempView.setLines(1);
                tempView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tempView.setTextColor(Color.WHITE);
                String blankText = "" + (index + 1);
                // Outside exam mode the label adds the chosen option after a tab: green when
                // correct, red when wrong, and red with an unanswered label when nothing was
                // chosen. In exam mode the label is just the number.
                if (mode != MODE.MODE_EXAM) {
                    if (!TextUtils.isEmpty(fillText)) {
                        if (isRight) tempView.setBackgroundResource(R.drawable.bg_green_r8);
                        else tempView.setBackgroundResource(R.drawable.round_red_8);
                        blankText += "\t" +
                                fillText;
                    } else {
                        tempView.setBackgroundResource(R.drawable.round_red_8);
                        blankText += "\t" +
                                "未作答";
                    }
                }
                tempView.setText(blankText);
                tempView.setOnClickListener(onBlankViewClickListener);
                // The first blank is clicked on creation, which in exam mode highlights it and
                // records its start time.
                if (index == 0)
                    tempView.performClick();
                blankTextViews.add(tempView);
                // A span on the text's last line gets height bottom - top + spacing - 3dp, e.g.
                // 160 - 100 + 20 - 6 = 74, unless the first blank's layout height is already set.
                // When this view is itself the first blank it has no layout params yet, so the
                // lookup throws and the computed height is kept.
                if (bottom == canvas.getHeight()) {
                    int height = bottom - top + lineSpacingExtra - dp3;
                    try {
                        if (blankTextViews.get(0).getLayoutParams().height != 0)
                            height = blankTextViews.get(0).getLayoutParams().height;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(mWidth, height);
                    // Top margin is top - spacing / 2 + 3dp / 2, e.g. 100 - 10 + 3 = 93, placing
                    // the view at the span's line.
                    layoutparams.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
                    layoutparams.leftMargin = (int) x;
                    frameLayout.addView(tempView, layoutparams);
                } else {
                    // On earlier lines the height is the line height less 3dp.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, bottom - top - dp3);
                    layoutParams.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
                    layoutParams.leftMargin = (int) x;
                    frameLayout.addView(tempView, layoutParams);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
        }
    }

    /**
     * Parsed timer value when the current blank was selected; setBlankText subtracts it to get
     * that question's used time.
     */
    private int startTime = 0;
    /**
     * Used time from the archived set; stays 0 when questions come from the network.
     */
    private int archivedUsedTime = 0;

    private final View.OnClickListener onBlankViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Blank clicks act only in exam mode: the clicked view is highlighted, every other
            // blank is reset, the pager moves to the same index and the article scrolls to the
            // blank.
            if (mode == MODE.MODE_EXAM) {
                ((TextView) v).setTextColor(Color.WHITE);
                v.setBackgroundResource(R.drawable.rect_blue_neutral_8);
                startTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
                int index = blankTextViews.indexOf(v);

                binding.pager.setCurrentItem(index);
                for (TextView tempView : blankTextViews) {
                    if (tempView != v) {
                        tempView.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                        tempView.setBackgroundResource(R.drawable.sel_blue_light_blue_r8);
                    }
                }
                binding.scrollview.scrollTo(0, v.getTop());
            }
        }
    };

    /**
     * Each option with the 1-based question numbers that chose it; saved with the progress
     * archive.
     */
    public final List<BeikaoOption> beikaoOptionList = new ArrayList<>();

    public void addOptionClickRecord(String optionText) {
        // currentIndex is boxed so that remove below removes that value rather than the element at
        // that position. Page 2 gives number 3, which is first removed from every option.
        Integer currentIndex = binding.pager.getCurrentItem() + 1;
        for (BeikaoOption item : beikaoOptionList) {
            item.getQuizzIndexList().remove(currentIndex);
        }
        for (BeikaoOption item : beikaoOptionList) {
            // The number is then added only to the option whose text matches; text with no
            // matching option leaves the question unrecorded.
            if (item.getOption().equals(optionText)) {
                if (!item.getQuizzIndexList().contains(currentIndex)) {
                    item.getQuizzIndexList().add(currentIndex);
                }
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayRunnable posts so they cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves to the next page with animation, or opens the answer sheet when already on the
            // last page.
            if (binding.pager.getCurrentItem() < binding.pager.getAdapter().getCount() - 1) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
            } else answerSheet();
        }
    };

    /**
     * Writes text into the current page's blank and records the question's used time as the parsed
     * timer now minus startTime. It then clicks the next blank, which in exam mode also advances
     * the pager, or on the last blank schedules the delayed advance that opens the answer sheet.
     */
    public void setBlankText(String text) {
        TextView editText = blankTextViews.get(binding.pager.getCurrentItem());
        int usedTime = dateStr2timeStamp(binding.titleTimer.getText().toString()) - startTime;
        QuestionMsg questionMsg = questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem());
        questionMsg.setUsedTime(usedTime);
        editText.setText(text);
        int index = blankTextViews.indexOf(editText);
        if (index < blankTextViews.size() - 1) {
            blankTextViews.get(index + 1).performClick();
        } else {
            onNextPage(null, null);
        }
    }

    /**
     * Total used time is the archived time plus this session's timer, stored with the current page
     * so exam mode can resume there through getProgressPosition. It needs questionInfo to be
     * loaded.
     */
    public void saveProgress() {
        questionInfo.setUsedTime(archivedUsedTime + dateStr2timeStamp(binding.titleTimer.getText().toString()));
        questionInfo.setProgressPosition(binding.pager.getCurrentItem());
        BeikaoArchiveManager.Instance.INSTANCE.saveArchive(chapter, questionInfo);
        BeikaoArchiveManager.Instance.INSTANCE.saveOptionCheckedIndexArchive(chapter, beikaoOptionList);
    }
}
