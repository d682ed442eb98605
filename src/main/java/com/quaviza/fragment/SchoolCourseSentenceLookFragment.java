/*
 * Shows one sentence as its Chinese translation above a flow of English word chips whose text
 * starts hidden, so the learner reveals words one tap at a time. getFragment stores the sentence
 * entity in the arguments. onCreateView reuses or inflates the root view, initView binds the views
 * and the double-tap toggle, and splitWords fills the chips through an asynchronous observer,
 * falling back to processData on error. The hidden state of the translation lives in a static flag
 * shared by every instance; setUserVisibleHint re-applies it when a page comes into view.
 * playTimes is set from outside, and once it reaches MAX_PLAY_TIMES, dispAllWords can reveal every
 * chip at once.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.BaseWord;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.io.Serializable;
import java.util.List;

import rx.Observer;

/**
 * 逐句精学段落界面
 */
public class SchoolCourseSentenceLookFragment extends LazyBaseFragment implements View.OnClickListener {

    /**
     * Argument key for the sentence entity; getFragment writes it, and splitWords and processData
     * read it back.
     */
    private static final String KEY_SENTENCE = "sentence";
    /**
     * Threshold for isOverPlay: with 3, chips can be revealed in bulk only once playTimes is 3 or
     * more.
     */
    public static final int MAX_PLAY_TIMES = 3; //最大播放次数

    /**
     * Static, so a double tap on one sentence page hides or shows the translation on every page;
     * initView and setUserVisibleHint read it.
     */
    protected static boolean SHARED_VARIABLES_HIDE = false;
    /**
     * Nothing in this class increments it; callers change it through setPlayTimes.
     */
    int playTimes = 0; //播放次数
    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    View rootView;
    TextView wordsChinese;
    FlowLayout wordsLayout;
    Activity context;

    /**
     * Created on the first tap of a revealed word and reused for later taps.
     */
    private ExtractWordDialog extractWordDialog;

