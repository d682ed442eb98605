/*
 * Runs one cloze (fill-in-the-blank) exercise. Questions come from a local archive or, failing
 * that, from getQuestion. Each one becomes a page in a pager inside a sliding-up panel. The
 * article's underscore blanks become DrawBackGroundSpan spans, which on first draw place clickable
 * TextViews over the text in flContent. Blank i, pager page i and question i share one index, so
 * selecting a page clicks its blank and clicking a blank (exam mode) selects its page.
 * setBlankText records time and moves to the next blank. The last one leads to answerSheet, and
 * saveProgress writes questions and option marks back to the archive.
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
import android.util.Log;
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

//完形填空

public class BeikaoClozeWordAct extends BeikaoBaseActivity
        implements AbRefreshFragment.OnFragmentViewInflateListener,
        AbRefreshFragment.OnRequestNextPageListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Extra key for the mode, which travels as its enum ordinal.
     */
    private static final String KEY_MODE = "mode";
    private ActBeikaoCloseWordBinding binding;
    private BeikaoChapter chapter;
    /**
     * Starting question position from the intent, default 0; only review mode uses it to choose
     * the first page.
     */
    private int index;
    /**
     * Rebuilt from the ordinal written by launch, so launch and onCreate must see the same MODE
     * constant order.
     */
    private MODE mode;
    /**
     * Runs the delayed page advance; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();
    private SimpleBaseFragmentAdapter pageAdapter;
    /**
     * Overlay views for the blanks, appended in the order DrawBackGroundSpan.draw creates them;
     * list position is used as the question and page index throughout.
     */
    private final List<TextView> blankTextViews = new ArrayList<>();
    /**
     * Null until getData's callback supplies it; several handlers return early while it is null.
     */
    QuestionInfo questionInfo;
    /**
     * Option texts with the 1-based question numbers marked against each, saved by saveProgress
     * and edited by addOptionClickRecord.
     */
    public final List<BeikaoOption> beikaoOptionList = new ArrayList<>();

    /**
     * Passes the chapter as a parcelable, the starting index, and the mode as its ordinal.
     */
    public static void launch(Context context, BeikaoChapter bean, MODE mode, int index) {
        Intent intent = new Intent(context, BeikaoClozeWordAct.class);
        intent.putExtra("chapter", bean);
        intent.putExtra("index", index);
        intent.putExtra(KEY_MODE, mode.ordinal());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBeikaoCloseWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chapter = getIntent().getParcelableExtra("chapter");
        index = getIntent().getIntExtra("index", 0);
        // A missing mode extra gives ordinal 0, the first MODE constant.
        mode = MODE.values()[getIntent().getIntExtra(KEY_MODE, 0)];

        binding.titleGoback.setOnClickListener(this);
        binding.titleAnswerSheet.setOnClickListener(this);
        binding.ctvSwitch.setOnClickListener(this);
        binding.ivStar.setOnClickListener(this);

        loadingDialog = new LoadingDialog(this);
        initView();

        //查询本地存档
        if (mode == MODE.MODE_EXAM) {
            // In exam mode an archived exam result means the exam was already taken: its result
            // screen opens and this screen finishes. Otherwise questions are loaded. The callback
            // must return a value, hence the null.
            BeikaoArchiveManager.Instance.INSTANCE.loadExamResultArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), beikaoExamLog -> {
                if (beikaoExamLog == null) {
                    getData();
                } else {
                    BeikaoExamResultAct.Companion.launch(getThis(), chapter, beikaoExamLog);
                    finish();
                }
                return null;
            });
        } else {
            getData();
        }


    }

    /**
     * Resets the timer base to now, so its text shows elapsed time since the screen opened. Exam
     * mode shows and starts it, review mode hides and stops it, and other modes leave it as laid
     * out.
     */
    private void initView() {
        //计时
        binding.titleTimer.setBase(SystemClock.elapsedRealtime());
        binding.titleTimer.setFormat("%s");
        switch (mode) {
            case MODE_EXAM: {
                binding.titleTimer.setVisibility(View.VISIBLE);
                binding.titleTimer.start();
                break;
            }
            case MODE_REVIEW: {
                binding.titleTimer.setVisibility(View.GONE);
                binding.titleTimer.stop();
                break;
            }
        }


        //答题卡
        binding.titleAnswerSheet.setVisibility(mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW ? View.VISIBLE : View.GONE);
        binding.articleContent.setOnClickListener(this);
        // Colour 0 is fully transparent, so nothing fades over the content behind the panel.
        binding.slidingLayout.setCoveredFadeColor(0);
        //面板滑动时同步开关状态和文章底部留白
        binding.slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The switch counts as on whenever the panel is off its collapsed position. The
                // article gets 50dp plus the visible share of the panel as bottom padding, e.g. a
                // 600px panel at offset 0.5 adds 300px, so text under the panel can still be
                // scrolled into view.
                binding.ctvSwitch.setChecked(slideOffset != 0);
                binding.slidingLayout.setAnchorPoint(slideOffset);
                float bottomHeight = DensityUtil.dip2px(context, 50) + panel.getMeasuredHeight() * slideOffset;
                binding.articleContent.setPadding(0, 0, 0, (int) bottomHeight);
                Log.e("onPanelSlide", panel.getMeasuredHeight() + "   " + slideOffset);
            }
        });

        binding.pager.addOnPageChangeListener(new OnExpandPageListener(binding.pager) {
            @Override
            public void onPageSelected(int i) {
                // Refreshes the title, the "n/count" indicator, the panel's scroll target, the
                // star and the page's fragment. Then it scrolls to the matching blank and clicks
                // it, which highlights it in exam mode.
                binding.ctvTitle.setText((questionInfo.getQuestion_msg().get((i)).getQuestion()));
                binding.ctvIndicator.setText(getIndicator(String.valueOf(i + 1), String.valueOf(pageAdapter.getCount())));
                binding.slidingLayout.setScrollableView(childRecyclerArray.get(i));
                binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(i).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
                ((BeikaoClozeWordFragment) fragments.get(i)).refresh();
                if (!blankTextViews.isEmpty()) {
                    binding.scrollview.scrollTo(0, blankTextViews.get(i).getTop());
                    blankTextViews.get(i).performClick();
                }
            }

            // In exam mode this opens the answer sheet. In review mode every question is scored
            // and a new exam record is opened on the result screen.
            @Override
            public void onNextField() {
                super.onNextField();
                switch (mode) {
                    case MODE_EXAM: {
                        if (questionInfo == null) return;
                        answerSheet();
                        break;
                    }
                    case MODE_REVIEW: {
                        if (questionInfo == null) return;
                        ArrayList<TestResult> testResult = new ArrayList<>();
                        int totalScore = 0;
                        int trueCount = 0;
                        for (QuestionMsg questionMsg : questionInfo.getQuestion_msg()) {
                            // A question counts as correct, worth 100, only when its first reply
                            // equals the answer; an empty reply scores 0.
                            totalScore += (!questionMsg.getReply().isEmpty() && questionMsg.getReply().get(0).equals(questionMsg.getAnswer())) ? 100 : 0;
                            trueCount += (!questionMsg.getReply().isEmpty() && questionMsg.getReply().get(0).equals(questionMsg.getAnswer())) ? 1 : 0;
                            TestResult result = new TestResult();
                            result.setId(questionMsg.getId());
                            result.setPoint((!questionMsg.getReply().isEmpty() && questionMsg.getReply().get(0).equals(questionMsg.getAnswer())) ? 100 : 0);
                            // Status 2 marks a correct question, 3 a wrong or unanswered one.
                            result.setStatus(result.getPoint() == 100 ? 2 : 3);
                            result.setReply(questionMsg.getReply());
                            result.setType(questionMsg.getType());
                            result.setUsed_time(questionMsg.getUsedTime());
                            testResult.add(result);
                        }

                        BeikaoExamLog record = new BeikaoExamLog();
                        record.setUnitid(chapter.getUnitid());
                        record.setTime(System.currentTimeMillis());
                        // Average of the per-question scores, truncated: 3 right out of 4 gives
                        // 300/4 = 75. With no questions the float division gives NaN, which casts
                        // to 0.
                        record.setPoint((int) (totalScore * 1.0f / questionInfo.getQuestion_msg().size()));
                        record.setLessonid(chapter.getLessonid());
                        record.setUsed_time(questionInfo.getUsedTime());
                        record.setTerm(chapter.getTerm());
                        record.setSearchtype(chapter.getSearchtype());
                        record.setEid(chapter.getEid());
                        record.setExam_true(trueCount);
                        record.setExam_total(questionInfo.getQuestion_msg().size());
                        record.setExam_false(questionInfo.getQuestion_msg().size() - trueCount);
                        record.setTest_result(testResult);

                        BeikaoExamResultAct.Companion.launch(BeikaoClozeWordAct.this, chapter, record);
                        break;
                    }
                }

            }
        });
        pageAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pageAdapter);
    }


    /**
     * Matches runs of underscores around digits such as "___3___". Blanks are paired with
     * questions by order of appearance, not by the digits. Matches beyond the question count stay
     * plain text.
     */
    private void parseContent() {
        //匹配文章中形如 ___1___ 的填空位置
        Pattern pattern = Pattern.compile("_+\\d+_+");
        Matcher matcher = pattern.matcher(questionInfo.getArticle_en());
        SpannableString spans = new SpannableString(questionInfo.getArticle_en());
        int i = 0;
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            if (start < 0 || end < start) continue;

            if (i < questionInfo.getQuestion_msg().size()) {
                QuestionMsg msg = questionInfo.getQuestion_msg().get(i++);
                String fillText = "";

                boolean isRight = false;
                if (msg != null) {
                    isRight = msg.getAnswer() != null && !msg.getReply().isEmpty() && msg.getAnswer().equals(msg.getReply().get(0));
                    List<String> options = msg.getOption();
                    if (!msg.getReply().isEmpty() && !TextUtils.isEmpty(msg.getReply().get(0))) {
                        // The reply's first letter picks the option, so "B" gives 1 and
                        // options.get(1). A letter outside the option range leaves the blank text
                        // empty.
                        int index = msg.getReply().get(0).charAt(0) - 'A';
                        fillText = index >= 0 && index < options.size() ? options.get(index) : "";
                    }
                }


                // i was already advanced when the question was taken, so i - 1 is this blank's
                // zero-based index.
                spans.setSpan(new DrawBackGroundSpan(context, binding.flContent, i - 1, fillText, isRight, mode, msg.getType()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        binding.articleContent.setText(spans);
    }


    /**
     * Builds one TestResult per question. In exam mode status 1 means answered and 0 unanswered;
     * otherwise 2 means correct and 3 wrong. The chapter's used time comes from the timer text.
     * Exam mode opens AnswerSheetAct, and review mode, via the title button, shows a dialog.
     */
    private void answerSheet() {
        if (questionInfo == null) return;
        ArrayList<TestResult> testResult = new ArrayList<>();

        for (QuestionMsg questionMsg : questionInfo.getQuestion_msg()) {
            TestResult result = new TestResult();
            if (this.mode == MODE.MODE_EXAM) {
                result.setStatus(!questionMsg.getReply().isEmpty() ? 1 : 0);
            } else {
                result.setStatus((!questionMsg.getReply().isEmpty() && Objects.equals(questionMsg.getAnswer(), questionMsg.getReply().get(0))) ? 2 : 3);
            }

            result.setId(questionMsg.getId());
            result.setUsed_time(questionMsg.getUsedTime());
            result.setReply(questionMsg.getReply());
            result.setType(questionMsg.getType());
            // Points follow the same rule as review scoring: 100 only when the first reply equals
            // the answer.
            result.setPoint(!questionMsg.getReply().isEmpty() && questionMsg.getReply().get(0).equals(questionMsg.getAnswer()) ? 100 : 0);
            chapter.setUsedTime(dateStr2timeStamp(binding.titleTimer.getText().toString()));
            testResult.add(result);
        }

        if (this.mode == MODE.MODE_EXAM) {
            AnswerSheetAct.Companion.launch(this, chapter, testResult);
        } else {
            BeikaoAnswerDialog answerDialog = new BeikaoAnswerDialog(this, chapter, testResult);
            answerDialog.show();
        }
    }

    @Override
    public void onFragmentViewInflate(Fragment fragment, View view) {
        // Registers the fragment's list under its adapter position, then points the sliding panel
        // at the current page's list so panel drags and list scrolling work together.
        if (view instanceof RecyclerView) {
            childRecyclerArray.put(pageAdapter.getFragmentsList().indexOf(fragment), (RecyclerView) view);
            binding.slidingLayout.setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
        }
    }

    @Override
    public void onNextPage(Fragment fragment, Object result) {
        try {
            // Waits TIME_GONEXT_DELAY ms before moving on, so the chosen answer stays visible
            // briefly.
            handler.postDelayed(delayRunnable, TIME_GONEXT_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int TIME_GONEXT_DELAY = 500;
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // Smoothly advances when not on the last page; on the last page it opens the answer
            // sheet instead.
            if (binding.pager.getCurrentItem() < binding.pager.getAdapter().getCount() - 1) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
            } else {
                answerSheet();
            }
        }
    };

    /**
     * Produces e.g. "3/10" with only the "3" in the theme's primary text colour.
     */
    private SpannableStringBuilder getIndicator(String page, String count) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(page + "");
        spanStr.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, spanStr.length(), 0);
        spanStr.append("/")
                .append(count);
        return spanStr;
    }

    //题目
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragment RecyclerViews keyed by page position, filled by onFragmentViewInflate.
     */
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();

    /**
     * The local archive comes first, and its used time is kept so saveProgress can add this
     * session's time. Only when nothing is archived are questions requested. A null network result
     * shows a toast and leaves the screen empty.
     */
    private void getData() {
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
                            showToast("本篇考题获取失败，换一篇试试吧");
                            return;
                        }
                        BeikaoClozeWordAct.this.questionInfo = responseInfo.result;
                        parseData();
                    }
                });
            }
            return null;
        });
    }

    /**
     * Creates one fragment and one tab title per question, in question order.
     */
    private void parseData() {
        //标题
        binding.tvSubtitle.setText(chapter.getTitle());
        //题目
        List<String> tabTitles = new ArrayList<>();
        List<QuestionMsg> lastResultList = questionInfo.getQuestion_msg();
        for (QuestionMsg result : lastResultList) {
            tabTitles.add("第" + (tabTitles.size() + 1) + "题");
            BeikaoClozeWordFragment fragment = BeikaoClozeWordFragment.newInstance(result, mode);
            fragments.add(fragment);
        }

        pageAdapter.bindData(true, fragments);
        binding.indicator.setViewPager(binding.pager, tabTitles);
        // An offscreen limit equal to the page count keeps every page's fragment alive, so all
        // their lists stay registered for the sliding panel.
        binding.pager.setOffscreenPageLimit(pageAdapter.getCount());
        // An index at or past the page count shows "1/1" instead of a position.
        if (index >= pageAdapter.getCount()) {
            binding.ctvIndicator.setText("1/1");
        } else {
            binding.ctvIndicator.setText(getIndicator(String.valueOf(index + 1), String.valueOf(pageAdapter.getCount())));
        }
        // Title and star start from the first question; onPageSelected updates them when the page
        // changes.
        binding.ctvTitle.setText(lastResultList.get(0).getQuestion());
        binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(0).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
        // Review mode starts at the given index when it is a valid page, otherwise at the saved
        // progress position if that is above 0. Exam mode stays on the first page.
        if (mode == MODE.MODE_REVIEW && index < pageAdapter.getCount()) {
            binding.pager.setCurrentItem(index, false);
        } else if (mode == MODE.MODE_REVIEW && questionInfo.getProgressPosition() > 0) {
            binding.pager.setCurrentItem(questionInfo.getProgressPosition());
        }

        //获取选项选中情况的本地数据
        BeikaoArchiveManager.Instance.INSTANCE.loadOptionCheckedIndexArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), result -> {
            if (result != null && !result.isEmpty()) {
                //如果有缓存，则用缓存的选项选中情况
                beikaoOptionList.addAll(result);
            } else {
                for (String option : lastResultList.get(0).getOption()) {
                    BeikaoOption beikaoOption = new BeikaoOption();
                    beikaoOption.setOption(option);
                    beikaoOptionList.add(beikaoOption);
                }
            }
            return null;
        });

        parseContent();

        // With the switch unchecked, the click handler sets the anchor to 0.7 and opens the panel
        // there.
        binding.ctvSwitch.setChecked(false);
        binding.ctvSwitch.performClick();

        //延迟选中第一个空
        new Handler(getMainLooper()).postDelayed(() -> {
            if (!blankTextViews.isEmpty()) {
                binding.scrollview.scrollTo(0, blankTextViews.get(0).getTop());
                blankTextViews.get(0).performClick();
            }
        }, 500L);
    }

    LoadingDialog loadingDialog;

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void finish() {
        // Dismisses the loading dialog before closing so it is not left attached to a finishing
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Jumps straight to the tapped question without animating.
        binding.pager.setCurrentItem(position, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                binding.titleTimer.stop();
                break;
            case R.id.ctv_switch:
                // Checked means the panel is open, so a click collapses it; otherwise it opens at
                // the 0.7 anchor.
                if (binding.ctvSwitch.isChecked()) {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    binding.slidingLayout.setAnchorPoint(0.7f);
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
            case R.id.ivStar: {
                // Acts on the question of the current page. The request is told whether that
                // question is collected now, and only on success are its collect state and the
                // star icon flipped.
                if (questionInfo == null) break;
                //当前题目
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
            case R.id.title_answer_sheet: {
                answerSheet();
                break;
            }
            case R.id.title_goback: {
                // Exam mode leaves through exitWithDialog; other modes close at once.
                if (mode == MODE.MODE_EXAM) {
                    exitWithDialog();
                } else {
                    finish();
                }
                break;
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule in exam mode; other keys and modes use the
        // default handling.
        if (mode == MODE.MODE_EXAM && keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only exam mode reacts. The tapped blank turns blue, the timer value is saved as the start of
     * this answer, and the pager moves to the blank's index. Every other blank goes back to the
     * unselected style.
     */
    private final View.OnClickListener onBlankViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mode == MODE.MODE_EXAM) {
                ((TextView) v).setTextColor(Color.WHITE);
                v.setBackgroundResource(R.drawable.rect_blue_neutral_8);
                startTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
                final int index = blankTextViews.indexOf(v);
                binding.pager.setCurrentItem(index);
                //其余空恢复未选中样式
                for (TextView textView : blankTextViews) {
                    if (textView != v) {
                        textView.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                        textView.setBackgroundResource(R.drawable.sel_blue_light_blue_r8);
                    }
                }
            }
        }
    };


    //添加一道题下面的选项点击记录
    public void addOptionClickRecord(String option) {
        //题目的下标
        Integer questionIndex = binding.pager.getCurrentItem() + 1;
        //选项
        for (BeikaoOption beikaoOption : beikaoOptionList) {
            // questionIndex is 1-based and boxed, so remove(Object) drops that value from each
            // list rather than removing by position. Example: on page 2 the value 3 is removed
            // from every option.
            beikaoOption.getQuizzIndexList().remove(questionIndex);
        }
        // The question number is then added to the first option whose text matches, so each
        // question stays listed under at most one option.
        for (BeikaoOption beikaoOption : beikaoOptionList) {
            //根据选项匹配
            if (beikaoOption.getOption().equals(option)) {
                if (!beikaoOption.getQuizzIndexList().contains(questionIndex)) {
                    beikaoOption.getQuizzIndexList().add(questionIndex);
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending advance so it cannot run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Timer value, as converted by dateStr2timeStamp, when the current blank was selected;
     * setBlankText subtracts it to get the time spent.
     */
    private int startTime = 0;
    /**
     * Used time loaded from the archive, added to this session's timer in saveProgress.
     */
    private int archivedUsedTime = 0;

    /**
     * Reserves room for a blank and, on its first draw, adds a TextView over it in flContent in
     * place of painted text. Outside exam mode the view is coloured by correctness and shows the
     * filled option.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {

        private Context context;

        private FrameLayout frameLayout;
        private int index;
        private boolean isRight;//是否正确
        private String fillText;

        private MODE mode;
        private final int type;

        public DrawBackGroundSpan(Context context, FrameLayout frameLayout, int index, String fillText, boolean isRight, MODE mode, int type) {
            this.context = context;
            this.frameLayout = frameLayout;
            this.index = index;
            this.fillText = fillText;
            this.isRight = isRight;
            this.mode = mode;
            this.type = type;
            // Line spacing and a 3dp inset used to size and shift the overlay vertically.
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
        }

        private int mWidth;
        private final int lineSpacingExtra;
        private final int dp3;

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is the matched underscores plus 80dp. It is stored so draw sizes the overlay
            // to the same width. Font metrics are left untouched, so line height is unchanged.
            mWidth = (int) paint.measureText(text, start, end) + DensityUtil.dip2px(context, 80);
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // draw runs on every redraw; once a view exists at this index, it returns, so each
            // blank gets a single overlay.
            if (!blankTextViews.isEmpty() && index < blankTextViews.size() && blankTextViews.get(index) != null) {
                return;
            }

            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.sel_blue_light_blue_r8);
            textView.setGravity(Gravity.CENTER);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setTextColor(Color.WHITE);

            // The label starts with the 1-based blank number, and exam mode shows only that.
            String fillText1 = index + 1 + "";

            // Outside exam mode a filled blank is green when correct and red when wrong, with the
            // option text after a tab. An empty reply is red and labelled "未作答".
            if (mode != MODE.MODE_EXAM) {
                if (!TextUtils.isEmpty(fillText)) {
                    if (isRight) {
                        textView.setBackgroundResource(R.drawable.bg_green_r8);
                    } else {
                        textView.setBackgroundResource(R.drawable.round_red_8);
                    }
                    fillText1 += "\t" + fillText;
                } else {
                    textView.setBackgroundResource(R.drawable.round_red_8);
                    fillText1 += "\t" + "未作答";
                }
            }
            textView.setText(fillText1);

            textView.setOnClickListener(onBlankViewClickListener);
            // The first blank is clicked at creation so that in exam mode it starts highlighted.
            if (index == 0) {
                textView.performClick();
            }
            blankTextViews.add(textView);
            int viewHeight;
            // On a line whose bottom equals the canvas height, lineSpacingExtra is added back
            // before the inset, and the first blank's nonzero layout height is preferred. Example:
            // top 100, bottom 150, spacing 30, inset 9 gives 71 there and 41 on other lines.
            if (bottom == canvas.getHeight()) {
                viewHeight = bottom - top + lineSpacingExtra - dp3;
                try {
                    viewHeight = blankTextViews.get(0).getLayoutParams().height != 0 ? blankTextViews.get(0).getLayoutParams().height : viewHeight;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                viewHeight = bottom - top - dp3;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, viewHeight);
            // Places the overlay at the span's draw position: left at x, top lifted by half the
            // line spacing and lowered by half the inset.
            layoutParams.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            layoutParams.leftMargin = (int) x;
            frameLayout.addView(textView, layoutParams);
        }

        /**
         * Left empty so the span makes no change to the paint.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

    }

    /**
     * Used time is the timer now minus the value saved when this blank was selected, stored on the
     * current question. The blank then shows the choice, and the next blank is clicked. After the
     * last one, onNextPage schedules the answer sheet.
     */
    public void setBlankText(String fillText) {
        //用时
        int currentTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
        int usedTime = (currentTime - startTime);
        questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem()).setUsedTime(usedTime);
        if (blankTextViews.isEmpty()) return;
        TextView textView = blankTextViews.get(binding.pager.getCurrentItem());
        textView.setText(fillText);
        textView.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
        if (binding.pager.getCurrentItem() < blankTextViews.size() - 1) {
            blankTextViews.get(binding.pager.getCurrentItem() + 1).performClick();
        } else {
            onNextPage(null, null);
        }
    }

    //保存进度
    public void saveProgress() {
        //总用时
        questionInfo.setUsedTime(archivedUsedTime + dateStr2timeStamp(binding.titleTimer.getText().toString()));
        //已经到第几题了
        questionInfo.setProgressPosition(binding.pager.getCurrentItem());
        // Total time is the archived time plus the current timer, e.g. 120 + 30 = 150, and the
        // current page is saved as progress. The questions and option marks are then archived for
        // this chapter.
        BeikaoArchiveManager.Instance.INSTANCE.saveArchive(chapter, questionInfo);
        BeikaoArchiveManager.Instance.INSTANCE.saveOptionCheckedIndexArchive(chapter, beikaoOptionList);
    }

}
