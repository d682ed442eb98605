/*
 * Runs one sentence-completion exercise in which blanked words of an English sentence are filled
 * in order by tapping cells of a nine-cell grid. displayWords splits the words into blanks and a
 * candidate pool. prepareInputEdit then clears the blanks and replays any answers already saved in
 * the Content. onItemClick checks each tap against the word at topicIndex. answerWords holds the
 * visible cells, at most nine, while answerWords2 queues the rest; textViewList, topicWords and
 * scoreList share one index per blank. On pause, calculateCorrectNum writes the progress back into
 * the Content.
 */
package com.quaviza.activity.course.c2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.BaseWord;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.AnimationUtilsJK;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.SudokutWordPop;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class CourseNineGridFragment extends BaseFragment implements View.OnClickListener {
    FlowLayout mWordsLayout;
    TextView mWordsChinese;
    GridView mGridView;
    TextView mTvNext;
    /**
     * 绿色是正确的，蓝色的选中的，红色的是错误的
     */
    int gridSelectDraw = R.drawable.nine_grid_blue;
    /**
     * Red background put on a cell after a wrong tap; the next tap restores it to the blue
     * drawable.
     */
    int gridSelectError = R.drawable.nine_grid_red;
    /**
     * Horizontal margin of each word view in the sentence layout.
     */
    int dp5;
    /**
     * 2个单位
     */
    int dp3;
    /**
     * 透明色
     */
    int transparentColor;
    /**
     * 白色
     */
    int whiteColor;
    /**
     * 红色
     */
    int textErrorColor;
    /**
     * 绿色
     */
    int textRightColor;
    int courseEnSize;
    /**
     * False when splitting returned null or no word qualified as a blank; copied into the Content
     * through setIs_join.
     */
    public boolean mSentenceLegal = true;
    /**
     * 拆分出来的单词空间
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * 单词是否正确的列表
     */
    private List<Integer> scoreList = new ArrayList<>();
    /**
     * 保持本次显示在上面的单词列表
     */
    private List<BaseWord> topicWords = new ArrayList<>();
    /**
     * 保持本次需要显示的单词
     */
    private List<String> answerWords = new ArrayList<>();
    /**
     * Qualifying words beyond the first nine; each time a correct word leaves the grid, the head
     * of this queue takes its cell.
     */
    private List<String> answerWords2 = new ArrayList<>();
    /**
     * 当前答题的题目
     */
    private int topicIndex;
    /**
     * 0：最简单，1 标准
     */
    private Integer nineGridDiff;
    private NineGridAdapter nineGridAdapter;
    private Content content;
    private ExtractWordDialog extractWordDialog;
    CourseEvent courseEvent;
    private SudokutWordPop sudokutWordPop;
    private boolean isLastPosition;//是否最后一题
    /**
     * After this many consecutive wrong taps on non-empty cells, the grid is reshuffled.
     */
    public static final int errorCountLevel = 3;
    /**
     * Grid position of the last wrong cell, or -1 when the current blank has had no miss; a value
     * other than -1 at the correct tap scores that blank as wrong.
     */
    private int errorIndex = -1;
    /**
     * Consecutive wrong taps for the current blank; reset on each correct answer and on each
     * reshuffle.
     */
    private int errorCount;

    /**
     * Arguments are read back in onCreate, so the fragment needs to be built here.
     */
    public static CourseNineGridFragment newInstance(Content content, boolean isLastPosition) {
        CourseNineGridFragment fragment = new CourseNineGridFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", content);
        bundle.putBoolean("isLastPosition", isLastPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getParcelable("content");
        isLastPosition = getArguments().getBoolean("isLastPosition");

        // The host activity must implement CourseEvent, or this cast throws.
        courseEvent = (CourseEvent) getActivity();
        // 1 (standard) is passed as the fallback when no difficulty is stored.
        nineGridDiff = SPUtil.get("course_nine_grid_diff", 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        courseEvent = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so views, lists and progress are built
        // only on the first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_nine_grid, container, false);
            mWordsLayout = rootView.findViewById(R.id.words_layout);
            mWordsChinese = rootView.findViewById(R.id.words_chinese);
            mGridView = rootView.findViewById(R.id.gridView);
            mTvNext = rootView.findViewById(R.id.tv_next);
            //间距赋值
            dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
            dp3 = getResources().getDimensionPixelSize(R.dimen.dp2);
            //颜色赋值
            transparentColor = getResources().getColor(R.color.transparent);
            whiteColor = getResources().getColor(R.color.white);
            textErrorColor = getResources().getColor(R.color.red);
            textRightColor = getResources().getColor(R.color.text_color_green);
            //尺寸赋值
            courseEnSize = getResources().getDimensionPixelSize(R.dimen.course_en);
            mGridView.setOnItemClickListener((parent, view, position, id) -> CourseNineGridFragment.this.onItemClick(view, position));
            mGridView.setOnItemLongClickListener((parent, view, position, id) -> CourseNineGridFragment.this.onItemLongClick(view));
            initData();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves progress each time the fragment leaves the foreground.
        calculateCorrectNum();
    }

    private void initData() {
        mTvNext.setOnClickListener(this);
        if (isLastPosition) {
            mTvNext.setText("查看九宫格成绩");
        }
        mWordsChinese.setText(StringUtils.getHtmlText(content.cn));
        mWordsLayout.removeAllViews();
        textViewList.clear();
        nineGridAdapter = new NineGridAdapter();
        mGridView.setAdapter(nineGridAdapter);
        // The lists must be filled by displayWords before prepareInputEdit reads them, and the
        // adapter refresh shows the shuffled pool.
        StringUtils.getSplitWords(content.en, new SimpleSubscriber<List<BaseWord>>() {
            @Override
            public void onNext(List<BaseWord> baseWords) {
                CourseNineGridFragment.this.displayWords(baseWords);
                CourseNineGridFragment.this.prepareInputEdit();
                CourseNineGridFragment.this.nineGridAdapter.notifyDataSetChanged();
                content.setIs_join(mSentenceLegal);
                // With no qualifying word there is nothing to answer, so the full sentence and the
                // next button are shown and the grid is hidden.
                if (answerWords.isEmpty()) {
                    mTvNext.setVisibility(View.VISIBLE);
                    mWordsChinese.setVisibility(View.VISIBLE);
                    mGridView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void displayWords(List<BaseWord> baseWords) {
        if (baseWords == null) {
            mSentenceLegal = false;
            return;
        }
        answerWords.clear();
        topicWords.clear();
        for (int i = 0; i < baseWords.size(); i++) {
            String input = baseWords.get(i).en;
            // Every word gets a view in the sentence, but only words passing isMeetsThe become
            // blanks.
            TextView textView = getEditText(baseWords.get(i).en, i);
            if (isMeetsThe(input)) {
                textViewList.add(textView);
                topicWords.add(baseWords.get(i));
                // The first nine blanks fill the grid and the rest are queued, e.g. 12 qualifying
                // words give 9 cells and 3 queued.
                if (answerWords.size() < 9) {
                    answerWords.add(input);
                } else {
                    answerWords2.add(input);
                }
                // -1 means unanswered, 0 right, 1 wrong.
                scoreList.add(-1);
            }
            mWordsLayout.addView(textView);
        }
        shuffle();
        // The sentence counts as usable only when at least one blank exists.
        mSentenceLegal = !textViewList.isEmpty();
    }

    /**
     * Also called after three wrong taps, so it reorders whatever the grid currently holds.
     */
    private void shuffle() {
        if (answerWords != null && !answerWords.isEmpty())
            Collections.shuffle(answerWords);
        if (answerWords2 != null && !answerWords2.isEmpty())
            RandomUtil.shufflePacket(answerWords2, 9);
    }

    private void prepareInputEdit() {
        for (TextView textView : textViewList) {
            // The tag keeps the hidden word so its width can still be measured after the text is
            // cleared.
            textView.setTag(textView.getText() + "");
            textView.setText("");
            textView.setBackgroundResource(R.drawable.skin_bg_word_bottom_line);
            // Each blank gets the width of its hidden word, so the underline matches the answer
            // length.
            textView.setWidth((int) StringUtils.getTextWithDimens(textView.getPaint(), textView.getTag() + "", courseEnSize));
        }
        // Saved entries are replayed in blank order; the first empty value marks the first
        // unanswered blank and stops the replay, while null entries are skipped.
        if (content != null && content.getResult() != null) {
            List<WordEntity> result = content.getResult();
            for (int i = 0; i < result.size(); i++) {
                WordEntity entity = result.get(i);
                if (entity == null) continue;
                if (TextUtils.isEmpty(entity.getValue())) {
                    break;
                }
                // Assumes the saved result lists the blanks in the same order as textViewList.
                textViewList.get(i).setText(entity.getValue());
                topicIndex = i + 1;
                // The replayed word leaves the grid and the next queued word is appended; with an
                // empty queue the grid simply shrinks.
                answerWords.remove(entity.getValue());
                if (!answerWords2.isEmpty()) answerWords.add(answerWords2.remove(0));
                // Positive scores replay as right (0) and others as wrong (1), matching the 100 or
                // 0 written by calculateCorrectNum.
                if (entity.getScore() > 0) {
                    textViewList.get(i).setTextColor(textRightColor);
                    scoreList.set(i, 0);
                } else {
                    errorIndex = -1;
                    scoreList.set(i, 1);
                    textViewList.get(i).setTextColor(textErrorColor);
                }
                textViewList.get(i).setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // When every blank is answered, topicIndex equals the list size and no blank is
        // highlighted.
        if (topicIndex < textViewList.size()) textViewList.get(topicIndex).setSelected(true);
    }

    /**
     * 统计正确单词的个数
     */
    public void calculateCorrectNum() {
        // Nothing to save before the view has been built.
        if (rootView == null || content == null) return;
        WordEntity entity;
        int correct = 0;
        List<WordEntity> list = new ArrayList<>();
        int wordNum = 0;
        // One entry per blank, in the order prepareInputEdit replays them.
        for (int index = 0; index < textViewList.size(); index++) {
            TextView textView = textViewList.get(index);
            if (textView != null) {
                // Only 0 counts as correct; scores [0, 1, -1] give correct 1 and wordNum 3, with
                // the last two saved as score 0.
                if (scoreList.get(index) == 0) {
                    correct++;
                }
                wordNum++;
                entity = new WordEntity();
                // Unanswered blanks are saved with an empty value, which is where a later replay
                // stops.
                entity.setValue(textView.getText() + "");
                entity.setIs_join(true);
                BaseWord baseWord = topicWords.get(index);
                if (baseWord != null) {
                    entity.setStart(baseWord.start);
                    entity.setEnd(baseWord.end);
                    entity.setEn(baseWord.en);
                }
                entity.setScore(scoreList.get(index) == 0 ? 100 : 0);
                list.add(entity);
            }
        }
        content.setCorrect(correct);
        content.setWordNum(wordNum);
        content.setResult(list);
    }

    /**
     * Builds the view for one sentence word; its id is the word's index in the sentence.
     */
    private TextView getEditText(String bw, int index) {
        TextView child = (TextView) View.inflate(context, R.layout.item_tv_word, null);
        int viewId = index;
        child.setId(viewId);
        child.setText(bw);
        child.setBackgroundColor(Color.TRANSPARENT);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp3, dp5, dp3);
        child.setLayoutParams(params);
        child.setOnClickListener(this);
        return child;
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is a sentence word; a filled word opens the word dialog and an
        // empty blank is ignored.
        if (v == mTvNext) {
            courseEvent.onNext();
        } else {
            try {
                String word = ((TextView) v).getText().toString();
                if (!TextUtils.isEmpty(word)) {
                    if (extractWordDialog == null) {
                        extractWordDialog = new ExtractWordDialog(context).builder();
                    }
                    extractWordDialog.show(word);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 长按
     */
    public boolean onItemLongClick(View view) {
        if (sudokutWordPop == null) {
            sudokutWordPop = new SudokutWordPop(getActivity());
        }
        TextView textView = view.findViewById(R.id.sudoku_item);
        // Keeps only ASCII letters of the cell text for the popup.
        String replaceAll = textView.getText().toString().replaceAll("[^A-Za-z]", "");
        sudokutWordPop.showPop(replaceAll, textView);
        return true;
    }

    /**
     * 点单击
     */
    public void onItemClick(View itemView, int position) {
        // Taps after the last blank is answered are ignored.
        if (topicWords.size() > topicIndex && textViewList.size() > topicIndex) {
            TextView cellText = itemView.findViewById(R.id.sudoku_item);
            BaseWord baseWord;
            baseWord = topicWords.get(topicIndex);
            String answer = answerWords.get(position);
            // Restores the previous wrong cell to blue, or forgets it if that cell has since been
            // emptied.
            if (errorIndex != -1) {
                View errorCell = mGridView.getChildAt(errorIndex);
                if (errorCell != null) {
                    TextView errorText = errorCell.findViewById(R.id.sudoku_item);
                    if (errorText != null && !TextUtils.isEmpty(errorText.getText())) {
                        errorText.setBackgroundResource(gridSelectDraw);
                    } else {
                        errorIndex = -1;
                    }
                }
            }
            // Exact, case-sensitive match with the current blank's word.
            if (TextUtils.equals(answer, baseWord.en)) {//答题正确
                TextView textView = textViewList.get(topicIndex);
                textView.setSelected(false);
                textView.setText(answer);
                // Removal and reinsertion at the same position keep the other cells in place.
                answerWords.remove(position);
                // With an empty queue, an empty placeholder keeps the cell, which the adapter
                // draws as transparent.
                if (answerWords2.isEmpty()) {
                    answerWords.add(position, "");
                    cellText.setBackgroundColor(transparentColor);
                    cellText.setTextColor(transparentColor);
                    cellText.setText("");
                    // Answering the last blank hides the grid and reveals the next button.
                    if (topicIndex == topicWords.size() - 1) {
                        mTvNext.setVisibility(View.VISIBLE);
                        mWordsChinese.setVisibility(View.VISIBLE);
                        mGridView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    answerWords.add(position, answerWords2.remove(0));
                    cellText.setText(answerWords.get(position));
                    AnimationUtilsJK.startAnimation(this.context, R.anim.small_2_big, cellText, 0);
                }
                // The blank counts as right only if no wrong tap happened since the previous
                // correct answer.
                if (errorIndex == -1) {
                    textView.setTextColor(textRightColor);
                    scoreList.set(topicIndex, 0);
                } else {
                    errorIndex = -1;
                    scoreList.set(topicIndex, 1);
                    textView.setTextColor(textErrorColor);
                }
                textView.setBackgroundColor(Color.TRANSPARENT);
                topicIndex = topicIndex + 1;
                errorCount = 0;
                if (textViewList.size() > topicIndex) {
                    textViewList.get(topicIndex).setSelected(true);
                }
            } else {//答题错误
                // Taps on emptied cells neither count as errors nor mark a cell.
                if (!TextUtils.isEmpty(cellText.getText())) {
                    errorCount++;
                    cellText.setBackgroundResource(gridSelectError);
                    errorIndex = position;
                    // On the third miss the grid is reshuffled and errorIndex follows the wrongly
                    // chosen word to its new cell, so that blank still scores as wrong.
                    if (errorCount >= errorCountLevel) {
                        errorCount = 0;
                        shuffle();
                        errorIndex = answerWords.indexOf(answer);
                        nineGridAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 判断单词是否作为九宫格题目：难度为0时只取4-20个小写字母的单词
     */
    private boolean isMeetsThe(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        if (nineGridDiff == 0) {
            String matchStr = "([a-z]{4,20})";
            Pattern mPattern = Pattern.compile(matchStr);
            return mPattern.matcher(input).matches();
        } else {
            return true;
        }
    }

    /**
     * Implemented by the host activity; onNext is called from the next button.
     */
    public interface CourseEvent {
        void onNext();
    }

    /**
     * Shows one grid cell per entry of answerWords.
     */
    class NineGridAdapter extends BaseAdapter {

        private final LayoutInflater inflater;

        public NineGridAdapter() {
            inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            return answerWords.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycled cells carry earlier state, so both branches reset text, background and color.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.item_nine_grid, viewGroup, false);
            }
            TextView cellText = view.findViewById(R.id.sudoku_item);
            String word = answerWords.get(i);
            if (TextUtils.isEmpty(word)) {
                cellText.setText("");
                cellText.setBackgroundColor(transparentColor);
                cellText.setTextColor(transparentColor);
            } else {
                cellText.setText(word);
                cellText.setBackgroundResource(gridSelectDraw);
                cellText.setTextColor(whiteColor);
            }
            return view;
        }
    }
}