    public static SchoolCourseSentenceLookFragment getFragment(ArticleSentenceEntity sentenceEntity) {
        SchoolCourseSentenceLookFragment fragment = new SchoolCourseSentenceLookFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable(KEY_SENTENCE, sentenceEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    /**
     * For example, playTimes 2 gives false, and 3 gives true.
     */
    public boolean isOverPlay() {
        return playTimes >= MAX_PLAY_TIMES;
    }

    public void dispAllWords() {
        // Before the view exists there are no chips to reveal.
        if (rootView == null) {
            return;
        }
        if (isOverPlay()) {
            // Unchecks each chip and gives it black text, the same revealed state a single tap
            // produces in onClick; non-chip children are skipped.
            for (int i = 0; i < wordsLayout.getChildCount(); i++) {
                View view = wordsLayout.getChildAt(i);
                if (view instanceof CheckedTextView) {
                    ((CheckedTextView) view).setChecked(false);
                    ((CheckedTextView) view).setTextColor(getResources().getColor(R.color.keke_font_black));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reassigned on every call, so inflation and the dialog use the current host activity.
        context = getActivity();
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.fragment_shcool_course_sentence_look, null);
        }

        // A reused root view may still be attached to the previous container, and Android refuses
        // to add a view that already has a parent, so it is detached first.
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Runs on every call, so the gesture detector and touch listener are replaced and the
        // chips are rebuilt from the arguments.
        initView();
        splitWords();
        return rootView;
    }

    private void initView() {
        wordsLayout = rootView.findViewById(R.id.words_layout);
        wordsChinese = rootView.findViewById(R.id.words_chinese);
        // Starts from the shared flag so a new page matches the choice made on earlier pages.
        if (SHARED_VARIABLES_HIDE) {
            wordsChinese.setVisibility(View.GONE);
        } else {
            wordsChinese.setVisibility(View.VISIBLE);
        }
        //双击显示中文
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (wordsChinese != null) {
                    wordsChinese.setVisibility((wordsChinese.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                    // Records the new state in the shared flag so other pages follow it when
                    // shown.
                    SHARED_VARIABLES_HIDE = wordsChinese.getVisibility() == View.GONE ? true : false;
                }
                return super.onDoubleTap(e);
            }
        });

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the root is fed to the detector, which reports double taps to the
                // listener above.
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    GestureDetector mGestureDetector;


    /**
     * 显示数据
     */
    @Deprecated
    private void processData() {
        // Splits the English text locally with StringUtils.getWordsList instead of the
        // observer-based splitter.
        Serializable stringSerializable = getArguments().getSerializable(KEY_SENTENCE);
        if (stringSerializable instanceof ArticleSentenceEntity) {
            ArticleSentenceEntity sentenceEntity = (ArticleSentenceEntity) stringSerializable;
            wordsChinese.setText(StringUtils.getHtmlText(sentenceEntity.getCn()));
            String[] words = StringUtils.getWordsList(sentenceEntity.getEn());

            LogUtils.d("----->原文:" + sentenceEntity.getEn());
            LogUtils.d("----->words:" + words);

            if (words != null) {
                wordsLayout.removeAllViews();
                for (int i = 0; i < words.length; i++) {
                    CheckedTextView tv = (CheckedTextView) View.inflate(context, R.layout.item_cb_word2, null);
                    tv.setText(words[i] + "");
                    // The id is the word's position in the split array.
                    tv.setId(i);
                    tv.setOnClickListener(this);
                    // Checked plus transparent text is the hidden state; onClick turns it into the
                    // revealed state.
                    tv.setChecked(true);

                    tv.setTextColor(Color.TRANSPARENT);

                    FlowLayout.LayoutParams params2 = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    // The 5 dp margin is converted to pixels for the current screen density.
                    int margin2 = DensityUtil.dip2px(context, 5);
                    params2.setMargins(margin2, margin2, margin2, margin2);
                    wordsLayout.addView(tv, params2);

                }
            }
        }
    }

    private void splitWords() {
        Serializable stringSerializable = getArguments().getSerializable(KEY_SENTENCE);
        // If the argument is not a sentence entity, both the translation and the word area stay
        // unfilled.
        if ((stringSerializable instanceof ArticleSentenceEntity)) {
            ArticleSentenceEntity sentenceEntity = (ArticleSentenceEntity) stringSerializable;
            wordsChinese.setText(StringUtils.getHtmlText(sentenceEntity.getCn()));
            // The words arrive through the observer. A null list is ignored, which leaves the word
            // area empty. On an error the sentence is split locally instead.
            StringUtils.getSplitWords(sentenceEntity.getEn(), new Observer<List<BaseWord>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e("split words failed: " + e);
                    processData();
                }

                @Override
                public void onNext(List<BaseWord> baseWords) {
                    if (baseWords == null) {
                        return;
                    }
                    dispWords(baseWords);
                }
            });
        }
    }

    /**
     * Rebuilds the chips from scratch, so repeated deliveries replace the chips rather than
     * appending to them.
     */
    private void dispWords(List<BaseWord> baseWords) {
        if (baseWords != null) {
            wordsLayout.removeAllViews();
            for (int i = 0; i < baseWords.size(); i++) {
                BaseWord word = baseWords.get(i);
                // Null entries are skipped, but the index still advances, so ids can have gaps:
                // [a, null, b] gives ids 0 and 2.
                if (word == null) {
                    continue;
                }
                CheckedTextView tv = (CheckedTextView) View.inflate(context, R.layout.item_cb_word2, null);
                tv.setText(word.getEn());
                tv.setId(i);
                tv.setOnClickListener(this);
                tv.setChecked(true);

                tv.setTextColor(Color.TRANSPARENT);
                FlowLayout.LayoutParams params2 = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                int margin2 = DensityUtil.dip2px(context, 5);
                params2.setMargins(margin2, margin2, margin2, margin2);
                wordsLayout.addView(tv, params2);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Another page may have toggled the shared flag while this one was off screen, so it is
        // re-applied when the page becomes visible.
        if (isVisibleToUser) {
            // Null until onCreateView has run.
            if (wordsChinese != null) {
                wordsChinese.setVisibility(SHARED_VARIABLES_HIDE ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CheckedTextView) {
            CheckedTextView tv = (CheckedTextView) v;
            // A revealed (unchecked) chip opens the word dialog with its text; a hidden (checked)
            // chip is only revealed. No path re-checks a chip, so a revealed word stays revealed.
            if (!tv.isChecked()) {
                String word = tv.getText().toString();
                if (extractWordDialog == null) {
                    extractWordDialog = new ExtractWordDialog(context).builder();
                }
                // An empty word closes any open dialog instead of showing one.
                if (!"".equals(word)) {
                    extractWordDialog.show(word);
                } else {
                    extractWordDialog.dismiss();
                }
            }else {
                tv.setChecked(false);
            }

            // Colour follows the final checked state: unchecked is black (visible), and checked is
            // transparent.
            tv.setTextColor(!tv.isChecked() ? getResources().getColor(R.color.keke_font_black) : Color.TRANSPARENT);
        }
    }
}
