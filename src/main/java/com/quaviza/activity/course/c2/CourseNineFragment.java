/*
 * Runs a nine-grid word-fill exercise for one sentence. The sentence's English text is split
 * asynchronously into words, and the qualifying words become topics in sentence order. The first
 * nine topics fill a shuffled grid and the rest wait in an overflow list. The user must tap the
 * grid cell that matches the current topic. A correct tap refills that cell from the overflow list
 * or blanks it. Wrong taps turn the cell red, and every third one reshuffles the grid. Saved
 * results in the Content restore progress when the view is built, and onPause writes the score,
 * word count and answered words back into the same Content. The host activity must implement
 * CourseEvent.
 */
package com.quaviza.activity.course.c2;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quaviza.BaseApplication;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.AnimationUtilsJK;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.SudokutWordPop;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 九宫格填词
 */
public class CourseNineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set from the host activity in onCreate and cleared in onDestroy; the next button calls
     * onNext on it.
     */
    CourseEvent courseEvent;
    TextView mTextEn;
    TextView mWordsChinese;
    GridView mGridView;
    TextView mTvNext;
    int dp5, dp3;
    int transparentColor;
    int whiteColor;
    int textErrorColor;
    int textRightColor;
    int gridSelectDraw = R.drawable.nine_grid_blue;
    int gridSelectError = R.drawable.nine_grid_red;
    int courseEnSize;
    /**
     * Becomes false when splitting returns null or no topic words; initData copies it into
     * content.setIs_join.
     */
    public boolean mSentenceLegal = true;
    /**
     * Number of wrong taps on one topic word that triggers a reshuffle of the visible cells.
     */
    public static final int errorCountLevel = 3;

    private Content content;
    private boolean isLastPosition;
    private NineGridAdapter nineGridAdapter;
    private ExtractWordDialog extractWordDialog;
    /**
     * Difficulty read from SPUtil with default 1; only the value 0 narrows which words become
     * topics, see isMeetsThe.
     */
    private Integer nineGridDiff;
    //字体judian画笔
    private Paint paint;
    private Paint strokePaint;
    private SudokutWordPop sudokutWordPop;

    public static CourseNineFragment newInstance(Content content, boolean isLastPosition) {
        CourseNineFragment fragment = new CourseNineFragment();
        Bundle args = new Bundle();
        args.putParcelable("content", content);
        args.putBoolean("isLastPosition", isLastPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getParcelable("content");
            isLastPosition = getArguments().getBoolean("isLastPosition");
        }
        courseEvent = (CourseEvent) getActivity();
        // SPUtil.get returns an Object, so this cast needs the stored value to be an Integer.
        nineGridDiff = (Integer) SPUtil.get("course_nine_grid_diff", 1);

        //实体字颜色
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(BaseApplication.getThemeColor(R.color.green_neutral));
        //空心字颜色
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.FILL);
        // The stroke width is converted from 1dp to pixels. This paint and the fill paint are
        // handed to SpannableUtils to draw the sentence.
        strokePaint.setStrokeWidth(DensityUtil.dip2px(this, 1.0F));
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        courseEvent = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and the data setup are built only while rootView is null, so a reused rootView
        // keeps its grid state instead of splitting the sentence again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_nine, container, false);
            mTextEn = (TextView) rootView.findViewById(R.id.text_en);
            mWordsChinese = (TextView) rootView.findViewById(R.id.words_chinese);
            mGridView = (GridView) rootView.findViewById(R.id.gridView);
            mTvNext = (TextView) rootView.findViewById(R.id.tv_next);
            dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
            dp3 = getResources().getDimensionPixelSize(R.dimen.dp2);
            transparentColor = getResources().getColor(R.color.transparent);
            whiteColor = getResources().getColor(R.color.white);
            textErrorColor = getResources().getColor(R.color.red);
            textRightColor = getResources().getColor(R.color.text_color_green);
            courseEnSize = getResources().getDimensionPixelSize(R.dimen.course_en);
            mGridView.setOnItemClickListener((parent, view, position, id) -> onItemClick(view, position));
            mGridView.setOnItemLongClickListener((parent, view, position, id) -> onItemLongClick(view));

            initData();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps content in step with progress before the host reads or
        // leaves the page.
        calculateCorrectNum();
    }

    private void initData() {
        mTvNext.setOnClickListener(this);
        if (isLastPosition) {
            mTvNext.setText("查看九宫格成绩");
        }
        mWordsChinese.setText(content.cn);
        nineGridAdapter = new NineGridAdapter();
        mGridView.setAdapter(nineGridAdapter);
        String text = content.en;
        // All grid state is built inside this callback. Until it runs, the lists are empty and
        // onItemClick returns at once because topicIndex is not less than the topic count.
        StringUtils.getSplitWordsByJiuGong(text, new SimpleSubscriber<List<NineWord>>() {
            @Override
            public void onNext(List<NineWord> baseWords) {
                displayWords(baseWords);
                prepareInputEdit();
                nineGridAdapter.notifyDataSetChanged();
                content.setIs_join(mSentenceLegal);
                // With no candidates the exercise has nothing to tap, so the next button and the
                // translation show at once and the grid is hidden.
                if (answerWords.isEmpty()) {
                    mTvNext.setVisibility(View.VISIBLE);
                    mWordsChinese.setVisibility(View.VISIBLE);
                    mGridView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 答案
     */
    private List<String> answerWords = new ArrayList<>();
    /**
     * Overflow answers beyond the first nine. Each correct tap moves the head of this list into
     * the freed grid cell.
     */
    private List<String> answerWords2 = new ArrayList<>();
    /**
     * Qualifying words in sentence order; topicIndex points at the one the user must find next.
     */
    private List<NineWord> topicWords = new ArrayList<>();
    /**
     * 得分 正确0，错误1，默认-1
     */
    private List<Integer> scoreList = new ArrayList<>();

    private void displayWords(List<NineWord> baseWords) {
        // A null split marks the sentence illegal and leaves every list untouched.
        if (baseWords == null) {
            mSentenceLegal = false;
            return;
        }
        answerWords.clear();
        answerWords2.clear();
        topicWords.clear();
        // For example, 12 qualifying words put words 1 to 9 in answerWords and words 10 to 12 in
        // answerWords2, and add twelve -1 entries to scoreList. Words that fail isMeetsThe are
        // skipped entirely.
        for (NineWord word : baseWords) {
            if (isMeetsThe(word.en)) {
                topicWords.add(word);
                if (answerWords.size() < 9) {
                    answerWords.add(word.en);
                } else {
                    answerWords2.add(word.en);
                }
                scoreList.add(-1);
            }
        }
        // Shuffles the nine visible answers, and passes the overflow list to
        // RandomUtil.shufflePacket with a packet size of 9.
        shuffle(true);
        mSentenceLegal = !topicWords.isEmpty();
    }

    private void shuffle(boolean isShuffle2) {
        if (answerWords != null && !answerWords.isEmpty()) {
            Collections.shuffle(answerWords);
        }
        if (isShuffle2) {
            if (answerWords2 != null && !answerWords2.isEmpty()) {
                RandomUtil.shufflePacket(answerWords2, 9);
            }
        }
    }

    private void prepareInputEdit() {
        if (content == null) return;
        // Replays saved results in order. Each non-empty value marks its topic answered, moves
        // topicIndex past it, removes that word from the grid and pulls one overflow word in, as a
        // correct tap would. The first empty value stops the replay.
        if (content.getResult() != null) {
            List<WordEntity> result = content.getResult();
            for (int i = 0; i < result.size(); i++) {
                WordEntity entity = result.get(i);
                if (entity == null) continue;
                if (TextUtils.isEmpty(entity.getValue())) {
                    break;
                }
                topicWords.get(i).showType = 2;
                topicIndex = i + 1;
                answerWords.remove(entity.getValue());
                if (!answerWords2.isEmpty()) {
                    answerWords.add(answerWords2.remove(0));
                }
                // A saved score above 0 restores as correct (0 in scoreList and score 100);
                // anything else restores as wrong (1 and score 0).
                if (entity.getScore() > 0) {
                    topicWords.get(i).setScore(100);
                    scoreList.set(i, 0);
                } else {
                    errorIndex = -1;
                    scoreList.set(i, 1);
                    topicWords.get(i).setScore(0);
                }
            }
        }

        // showType 1 marks the next word to find; the spannable is then rebuilt so that word and
        // the answered ones are styled.
        if (topicIndex < topicWords.size()) {
            topicWords.get(topicIndex).showType = 1;
        }
        SpannableString mackTextSpannable = SpannableUtils.getMackTextSpannable(content.en, topicWords, paint, strokePaint);
        mTextEn.setText(mackTextSpannable);
    }

    /**
     * Example: with 5 topics where the first two were answered correctly and the third is pending,
     * the loop gives correct=2, wordNum=3 and a result list of two entries. The pending topic is
     * counted in wordNum before the break.
     */
    public void calculateCorrectNum() {
        if (rootView == null || content == null) {
            return;
        }
        List<WordEntity> list = new ArrayList<>();
        int correct = 0;
        int wordNum = 0;
        for (int i = 0; i < topicWords.size(); i++) {
            NineWord entity = topicWords.get(i);
            if (entity == null) continue;
            if (scoreList.get(i) == 0) {
                correct++;
            }
            wordNum++;
            // The break stops at the first unanswered topic, so only the answered prefix is saved,
            // in order. That matches how prepareInputEdit replays it.
            if (entity.showType != 2) {
                break;
            }
            entity.setIs_join(true);
            // An answered topic's value is its own English word, which prepareInputEdit later
            // removes from the grid on restore.
            entity.setValue(entity.getEn());
            list.add(entity);
        }
        content.setCorrect(correct);
        content.setWordNum(wordNum);
        content.setResult(list);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvNext) {
            courseEvent.onNext();
        } else {
            // Any other view is read as a TextView and its text is shown in the word dialog; a
            // failed cast is caught and printed.
            try {
                String text = ((TextView) v).getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    if (extractWordDialog == null) {
                        extractWordDialog = new ExtractWordDialog(context).builder();
                    }
                    extractWordDialog.show(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean onItemLongClick(View view) {
        if (sudokutWordPop == null) {
            sudokutWordPop = new SudokutWordPop(getActivity());
        }
        TextView textView = view.findViewById(R.id.sudoku_item);
        // Keeps only ASCII letters, so a cell reading "don't," looks up "dont".
        String word = textView.getText().toString().replaceAll("[^A-Za-z]", "");
        sudokutWordPop.showPop(word, textView);
        return true;
    }

    private int topicIndex;
    private int errorIndex = -1;
    private int errorCount;

    public void onItemClick(View view, int position) {
        // Once every topic is answered, further taps are ignored.
        if (topicWords.size() <= topicIndex) {
            return;
        }
        TextView textView = view.findViewById(R.id.sudoku_item);
        NineWord entity = topicWords.get(topicIndex);
        String text = answerWords.get(position);
        /**
         * 修改上次错误
         */
        if (errorIndex != -1) {
            // Returns the previously wrong cell to the normal blue background. If that cell is now
            // empty, the pending error is dropped instead.
            View errorCell = mGridView.getChildAt(errorIndex);
            if (errorCell != null) {
                TextView errorText = (TextView) errorCell.findViewById(R.id.sudoku_item);
                if (errorText != null && !TextUtils.isEmpty(errorText.getText())) {
                    errorText.setBackgroundResource(gridSelectDraw);
                } else {
                    errorIndex = -1;
                }
            }
        }
        //答对
        if (TextUtils.equals(text, entity.en)) {
            entity.showType = 2;
            // The answer is removed and then something is inserted at the same position, so the
            // other cells keep their places and only this cell changes.
            answerWords.remove(position);
            if (answerWords2.isEmpty()) {
                // An empty string keeps the slot so the grid does not shift; the adapter draws
                // empty slots fully transparent.
                answerWords.add(position, "");
                textView.setBackgroundColor(transparentColor);
                textView.setTextColor(transparentColor);
                textView.setText("");
                // Only when the grid cannot refill and this was the last topic is the exercise
                // finished, and the next button replaces the grid.
                if (topicIndex == topicWords.size() - 1) {
                    mTvNext.setVisibility(View.VISIBLE);
                    mWordsChinese.setVisibility(View.VISIBLE);
                    mGridView.setVisibility(View.INVISIBLE);
                }
            } else {
                answerWords.add(position, answerWords2.remove(0));
                textView.setText(answerWords.get(position));
                AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, textView, 0);
            }
            // The word scores as correct only if no wrong tap is still recorded in errorIndex;
            // otherwise it is scored wrong and the error is cleared.
            if (errorIndex == -1) {
                entity.setScore(100);
                scoreList.set(topicIndex, 0);
            } else {
                errorIndex = -1;
                scoreList.set(topicIndex, 1);
                entity.setScore(0);
            }
            topicIndex++;
            // The wrong-tap streak restarts for each new topic word.
            errorCount = 0;
            if (topicWords.size() > topicIndex) {
                topicWords.get(topicIndex).showType = 1;
            }
        } else {
            // Taps on blank cells are ignored; a wrong tap on a filled cell turns it red and is
            // remembered for scoring and for resetting the colour.
            if (!TextUtils.isEmpty(textView.getText())) {
                errorCount++;
                textView.setBackgroundResource(gridSelectError);
                errorIndex = position;
                // On the third wrong tap only the visible cells are reshuffled. errorIndex follows
                // the wrongly tapped word to its new cell, so the topic still scores as wrong once
                // it is answered.
                if (errorCount >= errorCountLevel) {
                    errorCount = 0;
                    shuffle(false);
                    errorIndex = answerWords.indexOf(text);
                    nineGridAdapter.notifyDataSetChanged();
                }
            }
        }
        // Rebuilt after every tap so the sentence's styling follows the showType changes above.
        SpannableString mackTextSpannable = SpannableUtils.getMackTextSpannable(content.en, topicWords, paint, strokePaint);
        mTextEn.setText(mackTextSpannable);
    }

    /**
     * 是否作为题目单词，难度为0时只取4到20个小写字母的单词
     */
    private boolean isMeetsThe(String text) {
        // At difficulty 0 the whole string must be 4 to 20 lowercase letters, so "apple" qualifies
        // while "Apple", "cat" and "it's" do not. Any other difficulty accepts every non-empty
        // word.
        if (TextUtils.isEmpty(text)) return false;
        if (nineGridDiff == 0) {
            Pattern pattern = Pattern.compile("([a-z]{4,20})");
            Matcher matcher = pattern.matcher(text);
            return matcher.matches();
        }
        return true;
    }

    /**
     * Renders answerWords one cell per entry, so the grid size follows that list; an empty entry
     * becomes an invisible, textless cell.
     */
    class NineGridAdapter extends BaseAdapter {
        private final LayoutInflater inflater = LayoutInflater.from(getActivity());

        @Override
        public int getCount() {
            return answerWords.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_nine_grid, parent, false);
            }
            TextView textView = convertView.findViewById(R.id.sudoku_item);
            String text = answerWords.get(position);
            if (TextUtils.isEmpty(text)) {
                textView.setText("");
                textView.setBackgroundColor(transparentColor);
                textView.setTextColor(transparentColor);
            } else {
                textView.setText(text);
                textView.setBackgroundResource(gridSelectDraw);
                textView.setTextColor(whiteColor);
            }
            return convertView;
        }
    }

    /**
     * The host activity must implement this, because onCreate casts getActivity() to it.
     */
    public interface CourseEvent {
        void onNext();
    }
}
